/*
 * List row for a switch-type filter. It keeps the row's patient, search text and filter type, and
 * passes them to the holder when it is bound. It creates a SwitchFilterViewHolder for the
 * view_filter_switch_item layout. Items count as equal by filter type alone.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.adapter.ItemAdapter;

import app.items.base.BaseSubItem;

import app.android.AndroidEnvironment;

import app.filter.EpisodeFilterView;

import app.model3.SearchField;
import app.model3.Worker;

import com.zenvemex.iycp.R;

import java.util.List;

public class FilterItem extends BaseSubItem {
  private final Worker patient;
  private final String searchText;
  private final SearchField filterType;
  private final AndroidEnvironment resources;
  private final EpisodeFilterView presenter;

  FilterItem(Worker patient,
      String searchText, SearchField filterType, AndroidEnvironment resources,
      EpisodeFilterView presenter) {
    this.patient = patient;
    this.searchText = searchText;
    this.filterType = filterType;
    this.resources = resources;
    this.presenter = presenter;
  }

  @Override
  public boolean equals(Object obj) {
    // Patient and search text are ignored, so two rows with the same filter type are equal. A null
    // filterType throws here and in hashCode.
    return obj instanceof FilterItem && this.filterType.equals(((FilterItem) obj).filterType);
  }

  @Override
  public int hashCode() {
    // Matches equals by hashing only the filter type.
    return this.filterType.hashCode();
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_filter_switch_item;
  }

  @Override
  public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position,
      List list) {
    // Bridges the generic callback to the typed overload; the holder must be a FilterViewHolder or
    // the cast throws.
    bindViewHolder(adapter, (FilterViewHolder) holder, position, list);
  }

  public void bindViewHolder(ItemAdapter adapter, FilterViewHolder holder, int position,
      List list) {
    // The selection argument is always null from this item.
    holder.bindItem(this.patient, this.searchText, this.filterType, null);
  }

  @Override
  public FilterViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
    return new SwitchFilterViewHolder(itemView, adapter, this.resources, this.presenter);
  }
}
