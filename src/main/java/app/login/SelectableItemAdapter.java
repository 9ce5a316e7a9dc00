/*
 * RecyclerView adapter that shows labeled items with one highlighted row and optional number
 * badges. The highlight is tracked by position: it comes from the constructor's selected item or
 * from the first bind that finds it, and moves on a click only when the Listener's canSelect
 * accepts the item. badges runs parallel to items, with -1 meaning no badge; setBadge writes into
 * it by item index, and moving the selection resets the old row's badge. setListener must be
 * called before any row is clicked.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.events.ResourceProvider;

import app.model3.Department;
import app.model3.Describable;
import app.model3.LabeledNode;

import app.android.AndroidEnvironment;

import com.zenvemex.iycp.R;

public final class SelectableItemAdapter extends RecyclerView.Adapter {

    /**
     * Only consulted while selectedPosition is -1, to find the matching row during binding.
     */
    private final Describable selected;
    private final List items;
    /**
     * Holds one Integer per item position, filled by resetBadges.
     */
    private final List badges;
    private final ResourceProvider resources;
    private Listener listener;
    private LayoutInflater inflater;
    private int selectedColor;
    private int normalColor;
    /**
     * Index of the highlighted row, or -1 while no row matches the selected item.
     */
    private int selectedPosition;

    public SelectableItemAdapter(AndroidEnvironment resources, LabeledNode selected, List items) {
        this.items = items;
        this.selected = selected;
        normalColor = resources.getVersionCode();
        selectedColor = -1;
        badges = new ArrayList();
        this.resources = resources;
        // indexOf compares with equals and gives -1 when the item is absent.
        selectedPosition = items.indexOf(selected);
        // Fills the badge list to the item count so that badges.get(pos) in bindItem works for
        // each row.
        resetBadges();
    }

    private LayoutInflater inflaterFor(View view) {
        if (inflater == null) {
            inflater = BindingFactory.inflaterFrom(view);
        }
        return inflater;
    }

    // -1 marks a row without a badge.
    private void resetBadges() {
        int size = items.size();
        badges.clear();
        // Example: 3 items give badges [-1, -1, -1].
        while (size != 0) {
            badges.add(-1);
            --size;
        }
    }

    private void onItemClicked(ItemViewHolder holder, int pos, LabeledNode model, View view) {
        int position = holder.getBindingAdapterPosition();
        // With no current selection, the row's bound position is taken as the selection before the
        // comparison below.
        if (selectedPosition == -1) {
            selectedPosition = pos;
        }
        // A move resets the old row's badge to -1 (remove(int) by index, then add at that index,
        // keeping the size), rebinds both rows and reports the model captured at bind time.
        if (listener.canSelect((Department) items.get(position)) && position != selectedPosition) {
            badges.remove(selectedPosition);
            badges.add(selectedPosition, -1);
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            selectedPosition = position;
            listener.onSelected(model);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    public void bindItem(ItemViewHolder holder, int pos) {
        LabeledNode item = (LabeledNode) items.get(pos);
        // Finds the selected row lazily when the constructor's indexOf found nothing.
        if (selectedPosition == -1 && item.equals(selected)) {
            selectedPosition = pos;
        }
        // The selected row swaps the two colors: background selectedColor with text normalColor,
        // and the reverse for other rows.
        if (pos == selectedPosition) {
            holder.container.setBackgroundColor(selectedColor);
            holder.label.setTextColor(normalColor);
        } else {
            holder.container.setBackgroundColor(normalColor);
            holder.label.setTextColor(selectedColor);
        }
        holder.label.setText(item.getLocalizedText(resources));
        // The lambda captures pos from this bind, while onItemClicked reads the live adapter
        // position for the selection itself.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, pos, item, view));
        // Any value other than -1 is shown as its number in normalColor.
        if (((Integer) badges.get(pos)).intValue() != -1) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText(String.valueOf(badges.get(pos)));
            holder.badge.setTextColor(normalColor);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = inflaterFor(viewGroup);
        View inflate = inflater.inflate(R.layout.row_single_text_guided, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Unknown items are ignored; replacing the entry at its index keeps the badge list aligned
     * with items.
     */
    public void setBadge(Describable item, Integer badge) {
        int index = items.indexOf(item);
        if (index != -1) {
            badges.remove(index);
            badges.add(index, badge);
            notifyItemChanged(index);
        }
    }

    public interface Listener {

        void onSelected(Describable itemModel);

        boolean canSelect(Department department);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View container;
        private final TextView badge;
        private final TextView label;

        ItemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.row_title);
            container = itemView.findViewById(R.id.container);
            badge = itemView.findViewById(R.id.badge);
        }
    }
}
