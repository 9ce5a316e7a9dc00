/*
 * Recycler adapter that shows a list of Case records as card rows. It inflates each row and hands
 * the row the Case at its position. It also edits rows in place: append a page, remove, rename,
 * set duration, or redate and move to top. Each edit changes the backing list first, then sends
 * the matching change notification. The list is the caller's own object, stored by setItems, and
 * it must be set before any count or edit is made.
 */
package app.entries;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding2;

import app.events.ResourceProvider;

import java.util.Objects;

import java.util.Calendar;
import java.util.List;

import app.model3.Case;

import app.login.BindingFactory;

public class EntryAdapter extends RecyclerView.Adapter {
    private final ResourceProvider colorProvider;
    private final EntryViewHolder.OnEntryClickListener clickListener;
    private List items;

    public EntryAdapter(ResourceProvider a1,
                        EntryViewHolder.OnEntryClickListener c) {
        this.colorProvider = a1;
        this.clickListener = c;
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding2 binding = CardItemBinding2.inflate(BindingFactory.createInflater(parent), parent, false);
        return new EntryViewHolder(binding, colorProvider, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((EntryViewHolder) holder, position);
    }

    public void bindViewHolder(EntryViewHolder holder, int position) {
        // Takes the position from the holder's current adapter position rather than from the
        // position argument.
        holder.setItem((Case) items.get(holder.getBindingAdapterPosition()));
        holder.render();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List items) {
        this.items.addAll(items);
        // The start index is the size after appending minus the added count: with 15 rows and 15
        // added, the size is 30, so rows 15 to 29 are announced.
        notifyItemRangeInserted(this.getItemCount() - items.size(), items.size());
    }

    public List getItems() {
        return items;
    }

    /**
     * Scans the whole list and keeps overwriting, so it returns the last Case whose code equals
     * id, or -1 when none does.
     */
    public int indexOfId(String id) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(((Case) items.get(i)).getCode(), id)) {
                index = i;
            }
        }
        return index;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The row is first refreshed with its new date, then moved: an item at 3 goes to 0, and rows 0
     * to 2 shift down one.
     */
    public void updateDateAndMoveToTop(int currentPosition, Calendar newDate) {
        var itemSource = (Case) items.get(currentPosition);
        itemSource.setDate(newDate);
        notifyItemChanged(currentPosition);
        items.remove(currentPosition);
        items.add(0, itemSource);
        notifyItemMoved(currentPosition, 0);
    }

    public void setItemValue(int position, int value) {
        var item = (Case) items.get(position);
        item.setDuration(value);
        notifyItemChanged(position);
    }

    public void renameItem(int position, String newName) {
        var item = (Case) items.get(position);
        item.setObservations(newName);
        notifyItemChanged(position);
    }
}
