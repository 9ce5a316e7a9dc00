/*
 * Section header row that shows a title string. It supplies the section-title layout and creates a
 * PatientFilterPanel holder with the presenter and resources. On binding it hands the title to the
 * panel's updateFilter.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.items.base.BaseItem;
import app.filter.EpisodeFilterView;
import app.events.ResourceProvider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SectionTitleItem extends BaseItem {
    private final EpisodeFilterView presenter;
    private final ResourceProvider resources;
    private final String title;

    SectionTitleItem(EpisodeFilterView presenter, ResourceProvider resources, String title) {
        this.presenter = presenter;
        this.resources = resources;
        this.title = title;
    }

    /**
     * Headers are compared by title text only, so two sections with the same title count as the
     * same item. A null title would throw here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SectionTitleItem && title.equals(((SectionTitleItem) o).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_patient_filter_section_title;
    }

    /**
     * The cast relies on createViewHolder returning a PatientFilterPanel.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter,(PatientFilterPanel)holder, position, payloads);
    }

    public void bindItem(ItemAdapter adapter, PatientFilterPanel holder, int position, List payloads) {
        holder.updateFilter(title);
    }

    @Override
    public PatientFilterPanel createViewHolder(View itemView, ItemAdapter adapter) {
        return new PatientFilterPanel(itemView, adapter, presenter, resources);
    }
}
