/*
 * Single list item that shows the episode filter's on/off switch in an ItemAdapter list. It
 * creates a FilterSwitchViewHolder with the filter and resources and rebinds it by calling bind.
 */
package app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.items.adapter.ItemAdapter;
import app.items.base.BaseItem;
import app.events.ResourceProvider;
import app.filter.EpisodeFilterView;

import java.util.List;

public class FilterSwitchItem extends BaseItem {
    private final EpisodeFilterView filter;
    private final ResourceProvider resources;

    public FilterSwitchItem(EpisodeFilterView filter, ResourceProvider res) {
        this.filter = filter;
        this.resources = res;
    }

    @Override
    public boolean equals(Object other) {
        // Every FilterSwitchItem equals every other, so a list treats any two instances as the
        // same item.
        return other instanceof FilterSwitchItem;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which counts all instances as
        // equal.
        return FilterSwitchItem.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_switch_item;
    }

    @Override
    public void bindViewHolder(
            ItemAdapter adapter,
            RecyclerView.ViewHolder holder,
            int pos,
            List payloads
    ) {
        // The holder is cast to FilterSwitchViewHolder, which createViewHolder always returns for
        // this item.
        bindItem(adapter, (FilterSwitchViewHolder) holder, pos, payloads);
    }

    public void bindItem(ItemAdapter adapter, FilterSwitchViewHolder holder, int pos, List payloads) {
        holder.bind();
    }

    @Override
    public FilterSwitchViewHolder createViewHolder(View view, ItemAdapter adapter) {
        return new FilterSwitchViewHolder(view, adapter, filter, resources);
    }
}
