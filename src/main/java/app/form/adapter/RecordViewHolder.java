/*
 * Fills a radio-option row from a task. It shows the codification label as the title, the
 * prestation label as the caption and an assigned or not-assigned text. The summary is hidden when
 * empty, and the subtitle shows the formatted date or nothing. Tapping the radio button passes the
 * task to the presenter as its filter.
 */
package app.form.adapter;

import app.binding.RadioOptionBinding;

import app.checklist.DetailLoader;

import app.events.ResourceProvider;

import app.model3.TaskData;

import app.util2.CalendarUtils;
import app.util2.StringUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

public class RecordViewHolder extends RecyclerView.ViewHolder {

    private final RadioOptionBinding binding;

    public RecordViewHolder(RadioOptionBinding binding, DetailLoader presenter, ResourceProvider stringProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = presenter;
        this.stringProvider = stringProvider;
    }

    /**
     * Declared after the constructor but final, so they are assigned exactly once there.
     */
    private final DetailLoader presenter;

    private final ResourceProvider stringProvider;

    private void onItemClicked(TaskData item, View view) {
        presenter.setFilter(item);
    }

    public void bind(TaskData item) {
        binding.title.setText(item.getCodification().getLabel());
        binding.caption.setText(item.getPrestation().getLabel());
        binding.detail.setText(stringProvider.getString(item.isAssigned() ? R.string.assigned : R.string.not_assigned));
        if (StringUtils.isEmpty(item.getSummary())) {
            binding.summary.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may still be hidden from
            // its previous item.
            binding.summary.setVisibility(View.VISIBLE);
            binding.summary.setText(item.getSummary());
        }
        if (item.getDate() != null) {
            binding.subtitle.setText(CalendarUtils.formatDate(item.getDate().getTime()));
        } else {
            // Clears a date left over from the row's previous item.
            binding.subtitle.setText("");
        }
        binding.radioButton.setOnClickListener(__ -> onItemClicked(item, __));
    }
}
