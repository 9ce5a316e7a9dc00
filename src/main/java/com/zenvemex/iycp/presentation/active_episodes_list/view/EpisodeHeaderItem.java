/*
 * A section header row for ItemAdapter lists, keyed by its name. equals compares only the name, so
 * two separately created headers with the same key are equal. The row inflates item_status_picker
 * and is bound through a StatusPickerViewHolder that receives the presenter and dialog factory.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.form.ui.StatusPickerViewHolder;
import app.items.adapter.ItemAdapter;
import app.items.base.BaseItem;
import app.patient.ListPresenter;
import ui.dialog.DialogFactory;

import java.util.List;

public class EpisodeHeaderItem extends BaseItem {

    private final String name;

    private final ListPresenter presenter;

    private final DialogFactory statusProvider;

    EpisodeHeaderItem(String name, ListPresenter presenter, DialogFactory statusProvider) {
        this.name = name;
        this.presenter = presenter;
        this.statusProvider = statusProvider;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof EpisodeHeaderItem)
                && (name.equals(((EpisodeHeaderItem) obj).name));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_status_picker;
    }

    @Override
    public StatusPickerViewHolder createViewHolder(View v, ItemAdapter adapter) {
        return new StatusPickerViewHolder(v, adapter, presenter, statusProvider);
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position,
                               List payloads) {
        // The cast relies on the holder having come from this item's createViewHolder.
        bindHeader(adapter, (StatusPickerViewHolder) holder, position, payloads);
    }

    public void bindHeader(ItemAdapter adapter, StatusPickerViewHolder holder, int position,
                           List<Object> payloads) {
        // The second argument is true only for the header at adapter position 0.
        holder.bindPicker(name, position == 0);
    }
}
