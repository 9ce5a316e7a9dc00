/*
 * Lists SelectableLine items as rows with a name and a checkbox. Binding copies each item's
 * selected flag into its checkbox. A click on the checkbox writes the box's new state back into
 * the item and then reports the item to the listener shared by all rows. notifyItemUpdated lets a
 * caller refresh a single row given the item rather than its position.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckableItemBinding;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model.LineSelectionListener;
import app.model.SelectableLine;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.SelectableViewHolder> {

    /**
     * This is the caller's list itself, and items are found in it both by position and by
     * equality.
     */
    private final List<SelectableLine> items;
    private final LineSelectionListener selectionListener;

    public SelectableItemAdapter(List<SelectableLine> items, LineSelectionListener selectionListener) {
        this.items = items;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LineSelectionListener getSelectionListener() {
        return selectionListener;
    }

    public void bindItem(SelectableViewHolder holder, int position) {
        SelectableLine submarine = items.get(position);
        holder.bind(submarine, selectionListener);
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CheckableItemBinding binding = CheckableItemBinding.bind(layoutInflater.inflate(R.layout.selectable_item_adapter_binding, parent, false));
        return new SelectableViewHolder(binding);
    }

    public void notifyItemUpdated(SelectableLine selectableLine) {
        // indexOf matches by equals and returns the first match, so with duplicate equal items
        // only the first row is refreshed.
        int position = items.indexOf(selectableLine);
        notifyItemChanged(position);
    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder {
        private final CheckableItemBinding binding;

        public SelectableViewHolder(CheckableItemBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }

        private void onRowToggled(SelectableLine item, LineSelectionListener listener, View view) {
            // Runs after the click has already toggled the checkbox, so isChecked gives the new
            // state.
            item.setSelected(binding.checkBox.isChecked());
            listener.onLineSelected(item);
        }

        public void bind(SelectableLine item, LineSelectionListener selectionListener) {
            binding.primaryText.setText(item.getName());
            binding.checkBox.setChecked(item.isSelected());
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not report a selection while binding.
            binding.checkBox.setOnClickListener(v -> onRowToggled(item, selectionListener, v));
        }
    }
}
