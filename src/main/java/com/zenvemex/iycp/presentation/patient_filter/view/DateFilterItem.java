/*
 * Wraps one date SearchField as a list row for adapters built on BaseItem. It supplies the row
 * layout and creates a DateFilterViewHolder that holds the presenter and date picker, so the
 * holder can read and write the filter's date. Binding only hands the stored filter to that
 * holder.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import ui.dialog.DateTimePicker;
import app.items.base.BaseItem;
import app.model3.SearchField;
import app.filter.EpisodeFilterView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DateFilterItem extends BaseItem {
    private final SearchField filter;
    private final EpisodeFilterView presenter;
    private final DateTimePicker dateListener;

    DateFilterItem(SearchField filter, EpisodeFilterView presenter, DateTimePicker dateListener) {
        this.filter = filter;
        this.presenter = presenter;
        this.dateListener = dateListener;
    }

    /**
     * Two rows are equal when they wrap equal filters, whatever presenter or picker they hold, so
     * the adapter treats a rebuilt row for the same filter as the same item. hashCode uses the
     * same field so equal rows hash alike.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DateFilterItem && filter.equals(((DateFilterItem) o).filter);
    }

    @Override
    public int hashCode() {
        return filter.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_patient_filter_date;
    }

    /**
     * The cast relies on the holder having come from createViewHolder below.
     */
    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter,(DateFilterViewHolder)holder, position, payloads);
    }

    public void bindItem(ItemAdapter adapter, DateFilterViewHolder holder, int position, List payloads) {
        holder.bindFilter(filter);
    }

    @Override
    public DateFilterViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new DateFilterViewHolder(itemView, adapter, presenter, dateListener);
    }
}
