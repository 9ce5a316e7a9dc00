/*
 * Row for a list-type SearchField. It supplies the list layout and a ListFilterViewHolder built
 * with the presenter and resource provider. Binding passes only the stored filter to that holder.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.items.base.BaseItem;
import app.model3.SearchField;
import app.filter.EpisodeFilterView;
import app.events.ResourceProvider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListFilterItem extends BaseItem {
    private final SearchField filter;
    private final ResourceProvider resources;
    private final EpisodeFilterView presenter;

    ListFilterItem(SearchField filter, EpisodeFilterView presenter, ResourceProvider resources) {
        this.filter = filter;
        this.presenter = presenter;
        this.resources = resources;
    }

    /**
     * Identity rests on the filter alone, so a rebuilt row for the same filter matches the old
     * one. hashCode uses the same field.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ListFilterItem && filter.equals(((ListFilterItem) o).filter);
    }

    @Override
    public int hashCode() {
        return filter.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_patient_filter_list;
    }

    /**
     * The cast relies on createViewHolder having produced this holder type.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter,(ListFilterViewHolder)holder, position, payloads);
    }

    public void bindItem(ItemAdapter adapter, ListFilterViewHolder holder, int position, List payloads) {
        holder.bind(filter);
    }

    @Override
    public ListFilterViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new ListFilterViewHolder(itemView, adapter, presenter, resources);
    }
}
