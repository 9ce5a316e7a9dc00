/*
 * Compares two item lists for DiffUtil. Rows count as the same item only when they are the same
 * object, and as unchanged only when equals holds. An equal but newly created object therefore
 * counts as a removal plus an insert, not a change.
 */
package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class EpisodeDiffCallback extends DiffUtil.Callback {

    private final List newItems;
    private final List oldItems;

    public EpisodeDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        // This is identity, not equals; DiffUtil checks contents only for pairs that pass here.
        return oldItem == newItem;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
