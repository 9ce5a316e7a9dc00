/*
 * A collapsible group row for one SearchField. Its constructor fills the sub-items the adapter
 * shows when the group expands. Binding tells the ExpandableGroupViewHolder whether the adapter
 * currently has this position expanded. The presenter, key and environment are passed through so
 * the sub-items and the header holder all reach the same filter state.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.android.AndroidEnvironment;
import app.items.base.BaseItem;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.Worker;
import app.filter.EpisodeFilterView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class  ExpandableGroupItem extends BaseItem {
    private final AndroidEnvironment dimens;
    private final String key;
    private final EpisodeFilterView presenter;
    private final SearchField filter;

    ExpandableGroupItem(AndroidEnvironment dimens, SearchField filter, Worker source, String key, EpisodeFilterView presenter, List<SelectOption> options) {
        this.dimens = dimens;
        this.key=key;
        this.presenter = presenter;
        this.filter = filter;
        // An assigned filter gets a single FilterItem. Otherwise each option becomes its own
        // SwitchFilterItem in list order, and a null options list leaves the group with no
        // sub-items.
        if(filter.isAssigned()) {
            addSubItem(new FilterItem(source, key, filter,  dimens, presenter));
        } else if(options!=null) {
            for (SelectOption option : options) {
                addSubItem(new SwitchFilterItem(source, key, filter, option, dimens, presenter));
            }
        }
    }

    /**
     * Equality and hashCode use only the filter, so two groups for the same filter count as one
     * item regardless of their sub-items.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ExpandableGroupItem && filter.equals(((ExpandableGroupItem) o).filter);
    }

    @Override
    public int hashCode() {
        return filter.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_patient_filter_expandable_group;
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter,(ExpandableGroupViewHolder)holder, position, payloads);
    }

    /**
     * The adapter owns the expansion state; the holder is told "expanded" when the position is not
     * collapsed.
     */
    public void bindItem(ItemAdapter adapter, ExpandableGroupViewHolder holder, int position, List payloads) {
        holder.bind(filter, !adapter.isCollapsed(position));
    }

    @Override
    public ExpandableGroupViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new ExpandableGroupViewHolder(itemView, adapter, dimens, key, presenter);
    }
}
