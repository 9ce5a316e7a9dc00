/*
 * Shows one SNP patient chart with the same toolbar, overflow menu and bottom-tab layout, driven
 * by ChartLauncher. The launching Intent is wrapped in intentHolder, which becomes the presenter's
 * repository, and openChart starts the load. The presenter answers with onChartReady (installs
 * tabs, shows records), onChartData (title and form row) and onProgress (colours, plus a
 * Dimensions kept for getSearchState). Home is delegated to presenter.navigateBack, and the upload
 * view is not touched here.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;
import app.binding.BottomNavBinding;
import app.consultation.ChartLauncher;
import app.data.AppLauncher;
import app.form.ui.PatientRowView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Worker;
import app.ui.widgets.BottomNavigationController;
import app.ui3.ToolbarController;
import app.ui4.AllergyListFragment;
import app.ui4.EpisodeDetailFragment;
import app.ui4.EpisodeFilterHost;
import app.ui4.SnpPatientArgs;
import app.ui4.SnpPatientFragment;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;

import java.util.HashMap;
import java.util.List;

public class SnpPatientActivity extends SnpPatientActivityBase implements ChartLauncher.LaunchListener, EpisodeFilterHost {

    BottomNavBinding binding;

    ToolbarController toolbarView;
    SnpPatientArgs intentHolder;
    ChartLauncher presenter;
    UploadViewImpl tracker;
    PatientRowView navigator;
    AppLauncher callback;
    AndroidEnvironment resources;
    private BottomNavigationController viewController;
    private Dimensions filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomNavBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        setupToolbar();
        setupViewController();
        readIntent(getIntent());
    }

    private void readIntent(Intent intent) {
        // The holder must hold the Intent before it becomes the repository that openChart reads
        // from.
        intentHolder.setIntent(intent);
        presenter.setRepository(intentHolder);
        // The injected AppLauncher field serves as the error view. It is not created in this
        // class.
        presenter.setErrorView(callback);
        // The listener is set before openChart so any callback it triggers reaches this activity.
        presenter.setListener(this);
        presenter.openChart();
    }

    private void showOverviewFragment() {
        AllergyListFragment fragment = new AllergyListFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments go into snp_fragment_container, and replace keeps only one attached at a time.
        transaction.replace(R.id.snp_fragment_container, fragment);
        transaction.commit();
    }

    private void showDetailsFragment() {
        EpisodeDetailFragment fragment = new EpisodeDetailFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.snp_fragment_container, fragment);
        transaction.commit();
    }

    private void showNotesFragment() {
        SnpPatientFragment fragment = new SnpPatientFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.snp_fragment_container, fragment);
        transaction.commit();
    }

    // Maps each bottom navigation item id to the action that shows its fragment.
    private HashMap buildMenuActions() {
        HashMap actionMap = new HashMap<>();
        // Keys are boxed menu item ids and values are Runnables. The controller runs the entry for
        // the tapped item.
        actionMap.put(R.id.nav_snp_records, (Runnable) () -> showNotesFragment());
        actionMap.put(R.id.nav_snp_allergies, (Runnable) () -> showOverviewFragment());
        actionMap.put(R.id.nav_overlay, (Runnable) () -> showDetailsFragment());
        return actionMap;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.root_toolbar);
        toolbarView.attachToolbar(toolbar);
        toolbarView.setTitle("");
        toolbarView.setEndIconListener(new VisibilityToggleListener(binding.placeholder.getRoot()));
        binding.searchBar.searchButton.setImageResource(R.drawable.ic_word_more);
        binding.searchBar.searchButton.setOnClickListener(v -> {
            showOverflowMenu(v);
        });
        navigator.attachView(binding.placeholder.getRoot());
    }

    private void setupViewController() {
        // The tab menu is inflated before the controller is built over the view.
        binding.bottomNav.inflateMenu(R.menu.snp_patient_tabs);
        this.viewController = new BottomNavigationController(binding.bottomNav, resources);
    }

    private void showOverflowMenu(View view) {
        PopupMenu wrapper = new PopupMenu(SnpPatientActivity.this, view);
        MenuInflater inflater = wrapper.getMenuInflater();

        MenuBuilder menu = new MenuBuilder(SnpPatientActivity.this);
        OverflowMenuListener callback = new OverflowMenuListener();
        menu.setCallback(callback);
        inflater.inflate(R.menu.menu_episode_overflow, menu);
        MenuPopupHelper popup = new MenuPopupHelper(SnpPatientActivity.this, menu, view);
        // MenuPopupHelper allows forcing item icons to show, which a plain PopupMenu does not.
        popup.setForceShowIcon(true);
        popup.show();
    }

    private class OverflowMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Only these two ids do anything, and the method returns false whichever item was
            // picked.
            if (item.getItemId() == R.id.menu_action_assigned) {
                presenter.launchActivity();
            } else if (item.getItemId() == R.id.menu_action_favorites) {
                presenter.showError();
            }
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    @Override
    public List getSelectedFilters() {
        return null;
    }

    @Override
    public void setFilters(List filters) {

    }

    @Override
    public List getStatusOptions() {
        return null;
    }

    @Override
    public void onChartReady() {
        // Tabs do nothing until the presenter calls onChartReady. Each call rebuilds the map and
        // switches back to the records tab.
        viewController.setItemSelectedListener(buildMenuActions());
        showNotesFragment();
    }

    @Override
    public void setSelectedStatuses(List strings) {

    }

    @Override
    public void applyFilters(FormField patient, Booking episode, Encounter checkback, Worker summary) {

    }

    @Override
    public void setSortOptions(List list) {

    }

    @Override
    public void setFavoritesOnly(boolean favoritesOnly) {

    }

    @Override
    public void onChartData(Worker summary, FormField detail, Booking summary2) {
        // The title stays blank from setupToolbar until this sets the patient's full name.
        toolbarView.setTitle(summary2.getFullName());
        navigator.showForm(summary, detail, summary2, summary2.getAppointment(), false, -1, null);
    }

    @Override
    public void onProgress(int total, int completed) {
        // A new Dimensions is stored on every call, so getSearchState returns null before the
        // first onProgress and the latest counts afterwards. For example, onProgress(8, 3) stores
        // Dimensions(8, 3).
        this.filter = new Dimensions(total, completed);
        toolbarView.setColors(total, completed);
        // Only total reaches the tab colours, while the toolbar gets both counts.
        viewController.setItemColors(total);
    }

    @Override
    public Encounter getCheckListData() {
        // These read the presenter's current state on each call, and nothing is cached here.
        return presenter.getEpisode();
    }

    @Override
    public FormField getFormDetails() {
        return presenter.getPatient();
    }

    @Override
    public Booking getFormSummary() {
        return presenter.getAppointment();
    }

    @Override
    public boolean isMineOnly() {
        return false;
    }

    @Override
    public List getSelectedItems() {
        return null;
    }

    @Override
    public Dimensions getSearchState() {
        return filter;
    }

    @Override
    public String getQuery() {
        // This dereferences the presenter's episode, so a call made while it is still null throws
        // NullPointerException.
        return presenter.getEpisode().getName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is handed to the presenter instead of the back dispatcher, so registered back
            // callbacks are not run here.
            presenter.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearFilters() {

    }
}
