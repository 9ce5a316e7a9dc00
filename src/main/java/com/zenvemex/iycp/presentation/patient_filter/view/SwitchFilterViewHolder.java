/*
 * Row holder for the switch-type filters. bindItem sets two switches from the episode filter
 * without triggering their listeners, chooses which parts of the row show for the filter type, and
 * fills a list with the presenter's options minus two placeholder entries. Removing an option from
 * that list selects it through the presenter and updates the list's visibility. The title and
 * action colors and the action's enabled state follow presenter.canEdit.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import app.items.adapter.ItemAdapter;

import app.android.AndroidEnvironment;

import app.filter.EpisodeFilterView;
import app.filter.SwitchFilterPresenter;

import app.model3.Describable;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.ServiceCategory;
import app.model3.Worker;

import app.ui2.EpisodeAdapter;

import app.util3.ColorUtils;

import app.util2.CollectionUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SwitchFilterViewHolder extends FilterViewHolder {
  private final SwitchCompat primarySwitch;
  private final TextView titleView;
  private final RecyclerView itemsList;
  private final TextView actionView;
  private final SwitchCompat secondarySwitch;
  private final AndroidEnvironment resources;
  private final EpisodeFilterView presenter;
  /**
   * Holds only the two ASSIGNED_TO_ME types; every other type falls back to the doctors label in
   * bindItem.
   */
  private final Map<SearchField, Integer> labelIds;

  SwitchFilterViewHolder(View itemView, ItemAdapter adapter, AndroidEnvironment resources, EpisodeFilterView presenter) {
    super(itemView, adapter);
    this.resources = resources;
    this.presenter = presenter;
    this.titleView =  itemView.findViewById(R.id.filterTitle);
    this.primarySwitch = itemView.findViewById(R.id.primarySwitch);
    this.actionView =  itemView.findViewById(R.id.filterAction);
    this.itemsList = itemView.findViewById(R.id.recyclerView);
    this.secondarySwitch = itemView.findViewById(R.id.secondarySwitch);
    // Both switches are tinted from the same summary width and screen width.
    ColorUtils.setSwitchTint(this.primarySwitch, presenter.getSummary().getWidth(), resources.getScreenWidth());
    ColorUtils.setSwitchTint(this.secondarySwitch, presenter.getSummary().getWidth(), resources.getScreenWidth());
    this.labelIds = new HashMap<>();
    this.labelIds.put(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS, R.string.episode_filter_doctors);
    this.labelIds.put(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, R.string.episode_filter_therapists);
  }

  /**
   * Each remove drops the first entry equal to a SelectOption whose value and label are both the
   * placeholder string, so at most one copy of each placeholder goes. The removals act on the list
   * that getOptions returns.
   */
  private List<SelectOption> getFilteredItems(SearchField filterType) {
    List<SelectOption> filteredItems = this.presenter.getOptions(filterType);
    filteredItems.remove(new SelectOption(this.resources.getString(R.string.select_option_add_new_search_criteria), this.resources.getString(R.string.select_option_add_new_search_criteria)));
    filteredItems.remove(new SelectOption(this.resources.getString(R.string.doctor_stepper_add_new_item), this.resources.getString(R.string.doctor_stepper_add_new_item)));
    return filteredItems;
  }

  /**
   * An empty list hides the list view; otherwise it is shown.
   */
  private void updateListVisibility(List<SelectOption> items) {
    this.itemsList.setVisibility(CollectionUtils.isEmptyList(items) ? View.GONE : View.VISIBLE);
  }

  /**
   * The clicked view is not used; only the filter type, mapped to its ServiceCategory, reaches the
   * presenter.
   */
  private void onActionClicked(SearchField filterType, View view) {
    this.presenter.save(ServiceCategory.findByType(filterType));
  }

  @Override
  public void bindItem(Worker patient, String searchText, SearchField filterType, SelectOption selection) {
    // Clearing the listener first means setChecked during a rebind does not call setFlagOne. The
    // same applies to the secondary switch, whose listener would also call close.
    this.primarySwitch.setOnCheckedChangeListener(null);
    this.primarySwitch.setChecked(this.presenter.getEpisodeFilter().isStartDateApplicable(patient, searchText));
    this.primarySwitch.setOnCheckedChangeListener(new PrimarySwitchListener());
    this.secondarySwitch.setOnCheckedChangeListener(null);
    this.secondarySwitch.setChecked(this.presenter.getEpisodeFilter().isRestrictedApplicable(patient, searchText));
    this.secondarySwitch.setOnCheckedChangeListener(new SecondarySwitchListener());
    // In this branch the action and list are hidden, and the visibility of the switches and the
    // title text are left as they were.
    if (filterType.isAssignedToMe()) {
      this.actionView.setVisibility(View.GONE);
      this.itemsList.setVisibility(View.GONE);
    } else {
      // Doctor and therapist types show only the primary switch; all other types show only the
      // secondary one.
      if (filterType.isDoctorOrTherapist()) {
        this.secondarySwitch.setVisibility(View.GONE);
        this.primarySwitch.setVisibility(View.VISIBLE);
      } else {
        this.secondarySwitch.setVisibility(View.VISIBLE);
        this.primarySwitch.setVisibility(View.GONE);
      }

      // The fallback is given twice, to getOrDefault and again for a null stored value, so the
      // label is always a valid string id.
      Integer storedLabelId = this.labelIds.getOrDefault(filterType, R.string.episode_filter_doctors);
      int labelId = storedLabelId != null ? storedLabelId.intValue() : R.string.episode_filter_doctors;
      String colorActionDesc = this.resources.getString(labelId );
      this.titleView.setText(colorActionDesc);
      // The label is lowercased with the root locale before it goes into the action text; for
      // example, the therapists label is inserted in lower case.
      this.actionView.setText(this.resources.getFormattedString(R.string.action_view, colorActionDesc.toLowerCase(Locale.ROOT)));
      this.actionView.setVisibility(View.VISIBLE);
      // Shown here and possibly hidden again by updateListVisibility when the filtered options are
      // empty.
      this.itemsList.setVisibility(View.VISIBLE);
      this.actionView.setOnClickListener(view -> {
        onActionClicked(filterType, view);
      });
      List<SelectOption> items = getFilteredItems(filterType);
      updateListVisibility(items);
      // The adapter gets its own copy of the filtered options.
      EpisodeAdapter adapter = new EpisodeAdapter(new ArrayList<>(items), this.resources);
      adapter.setItemRemoveListener(new SelectionListener(filterType, this.presenter));
      this.itemsList.setAdapter(adapter);
    }

    // When editing is allowed the row uses the active header color and the action is disabled;
    // otherwise it uses the red alert color and the action is enabled.
    if (this.presenter.canEdit()) {
      this.titleView.setTextColor(this.resources.dimenToPx(R.color.colorSearchHeaderActive));
      this.actionView.setTextColor(this.resources.dimenToPx(R.color.colorSearchHeaderActive));
      this.actionView.setEnabled(false);
    } else {
      this.titleView.setTextColor(this.resources.dimenToPx(R.color.colorAlertRed));
      this.actionView.setTextColor(this.resources.dimenToPx(R.color.colorAlertRed));
      this.actionView.setEnabled(true);
    }

  }

  /**
   * Every change sets flag four and then closes through the presenter.
   */
  private class SecondarySwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      SwitchFilterViewHolder.this.presenter.setFlagFour(isChecked);
      SwitchFilterViewHolder.this.presenter.close();
    }
  }

  /**
   * Only sets flag one; unlike the secondary switch, it does not close.
   */
  private class PrimarySwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      SwitchFilterViewHolder.this.presenter.setFlagOne(isChecked);
    }
  }

  /**
   * Reacts to an option being removed from one row's option list, for the filter type it was
   * created with.
   */
  public class SelectionListener implements EpisodeAdapter.ItemRemoveListener {
    private final SearchField filterType;
    private final SwitchFilterPresenter presenter;

    SelectionListener(SearchField filterType, SwitchFilterPresenter presenter) {
      this.filterType = filterType;
      this.presenter = presenter;
    }

    @Override
    public void onItemRemoved(Describable item) {
      // The removed item must be a SelectOption or the cast throws.
      this.presenter.select(this.filterType, (SelectOption)item);
      // Visibility is recomputed from a fresh getOptions call after the selection; the adapter
      // itself is not rebuilt.
      SwitchFilterViewHolder.this.updateListVisibility(SwitchFilterViewHolder.this.getFilteredItems(this.filterType));
    }
  }
}
