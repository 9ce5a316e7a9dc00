package app.items.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.adapter.ItemAdapter;

/**
 * Holder of an ItemAdapter row; toggleExpansion opens or closes the row's sub items.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    private final ItemAdapter adapter;

    public BaseItemViewHolder(View view, ItemAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    protected void toggleExpansion() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.toggle(position);
    }
}
