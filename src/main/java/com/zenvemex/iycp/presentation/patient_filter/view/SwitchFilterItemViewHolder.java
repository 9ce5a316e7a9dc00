package com.zenvemex.iycp.presentation.patient_filter.view;

import app.items.adapter.ItemAdapter;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.Worker;
import app.filter.EpisodeFilterView;
import app.events.ResourceProvider;

import android.view.View;

/**
 * Fits SwitchViewHolder into the FilterViewHolder contract. The worker and key passed to bindItem
 * are dropped; only filter and entry reach the switch.
 */
class SwitchFilterItemViewHolder extends FilterViewHolder {
    private final SwitchViewHolder switchHolder;

    SwitchFilterItemViewHolder(View itemView, ItemAdapter adapter, ResourceProvider resources, EpisodeFilterView presenter) {
        super(itemView, adapter);
        switchHolder = new SwitchViewHolder(itemView, resources, presenter);
    }

    @Override
    public void bindItem(Worker worker, String key, SearchField filter, SelectOption entry) {
        switchHolder.bind(filter, entry);
    }
}
