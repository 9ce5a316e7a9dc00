/*
 * Shows one rehabilitation episode as a patient screen, with a toolbar, an overflow menu and
 * bottom tabs that swap fragments in one container. onCreate inflates the layout, wires the
 * toolbar and tabs, reads the episode from the launching Intent, then hands it to presenter10. The
 * presenter answers through ResultView callbacks: onReady installs the tab actions, showResult
 * fills the title, upload view and form row, and setDimensions colours the toolbar and tabs. The
 * fields without initializers are never assigned in this class, so they need values before the
 * onCreate steps that use them.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;
import app.binding.BottomNavBinding;
import app.consultation.ResultPresenter;
import app.data.AppLauncher;
import app.form.ui.PatientRowView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Worker;
import app.ui.ParcelableEpisode;
import app.ui.widgets.BottomNavigationController;
import app.ui3.ToolbarController;
import app.ui4.AllergyListFragment;
import app.ui4.EpisodeDetailFragment;
import app.ui4.EpisodeFilterHost;
import app.ui4.RehabilitationFragment;
import app.ui4.RehabilitationNavigator;
import app.ui4.VisibilityToggleListener;
import app.util2.DataLoadCallback;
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

public class RehabilitationPatientActivity extends RehabilitationPatientActivityBase implements ResultPresenter.ResultView, EpisodeFilterHost {

    private BottomNavBinding binding;

    ToolbarController toolbarView;
    private ParcelableEpisode params;

    RehabilitationNavigator intentParser;
    ResultPresenter presenter10;
    DataLoadCallback callback;
    UploadViewImpl tracker;
    PatientRowView navigator;
    AndroidEnvironment resources;
    private BottomNavigationController viewController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and setupViewController, since both read
        // views from it.
        binding = BottomNavBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        setupToolbar();
        setupViewController();
        // readIntent has to run before initPresenter, which dereferences params to pass the
        // episode on.
        readIntent(getIntent());
        initPresenter();
    }

    private void initPresenter() {
        // A fresh AppLauncher bound to this activity becomes the presenter's loader on every
        // onCreate.
        callback = new AppLauncher(this);
        // The view is set before onReferenceSelected starts work, so any callback it triggers
        // reaches this activity.
        presenter10.setView(this);
        presenter10.setLoader(callback);
        presenter10.onReferenceSelected(params.getEpisode());
    }

    private void showOverviewFragment() {
        // Reached from the nav_patient_allergies tab.
        AllergyListFragment fragment = new AllergyListFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace drops whatever fragment the container held, so only one tab's fragment is
        // attached at a time.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void showDetailsFragment() {
        EpisodeDetailFragment fragment = new EpisodeDetailFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void showNotesFragment() {
        RehabilitationFragment fragment = new RehabilitationFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    // Maps each bottom navigation item id to the action that shows its fragment.
    private HashMap buildMenuActions() {
        HashMap actionMap = new HashMap<>();
        // Keys are boxed menu item ids. The casts make each lambda a Runnable, so the raw map
        // holds Runnables the controller can run.
        actionMap.put(R.id.nav_overlay, (Runnable) () -> showDetailsFragment());
        actionMap.put(R.id.nav_patient_allergies, (Runnable) () -> showOverviewFragment());
        actionMap.put(R.id.nav_patient_records, (Runnable) () -> showNotesFragment());
        return actionMap;
    }

    private void readIntent(Intent intent) {
        // A null result here makes initPresenter fail on params.getEpisode().
        params = intentParser.extractEpisode(intent);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.root_toolbar);
        toolbarView.attachToolbar(toolbar);
        // The title stays blank until showResult sets the patient's full name.
        toolbarView.setTitle("");
        toolbarView.setEndIconListener(new VisibilityToggleListener(binding.placeholder.getRoot()));

        // The search bar's button is reused as the overflow-menu trigger, with its icon swapped.
        binding.searchBar.searchButton.setImageResource(R.drawable.ic_word_more);
        binding.searchBar.searchButton.setOnClickListener(v -> {
            showOverflowMenu(v);
        });
        // The same placeholder root that the end-icon listener receives is attached to navigator.
        navigator.attachView(binding.placeholder.getRoot());
    }

    private void setupViewController() {
        // The tab menu is inflated before the controller is built over the view.
        binding.bottomNav.inflateMenu(R.menu.rehabilitation_patient_tabs);
        this.viewController = new BottomNavigationController(binding.bottomNav, resources);
    }

    private void showOverflowMenu(View view) {
        // The PopupMenu is used only for its MenuInflater. The menu actually shown is the
        // MenuBuilder below.
        PopupMenu wrapper = new PopupMenu(this, view);
        MenuInflater inflater = wrapper.getMenuInflater();

        MenuBuilder menu = new MenuBuilder(this);
        OverflowMenuListener callback = new OverflowMenuListener();
        menu.setCallback(callback);
        inflater.inflate(R.menu.menu_episode_overflow, menu);
        MenuPopupHelper popup = new MenuPopupHelper(this, menu, view);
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
                presenter10.sendResult();
            } else if (item.getItemId() == R.id.menu_action_favorites) {
                presenter10.loadReference();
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
    public void onReady() {
        // Bottom-navigation actions are installed only once the presenter calls onReady, so
        // tabs do nothing before then. Each call rebuilds the map and shows the records tab again.
        viewController.setItemSelectedListener(buildMenuActions());
        showNotesFragment();
    }

    @Override
    public void setSelectedStatuses(List strings) {

    }

    @Override
    public void applyFilters(FormField patient, Booking episode, Encounter checkback, Worker summary) {
        // The checkback argument is ignored. The form row is built from the booking and its
        // appointment, with the fixed arguments false, -1 and null.
        navigator.showForm(summary, patient, episode, episode.getAppointment(), false, -1, null);
    }

    @Override
    public void setSortOptions(List list) {

    }

    @Override
    public void setFavoritesOnly(boolean favoritesOnly) {

    }

    @Override
    public void showResult(Worker summary, FormField detail, Booking summary2) {
        // The upload view shown here is released in onPause and shown again in onResume while the
        // presenter still holds a booking.
        tracker.showUploadWithMedia(this, detail, summary2, summary2.getAppointment());
        toolbarView.setTitle(summary2.getFullName());
        navigator.showForm(summary, detail, summary2, summary2.getAppointment(), false, -1, null);
    }

    @Override
        public void setDimensions(int total, int completed) {
        // Both counts colour the toolbar, but only total reaches the tab colours.
        toolbarView.setColors(total, completed);
        viewController.setItemColors(total);
    }

    @Override
    public Encounter getCheckListData() {
        // The getters read live from presenter10, and nothing is cached in the activity.
        return presenter10.getAppointment();
    }

    @Override
    public FormField getFormDetails() {
        return presenter10.getField();
    }

    @Override
    public Booking getFormSummary() {
        return presenter10.getBooking();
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
        return presenter10.getDimensions();
    }

    @Override
    public String getQuery() {
        return presenter10.getKey();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home goes through the back dispatcher, so any registered back callbacks run as they
            // would for a system back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearFilters() {

    }

    @Override
    protected void onPause() {
        // Released before super.onPause, on every pause, not only when finishing.
        tracker.release();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Until the presenter holds a summary, nothing is shown here. The first resume after
        // onCreate normally skips this, and showResult shows the upload view instead.
        if (presenter10.getBooking() != null) {
            tracker.showUploadWithMedia(
                    this,
                    presenter10.getField(),
                    presenter10.getBooking(),
                    presenter10.getBooking().getAppointment());
        }
        super.onResume();
    }
}
