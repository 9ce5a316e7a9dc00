/*
 * Single-choice list adapter over select options with a footer input. It tracks one selected
 * position. A click reports the option to the callback, then rebinds the old and new rows so only
 * the selected one gets the grey background. Each row bind also shows or hides the footer input,
 * based on whether the selected option's label equals the "other" string. Items are stored untyped
 * and cast to SelectOption on access.
 */
package app.form.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerFormBinding;

import app.events.ResourceProvider;

import app.model3.SelectOption;

import com.zenvemex.iycp.R;

import java.util.List;

public class SelectableListAdapter extends RecyclerView.Adapter {

    private final List items;

    private final ItemSelectionCallback listener;

    /**
     * NO_POSITION (-1) means nothing is selected, so at first no row is highlighted and the footer
     * is hidden.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerFormBinding footerBinding;

    private final ResourceProvider stringProvider;

    // constructor
    public SelectableListAdapter(List items, ItemSelectionCallback callback, RecyclerFormBinding footer, ResourceProvider stringProvider) {
        this.items = items;
        listener = callback;
        footerBinding = footer;
        this.stringProvider = stringProvider;
    }

    private void selectPosition(SelectableItemViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position captured at bind
        // time, so rows shifted since binding report correctly. NO_POSITION, for example for a
        // holder being removed, ends the click.
        int clickedPosition = holder.getBindingAdapterPosition();
        if (clickedPosition == RecyclerView.NO_POSITION) return;

        SelectOption newOption = (SelectOption) items.get(clickedPosition);
        // The callback runs before the highlight moves.
        listener.onItemPicked(newOption, clickedPosition);

        // Notify adapter to update the previously selected item
        notifyItemChanged(selectedPosition);

        // Example: with row 2 selected, clicking row 5 rebinds row 2 without the highlight, then
        // row 5 with it.
        selectedPosition = clickedPosition;
        notifyItemChanged(selectedPosition);
    }

    private void onItemClick(SelectableItemViewHolder holder, int position, View __) {
        selectPosition(holder, position);
    }

    private void updateBackground(View itemView, int position) {
        // The background is only recomputed when a row is rebound, which is why selectPosition
        // notifies both rows.
        if (selectedPosition == position) {
            itemView.setBackgroundResource(R.color.transparentGreyMoreLight);
        } else {
            itemView.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectableItemViewHolder) holder, position);
    }

    public void bindItem(SelectableItemViewHolder holder, int position) {
        SelectOption item = (SelectOption) items.get(position);
        holder.bind(item);
        updateBackground(holder.itemView, position);

        // The footer depends on the selected item, not on the row being bound, so any row bind
        // reapplies it. The size check covers a stored position that is beyond a shortened list.
        if ((selectedPosition != RecyclerView.NO_POSITION) && (selectedPosition < items.size())
                && ((SelectOption) items.get(selectedPosition)).getLabel().equals(stringProvider.getString(R.string.other))) {
            footerBinding.input.setVisibility(View.VISIBLE);
            footerBinding.firstText.setVisibility(View.VISIBLE);
        } else {
            footerBinding.input.setVisibility(View.GONE);
            footerBinding.firstText.setVisibility(View.GONE);
        }

        // The position captured here is not used for the selection; selectPosition reads the
        // holder's live position instead.
        holder.itemView.setOnClickListener(__ -> onItemClick(holder, position, __));
    }

    @Override
    public SelectableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout_textview, parent, false);
        return new SelectableItemViewHolder(inflaterView);
    }

    public interface ItemSelectionCallback {
        // when the adapter event fires, this will be triggered.
        void onItemPicked(SelectOption callbackItem, int selectedPosition);
    }

    public static class SelectableItemViewHolder extends RecyclerView.ViewHolder {

        public SelectableItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
        }

        public TextView textView;

        public void bind(SelectOption item) {
            textView.setText(item.getLabel());
        }
    }
}
