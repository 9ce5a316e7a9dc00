/*
 * Sub-item for one selectable option inside an expandable filter group. It keeps the worker, key,
 * group filter and option, and on binding hands all four to the holder. createViewHolder builds
 * that holder as a SwitchFilterItemViewHolder with the resource provider and presenter.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.items.base.BaseSubItem;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.Worker;
import app.filter.EpisodeFilterView;
import app.events.ResourceProvider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwitchFilterItem extends BaseSubItem {
    private final Worker source;
    private final String key;
    private final SearchField filter;
    private final SelectOption entry;
    private final ResourceProvider resources;
    private final EpisodeFilterView presenter;

    SwitchFilterItem(Worker s, String k, SearchField group, SelectOption option, ResourceProvider r, EpisodeFilterView p) {
        source = s;
        key = k;
        filter = group;
        entry = option;
        resources = r;
        presenter = p;
    }

    /**
     * Equality uses only the option id, not the group filter, so the same option id under two
     * groups makes equal items. hashCode uses the same id, and a null id would throw in both
     * methods.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SwitchFilterItem && entry.getId().equals(((SwitchFilterItem)o).entry.getId());
    }

    @Override
    public int hashCode() {
        return entry.getId().hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_patient_filter_switch;
    }

    /**
     * The cast assumes the holder came from createViewHolder, which returns a
     * SwitchFilterItemViewHolder.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter,(FilterViewHolder)holder, position, payloads);
    }

    /**
     * The holder receives the source, key, filter and option together on every bind.
     */
    public void bindItem(ItemAdapter adapter, FilterViewHolder holder, int position, List payloads) {
        holder.bindItem(source, key, filter, entry);
    }

    @Override
    public FilterViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new SwitchFilterItemViewHolder(itemView, adapter, resources, presenter);
    }
}
