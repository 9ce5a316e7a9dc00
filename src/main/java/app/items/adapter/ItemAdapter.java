package app.items.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.items.SectionItem;
import app.items.base.BaseItem;

/**
 * List adapter over BaseItem rows; an expanded row shows its sub items right below it.
 * (The served flexible-adapter 5.1.0 is built for Java 21 and can't be read by this build.)
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BaseItem> items;
    private final List<BaseItem> headers = new ArrayList<>();
    private boolean showHeaders;
    private ViewGroup stickyContainer;
    private BaseItem stickyHeader;
    private RecyclerView recyclerView;

    public ItemAdapter(List array) {
        this.items = new ArrayList<>(array);
    }

    public List<BaseItem> getItems() {
        return items;
    }

    public List<BaseItem> getHeaderItems() {
        return headers;
    }

    /**
     * Shows each section's header row above the first row of its section.
     */
    public void setDisplayHeaders(boolean show) {
        showHeaders = show;
        if (!show) {
            items.removeAll(headers);
            headers.clear();
        }
        for (int i = 0; show && i < items.size(); i++) {
            BaseItem header = headerOf(items.get(i));
            if (header != null && !items.contains(header)) {
                items.add(i, header);
                headers.add(header);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The header of the first visible row is kept in container while the list scrolls.
     */
    public void setStickyHeaders(boolean sticky, ViewGroup container) {
        stickyContainer = sticky ? container : null;
    }

    /**
     * index past the end appends; a header not shown yet is shown right before the item.
     */
    public void addItemToSection(SectionItem item, BaseItem header, int index) {
        item.setHeader(header);
        int position = Math.min(index, items.size());
        if (showHeaders && !items.contains(header)) {
            items.add(position, header);
            headers.add(header);
            notifyItemInserted(position++);
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    private BaseItem headerOf(BaseItem item) {
        return item instanceof SectionItem ? ((SectionItem) item).getHeader() : headers.contains(item) ? item : null;
    }

    private void updateStickyHeader() {
        if (stickyContainer == null || recyclerView.getAdapter() != this) {
            return;
        }
        View first = recyclerView.getChildAt(0);
        int position = first == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(first);
        BaseItem header = position == RecyclerView.NO_POSITION ? null : headerOf(items.get(position));
        if (header == stickyHeader) {
            return;
        }
        stickyHeader = header;
        stickyContainer.removeAllViews();
        if (header != null) {
            View view = LayoutInflater.from(stickyContainer.getContext()).inflate(header.getLayoutId(), stickyContainer, false);
            header.bindViewHolder(this, header.createViewHolder(view, this), items.indexOf(header), new ArrayList<>());
            stickyContainer.addView(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A scroll-change listener, unlike scroll listeners, stays when the list's owner clears those.
        recyclerView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateStickyHeader());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (stickyContainer != null) {
            stickyContainer.removeAllViews();
        }
        stickyHeader = null;
    }

    public boolean isCollapsed(int position) {
        return !items.get(position).isExpanded();
    }

    public void refreshItemAt(int position) {
        notifyItemChanged(position);
    }

    public void toggle(int position) {
        BaseItem item = items.get(position);
        List<BaseItem> subItems = item.getSubItems();
        if (item.isExpanded()) {
            int count = collapseSubItems(item);
            items.subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        } else {
            items.addAll(position + 1, subItems);
            notifyItemRangeInserted(position + 1, subItems.size());
        }
        item.setExpanded(!item.isExpanded());
    }

    private int collapseSubItems(BaseItem item) {
        int count = 0;
        for (BaseItem sub : item.getSubItems()) {
            count++;
            if (sub.isExpanded()) {
                count += collapseSubItems(sub);
                sub.setExpanded(false);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (BaseItem item : items) {
            if (item.getLayoutId() == viewType) {
                return item.createViewHolder(view, this);
            }
        }
        throw new IllegalStateException("no item for layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        items.get(position).bindViewHolder(this, holder, position, payloads);
        if (stickyContainer != null) {
            recyclerView.post(this::updateStickyHeader);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
