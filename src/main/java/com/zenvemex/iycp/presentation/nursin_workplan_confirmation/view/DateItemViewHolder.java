package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioButtonBinding;

import app.model3.DateEntry;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import app.util3.ColorUtils;

/**
 * One row of a single-choice date list, shown as a radio button. A row is checked only when its
 * position equals source.getSelectedPosition().
 */
public class DateItemViewHolder extends RecyclerView.ViewHolder {

    private final RadioButtonBinding binding;
    private final WorkPlanTaskListAdapter listener;

    public DateItemViewHolder(
            RadioButtonBinding binding,
            WorkPlanTaskListAdapter listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Unchecking is ignored; only the row being checked triggers work. The progress is read before
     * selectDate, so the row redrawn is the one checked before this tap.
     */
    private void onItemChecked(WorkPlanTaskListFragment.TaskListSource source, int position, DateEntry item,
                               CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Redraw the previously checked row so it shows as unchecked
            int progress = source.getSelectedPosition();
            source.selectDate(position, item);
            listener.notifyItemChanged(progress);
        }
    }

    public void bind(int position, DateEntry item, WorkPlanTaskListFragment.TaskListSource source) {
        binding.getRoot().setText(
                CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME_NO_SECONDS, item.getDate().getTime()));
        binding.getRoot().setOnCheckedChangeListener(null);
        binding.getRoot().setChecked(source.getSelectedPosition() == position);
        // The listener is replaced on every bind so a recycled row reports its current position
        // and item, not those of an earlier bind.
        binding.getRoot().setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(source, position, item, buttonView, isChecked));

        ColorUtils.setCompoundButtonTint(binding.getRoot(), source.getPrimaryColor(), source.getSecondaryColor());
    }
}
