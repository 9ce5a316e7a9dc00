/*
 * Adapter that shows a list of Describable items as text rows, highlighting the one item that
 * equals the selected item. All rows share one text colour and one vertical padding, and clicks go
 * to a single RowListener. The list given to the constructor is kept and changed in place by
 * removeAt and updateItems.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ResourceProvider;

import java.util.List;

import app.model3.Describable;

public class ItemListAdapter extends RecyclerView.Adapter {
    private final TextRowViewHolder.RowListener listener;
    private final ResourceProvider resources;
    private final List items;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private Describable selectedItem;
    private int textColor;
    private int padding;

    public ItemListAdapter(List items, ResourceProvider resources, TextRowViewHolder.RowListener listener) {
        this.items = items;
        this.resources = resources;
        this.listener = listener;
        this.padding = 0;
    }

    private LayoutInflater getInflater(ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Describable getItem(int position) {
        return (Describable) items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextRowViewHolder) holder, position);
    }

    public void bindItem(TextRowViewHolder holder, int position) {
        Describable item = (Describable) items.get(position);
        boolean isSelected = false;
        if (selectedItem != null) {
            isSelected = selectedItem.equals(item);
        }
        // Horizontal padding is always 0 and padding is applied vertically: with padding 8, the
        // text gets 0, 8, 0, 8.
        holder.bind(item,
                new TextRowViewHolder.TextStyle(textColor, 0, padding),
                listener,
                isSelected);
    }

    @Override
    public TextRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowViewHolder(TextRowViewHolder.inflate(getInflater(parent), parent), resources);
    }

    public void removeAt(int bindingAdapterPosition) {
        items.remove(bindingAdapterPosition);
        // Notifying only the removed position lets the list animate just that removal.
        notifyItemRemoved(bindingAdapterPosition);
    }

    /**
     * This setter and the other setters do not notify the adapter; their values apply only to rows
     * bound afterwards.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSelectedItem(Describable item) {
        this.selectedItem = item;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void updateItems(List photos) {
        EpisodeDiffCallback diffCallback = new EpisodeDiffCallback(this.items, photos);
        // The diff is taken before the list is cleared, because it must compare the old contents
        // with the new ones.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        items.clear();
        items.addAll(photos);
        diffResult.dispatchUpdatesTo(this);
    }
}
