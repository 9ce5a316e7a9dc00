/*
 * RecyclerView adapter for a single-choice list of SelectOption rows. The selected row gets
 * setSelected(true) and the red badge background, while other rows are transparent. A click
 * rebinds the previous and new rows and reports the item to the ListListener, and selection lives
 * only in selectedPosition.
 */
package app.petition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.SelectOption;

import ui.dialog.DialogFactory;

public class SingleSelectionAdapter extends RecyclerView.Adapter {
    private final List items;
    private final DialogFactory.ListListener listener;
    /**
     * -1 means no row has been selected yet.
     */
    private int selectedPosition = -1;

    public SingleSelectionAdapter(List items, DialogFactory.ListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onItemClicked(ItemViewHolder holder, SelectOption item, View view) {
        // The old row is rebound first so it loses its highlight before the new one is set.
        notifyItemChanged(selectedPosition);
        // getLayoutPosition gives the row's current position, not the pos captured at bind time.
        selectedPosition = holder.getLayoutPosition();
        notifyItemChanged(selectedPosition);
        listener.onItemSelected(item);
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
        SelectOption item = (SelectOption) items.get(pos);
        holder.label.setText(item.getLabel());
        // The selected state and the background are both set on every bind, so a recycled holder
        // never keeps a stale highlight.
        holder.itemView
                .setSelected(selectedPosition == pos);
        if (selectedPosition == pos) {
            holder.itemView.setBackgroundResource(R.drawable.background_badge_red);
        } else {
            holder.itemView.setBackgroundResource(android.R.color.transparent);
        }
        // The listener captures the bound item, which is the item the ListListener receives.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, item, view));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_selectable_button,
                viewGroup, false));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView label;


        ItemViewHolder(View view) {
            super(view);
            // The label is the layout's view with id button.
            label = view.findViewById(R.id.button);
        }
    }


}
