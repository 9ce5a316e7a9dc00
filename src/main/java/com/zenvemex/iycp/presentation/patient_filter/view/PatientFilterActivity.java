/*
 * Screen that lists the filter options for an episode search. launch puts a title, a user id and
 * the FormField parcel into the intent. onCreate registers the refresh action, builds the map from
 * filter type to row factory and reads the extras to set the title and start the presenter. The
 * presenter calls back showOptions, which turns each filter type into a row, either from a factory
 * or as an expandable group. refresh and closeScreen redraw the current adapter, and the upload
 * tracker is shown on resume and released on pause.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.items.adapter.ItemAdapter;

import app.items.base.BaseItem;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.binding.ListBinding;

import androidx.activity.result.ActivityResultLauncher;

import app.filter.EpisodeFilterPresenter;
import app.filter.EpisodeFilterScreen;

import app.login.ActionRunner;

import app.model3.Department;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.SearchField;
import app.model3.Worker;

import ui.dialog.DateTimePicker;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.util2.ActivityParam;

import app.view.FilterSwitchItem;

import com.zenvemex.iycp.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientFilterActivity extends PatientFilterBaseActivity
    implements EpisodeFilterScreen {
  private ListBinding binding;
  AndroidEnvironment resources;
  ActivityNavigatorImpl repository;
  ToolbarController toolbar;
  DateTimePicker dateFormatter;
  EpisodeFilterPresenter presenter;
  UploadViewImpl tracker;
  ActionRunner refreshRegistrar;
  /**
   * Read from the ACTIVITY_PARAM_3 extra in setupFilterFactories; it is null only before onCreate
   * has reached that point.
   */
  private FormField filterParams;
  /**
   * Filled once per onCreate; showOptions treats a missing key as "no factory".
   */
  private Map<SearchField, FilterElementFactory> filterFactories;

  private void startFilterLoad(String userId, String filterTitle) {
    // The presenter receives filterParams, so setupFilterFactories has to run before this.
    this.presenter.init(userId, filterTitle, this.repository, this, this.filterParams);
  }

  private void setupFilterFactories() {
    // The extra must be an ItemParcel; if it is absent, getItem is called on null and throws.
    this.filterParams = ((ItemParcel) getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_3.name())).getItem();
    // Several filter types share the same factory class; each put creates a separate instance.
    this.filterFactories = new HashMap<>();
    this.filterFactories.put(SearchField.CIRCUIT_ELEMENT, new ElementFilterFactory());
    this.filterFactories.put(SearchField.TREATMENTS, new ElementFilterFactory());
    this.filterFactories.put(SearchField.PETITIONS, new PetitionFilterFactory());
    this.filterFactories.put(SearchField.PETITIONS_NO_SNP, new PetitionFilterFactory());
    this.filterFactories.put(SearchField.DATE, new DateFilterFactory());
    this.filterFactories.put(SearchField.OTHERS, new OthersFilterFactory());
    this.filterFactories.put(SearchField.VALORATED, new ValoratedFilterFactory());
    this.filterFactories.put(SearchField.CEX_ROOMS, new ElementFilterFactory());
    this.filterFactories.put(SearchField.CEX_DIARY_NAMES, new ElementFilterFactory());
    this.filterFactories.put(SearchField.HOSP_ATT_AREA, new ElementFilterFactory());
    this.filterFactories.put(SearchField.HOSP_ATT_STATE, new ElementFilterFactory());
  }

  private void setupRefreshListener() {
    EpisodeFilterPresenter filterPresenter = this.presenter;
    // Copying to a local and checking it makes a missing presenter fail here, at setup, rather
    // than later inside the callback. The lambda keeps this instance even if the field changes
    // afterwards.
    Objects.requireNonNull(filterPresenter);
    this.refreshRegistrar.run(this, () -> {
      filterPresenter.submit();
    });
  }

  /**
   * The extras written here are the ones readIntentExtras and setupFilterFactories read back under
   * the same enum names.
   */
  public static void launch(
          ActivityResultLauncher callback, Context context,
          FormField params, String userId,
          String filterTitle) {
    Intent intent = new Intent(context, PatientFilterActivity.class);
    intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), filterTitle);
    intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), userId);
    intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), new ItemParcel(params));
    callback.launch(intent);
  }

  private void setupToolbarTitle(String filterTitle) {
    this.toolbar.attachToolbar((Toolbar) findViewById(R.id.attach_toolbar_2));
    // Attendant departments get a fixed string; all others get their translated name. Either one
    // fills the placeholder of the screen title.
    this.toolbar.setTitle(this.resources.getFormattedString(
            R.string.episode_filter_screen_title,
            Department.isAttendant(filterTitle) ?
                    this.resources.getString(R.string.attendants_who_attend_to_me) :
                    Department.translateName(filterTitle, this.resources)));
  }

  /**
   * The title is set before loading starts, so it is in place when the presenter first calls back.
   */
  private void readIntentExtras() {
    String userId = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name());
    String filterTitle = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
    setupToolbarTitle(filterTitle);
    startFilterLoad(userId, filterTitle);
  }

  /**
   * Builds a new row list on every call and replaces the adapter, so earlier rows are dropped.
   */
  @Override
  public void showOptions(Worker patient, String searchText, List fields, Map options) {
    List<BaseItem> items = new ArrayList<>();
    for (SearchField filterType : (List<SearchField>) fields) {
      // For example, fields [DATE, X] with no factory for X give a DateFilterItem followed by an
      // ExpandableGroupItem for X. That group gets options.get(X), which is null if the map has no
      // entry.
      if (this.filterFactories.containsKey(filterType)) {
        items.add(this.filterFactories.get(filterType).createElement(filterType, searchText));
      } else {
        // Filters without a dedicated factory are shown as expandable option groups
        items.add(new ExpandableGroupItem(this.resources, filterType, patient, searchText, this.presenter, (List) options.get(filterType)));
      }
    }
    this.binding.recyclerView.setAdapter(new ItemAdapter(items));
  }

  @Override
  public void applyColors(int primaryColor, int accentColor) {
    this.toolbar.setColors(primaryColor, accentColor);
  }

  @Override
  public void refresh() {
    // No adapter exists until showOptions has run, so refreshing before then does nothing.
    if (this.binding.recyclerView.getAdapter() != null) {
      this.binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returned result triggers a reload, whatever its request code, result code or data.
    this.presenter.reload();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = ListBinding.inflate(getLayoutInflater());
    setContentView(this.binding.getRoot());
    setupRefreshListener();
    // Must come before readIntentExtras, because presenter.init may call showOptions, which reads
    // filterFactories.
    setupFilterFactories();
    readIntentExtras();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    if (item.getItemId() == android.R.id.home) {
      // The home button submits the filter instead of finishing, unlike the report screen.
      this.presenter.submit();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onPause() {
    this.tracker.release();
    super.onPause();
  }

  @Override
  protected void onResume() {
    // The tracker is shown only once the parcel has been read in onCreate.
    if (this.filterParams != null) {
      this.tracker.showSimpleUpload(this, this.filterParams);
    }
    super.onResume();
  }

  @Override
  public void closeScreen() {
    // Needs an ItemAdapter already set by showOptions; with no adapter, getAdapter returns null
    // and this throws.
    this.binding.recyclerView.getAdapter().notifyDataSetChanged();
    // Position 0 is skipped. With 4 items, positions 1, 2 and 3 are refreshed.
    for (int position = 1; position < this.binding.recyclerView.getAdapter().getItemCount(); position++) {
      ((ItemAdapter) this.binding.recyclerView.getAdapter()).refreshItemAt(position);
    }
  }

  /**
   * Builds the row for one filter type; each implementation uses a different subset of the two
   * arguments.
   */
  private interface FilterElementFactory {
    BaseItem createElement(SearchField filterType, String searchText);
  }

  /**
   * Ignores the search text; the row gets the filter type, presenter and resources.
   */
  private class ElementFilterFactory implements FilterElementFactory {
    @Override
    public BaseItem createElement(SearchField filterType, String searchText) {
      return new ListFilterItem(filterType, PatientFilterActivity.this.presenter, PatientFilterActivity.this.resources);
    }
  }

  private class PetitionFilterFactory implements FilterElementFactory {
    @Override
    public BaseItem createElement(SearchField filterType, String searchText) {
      return new PetitionsFilterItem(filterType, PatientFilterActivity.this.presenter, PatientFilterActivity.this.resources);
    }
  }

  private class DateFilterFactory implements FilterElementFactory {
    @Override
    public BaseItem createElement(SearchField filterType, String searchText) {
      return new DateFilterItem(filterType, PatientFilterActivity.this.presenter, PatientFilterActivity.this.dateFormatter);
    }
  }

  /**
   * Ignores the filter type; only the search text reaches the section title.
   */
  private class OthersFilterFactory implements FilterElementFactory {
    @Override
    public BaseItem createElement(SearchField searchFieldIgnored, String searchText) {
      return new SectionTitleItem(PatientFilterActivity.this.presenter, PatientFilterActivity.this.resources, searchText);
    }
  }

  /**
   * Ignores both arguments, so every VALORATED row is built the same way.
   */
  private class ValoratedFilterFactory implements FilterElementFactory {
    @Override
    public BaseItem createElement(SearchField searchFieldIgnored, String searchText) {
      return new FilterSwitchItem(PatientFilterActivity.this.presenter, PatientFilterActivity.this.resources);
    }
  }
}
