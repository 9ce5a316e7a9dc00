/*
 * Screen that lists the elements or patients for a single filter category and loads further pages
 * on scroll. onCreate registers the refresh action, the endless scroll listener and the divider,
 * then reads the extras. From them it chooses between a search bar in the header and a titled
 * toolbar in the footer layout, and then starts the presenter's fetch. The presenter drives the
 * screen through the SeparateFilterScreen callbacks: it swaps in element or patient adapters,
 * appends further pages, shows an empty-state text and toggles the loading and progress bars.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.binding.LoadingListBinding2;

import app.filter.ElementsFilterPresenter;
import app.filter.SeparateFilterScreen;

import app.login.ActionRunner;

import app.model3.Department;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.SearchField;
import app.model3.ServiceCategory;

import app.ui.uploads.EndlessScrollListener;

import app.ui2.Navigator;

import app.ui3.SearchInputController;
import app.ui3.ToolbarController;

import com.zenvemex.iycp.R;
import upload.UploadViewImpl;

import app.view.ElementAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import java.util.Objects;

import java.util.List;

public class SeparateListOfPatientFilterByElementsActivity extends SeparatePatientFilterBaseActivity
    implements SeparateFilterScreen {
  ActionRunner refreshRegistrar;
  ActivityNavigatorImpl repository;
  AndroidEnvironment resources;
  ElementsFilterPresenter presenter;
  ToolbarController toolbar;
  SearchInputController scrollIndicator;
  Navigator extrasReader;
  UploadViewImpl tracker;
  private FormField filterParams;
  private LoadingListBinding2 binding;

  /**
   * True for doctors only in the emergency room, and for therapists and treatments anywhere. For
   * example, DOCTORS outside the emergency room gives false, so the toolbar is used.
   */
  private boolean isDoctorFilter(String organization, ServiceCategory role) {
    return (Department.isEmergencyRoom(organization) && role == ServiceCategory.DOCTORS)
            || (role == ServiceCategory.THERAPISTS)
            || (role == ServiceCategory.TREATMENTS);
  }

  private void setupScrollListener() {
    RecyclerView itemList = this.binding.itemList;
    // The cast requires the list's layout manager to be a LinearLayoutManager.
    itemList.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) itemList.getLayoutManager()) {
      @Override
      public void onLoadMore(int pageNumber, int itemCount, RecyclerView view) {
        // The progress bar is hidden on every load-more event, even when no further page is
        // requested.
        SeparateListOfPatientFilterByElementsActivity.this.hideProgress();
        // Pages hold 50 items; a short page means there is nothing more to load
        if (itemCount == pageNumber * 50) {
          SeparateListOfPatientFilterByElementsActivity.this.presenter.loadNextPage(pageNumber);
        }
      }
    });
  }

  private void loadItems(String searchText, String userId, ServiceCategory role) {
    presenter.fetch(searchText, userId, repository, role, this);
  }

  private void setupRefreshListener() {
    ElementsFilterPresenter listPresenter = this.presenter;
    // Fails at setup if the presenter was not assigned; the lambda keeps this instance.
    Objects.requireNonNull(listPresenter);
    this.refreshRegistrar.run(this, () -> {
      listPresenter.reload();
    });
  }

  private void setupDecoration() {
    // Orientation 1 is vertical, which matches a vertical list.
    DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
    this.binding.itemList.addItemDecoration(decoration);
  }

  private void reloadData() {
    this.presenter.reload();
  }

  /**
   * Only one of the two bars is made visible, and applyColors relies on that visibility to decide
   * what to recolor.
   */
  private void setupContentState(String organization, ServiceCategory role) {
    if (isDoctorFilter(organization, role)) {
      // The four SearchState flags are passed as given.
      this.scrollIndicator
          .bindFormBar(this.binding.headerLayout,
              new SearchInputController.SearchState(true, false, false, false));
      this.scrollIndicator.setQueryListener(this.presenter);
      // Going back from the search bar reloads the list.
      this.scrollIndicator.setBackAction(() -> {
        reloadData();
      });
      this.binding.headerLayout.getRoot().setVisibility(View.VISIBLE);
    } else {
      // In this branch the search bar is never bound, and the title comes from the role's title
      // resource.
      this.toolbar.attachToolbar((Toolbar) findViewById(R.id.attach_toolbar));
      this.toolbar.setTitle(this.resources.getString(role.getTitleRes()));
      this.binding.footerLayout.getRoot().setVisibility(View.VISIBLE);
    }
  }

  private void readIntentExtras() {
    // Index 0 is the organization, 1 the search text, 2 the role ordinal as an Integer or null,
    // and 3 an ItemParcel.
    final List<?> params = extrasReader.extractParams(getIntent());
    String organization = (String) params.get(0);
    String searchText = (String) params.get(1);
    // A null ordinal falls back to the first ServiceCategory constant. An ordinal outside the
    // range throws.
    ServiceCategory role = params.get(2) != null ? ServiceCategory.values()[(Integer)params.get(2)] : ServiceCategory.values()[0];
    // Set here so that onResume, which runs after onCreate, finds it and shows the tracker.
    this.filterParams = ((ItemParcel) params.get(3)).getItem();
    setupContentState(organization, role);
    // The organization string is passed as the userId argument of loadItems.
    loadItems(searchText, organization, role);
  }

  /**
   * Replaces any previous adapter and undoes the empty state that showError set.
   */
  @Override
  public void showPatients(SearchField filterType, List bookings) {
    this.binding.emptyText.setVisibility(View.GONE);
    this.binding.itemList.setVisibility(View.VISIBLE);
    this.binding.itemList
        .setAdapter(new PatientListAdapter(filterType, bookings, this.resources, this.presenter));
  }

  @Override
  public void showError(ServiceCategory role) {
    this.binding.emptyText.setVisibility(View.VISIBLE);
    this.binding.itemList.setVisibility(View.GONE);
    // A subtitle id of 0 means there is none, so the empty text keeps whatever it had.
    if (role.getSubtitleRes() != 0) {
      this.binding.emptyText.setText(role.getSubtitleRes());
    }
  }

  @Override
  public void updatePatients(List patients) {
    // Later pages are appended only to a PatientListAdapter set by showPatients; with no adapter
    // set, nothing happens.
    PatientListAdapter adapter = (PatientListAdapter) this.binding.itemList.getAdapter();
    if (adapter != null) {
      adapter.addPatients(patients);
    }
  }

  @Override
  public void hideLoading() {
    this.binding.loadingBar.setVisibility(View.GONE);
  }

  /**
   * Recolors only the bar that setupContentState made visible.
   */
  @Override
  public void applyColors(int primaryColor, int accentColor) {
    if (this.binding.footerLayout.getRoot().getVisibility() == View.VISIBLE) {
      this.toolbar.setColors(primaryColor, accentColor);
    }

    if (this.binding.headerLayout.getRoot().getVisibility() == View.VISIBLE) {
      this.scrollIndicator.applyColors(primaryColor, accentColor);
    }
  }

  @Override
  public void showProgress() {
    this.binding.progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Unlike showPatients, this leaves the empty-text and list visibility unchanged.
   */
  @Override
  public void showElements(List elements, SearchField filterType) {
    this.binding.itemList.setAdapter(new ElementAdapter(elements, filterType, this.resources, this.presenter));
  }

  @Override
  public void hideProgress() {
    this.binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    this.binding.loadingBar.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = LoadingListBinding2.inflate(getLayoutInflater());
    setContentView(this.binding.getRoot());
    setupRefreshListener();
    setupScrollListener();
    setupDecoration();
    readIntentExtras();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    if (item.getItemId() == android.R.id.home) {
      // The home button reloads the list instead of finishing the screen.
      presenter.reload();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onPause() {
    // The tracker is released before the superclass pause runs.
    tracker.release();
    super.onPause();
  }

  @Override
  protected void onResume() {
    if (this.filterParams != null) {
      this.tracker.showSimpleUpload(this, this.filterParams);
    }
    super.onResume();
  }
}
