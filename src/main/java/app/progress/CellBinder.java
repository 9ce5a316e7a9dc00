package app.progress;

import android.view.View;

import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListPresenter;

import app.binding.RowBinding2;
import app.events.ResourceProvider;
import app.model3.ResultValue;
import app.model3.Schedule;

/**
 * Fills one cell of the progress table: the slot's measurement in its range colour and arrow.
 * When the schedule holds several measurements for the slot, a tap lists them all.
 */
public class CellBinder {

    private final RowBinding2 binding;
    private final ResourceProvider resources;

    public CellBinder(RowBinding2 binding, ResourceProvider resources) {
        this.binding = binding;
        this.resources = resources;
    }

    public void bind(String itemSlot, Schedule schedule, ResultValue item, MedicalProgressListPresenter presenter) {
        if (item == null) {
            binding.imageView.setVisibility(View.GONE);
            binding.toggle.setVisibility(View.GONE);
            return;
        }
        binding.text.setText(item.getValue());
        binding.text.setTextColor(resources.dimenToPx(item.getColorRes()));
        if (item.getIconRes() != null) {
            binding.imageView.setImageResource(item.getIconRes());
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
        if (schedule.hasMultipleItems(itemSlot)) {
            binding.wrapper.setOnClickListener(v -> presenter.showDialog(itemSlot, schedule.findItemsByCode(itemSlot)));
        } else {
            binding.toggle.setVisibility(View.GONE);
        }
    }
}
