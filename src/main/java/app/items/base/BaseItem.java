package app.items.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.items.adapter.ItemAdapter;

/**
 * A row of an ItemAdapter; it may hold sub items, which the adapter shows when it is expanded.
 */
public abstract class BaseItem {
    private final List<BaseItem> subItems = new ArrayList<>();
    private boolean expanded;

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view, ItemAdapter adapter);

    public abstract void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    public void addSubItem(BaseItem item) {
        subItems.add(item);
    }

    public List<BaseItem> getSubItems() {
        return subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
