/*
 * Abstract base for filter row holders; subclasses fill the row in bindItem from the patient,
 * search text, filter type and a selection that may be null.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.view.View;

import app.items.adapter.ItemAdapter;
import app.items.base.BaseItemViewHolder;

import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.Worker;

public abstract class FilterViewHolder extends BaseItemViewHolder {
  FilterViewHolder(View itemView, ItemAdapter adapter) {
    super(itemView, adapter);
  }

  public abstract void bindItem(
          Worker patient, String searchText,
          SearchField filterType, SelectOption selection);
}
