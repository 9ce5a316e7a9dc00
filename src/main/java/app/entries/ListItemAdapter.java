package app.entries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.SingleTextBinding;
import app.model3.ResultValue;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.List;

/**
 * One row per measurement: its time and value, in the value's range colour.
 */
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.MeasurementHolder> {
    private List list;
    private AndroidEnvironment resources;

    public ListItemAdapter(List list, AndroidEnvironment resources) {
        this.list = list;
        this.resources = resources;
    }

    @Override
    public MeasurementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeasurementHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MeasurementHolder holder, int position) {
        ResultValue item = (ResultValue) list.get(position);
        holder.binding.label.setText(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS,
                item.getDate().getTime()) + "  " + item.getValue());
        holder.binding.label.setTextColor(resources.dimenToPx(item.getColorRes()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MeasurementHolder extends RecyclerView.ViewHolder {
        final SingleTextBinding binding;

        MeasurementHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
