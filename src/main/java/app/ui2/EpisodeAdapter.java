/*
 * Shows a list of Describable items in RecyclerView rows. Each row has a label from
 * describe(formatter) and an icon that removes that item. The adapter keeps the list it is given
 * rather than a copy, so setItems, addItem and removals act on the caller's list. Changes made to
 * that list elsewhere reach the screen only after a notify call.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.ResourceProvider;

import app.login.BindingFactory;

import app.model3.Describable;

import com.zenvemex.iycp.R;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    private final ResourceProvider formatter;
    private LayoutInflater inflater;
    private ItemRemoveListener itemRemoveListener;
    private List items;

    public EpisodeAdapter(List items, ResourceProvider formatter) {
        this.items = items;
        this.formatter = formatter;
    }

    /**
     * The inflater is built once, from the first parent, and reused for every row.
     */
    private LayoutInflater getInflater(View view) {
        if (this.inflater == null) {
            this.inflater = BindingFactory.from(view);
        }
        return this.inflater;
    }

    /**
     * The position is read before removal because notifyItemRemoved needs it afterwards; the
     * listener is told only after the row is already gone.
     */
    private void onItemRemoveClick(Describable item, View view) {
        int i = this.items.indexOf(item);
        this.items.remove(item);
        notifyItemRemoved(i);
        if (this.itemRemoveListener == null) {
            return;
        }
        this.itemRemoveListener.onItemRemoved(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EpisodeViewHolder) holder, position);
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater(parent).inflate(R.layout.list_item_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    /**
     * Same removal as a tap on the icon, but the listener is not called.
     */
    public void removeItem(Describable describable) {
        int i = this.items.indexOf(describable);
        this.items.remove(describable);
        notifyItemRemoved(i);
    }

    public void setItemRemoveListener(ItemRemoveListener removeListener) {
        this.itemRemoveListener = removeListener;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(Describable item) {
        items.add(item);
        // The new item is last, so its position is size minus one: a list of 3 becomes 4 and row 3
        // is inserted.
        notifyItemInserted(items.size() - 1);
    }

    public void bindItem(EpisodeViewHolder holder, int position) {
        Describable item = (Describable) items.get(position);
        holder.label.setText(item.describe(this.formatter));
        // The lambda holds the item, not the position, so a tap still removes this item after
        // earlier rows have been removed.
        holder.icon.setOnClickListener((view) -> {
            onItemRemoveClick(item, view);
        });
    }

    public interface ItemRemoveListener {
        void onItemRemoved(Describable item);
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView label;

        EpisodeViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.image);
            this.label = (TextView) itemView.findViewById(R.id.label);
        }
    }
}
