/*
 * Shows the active-episodes list inside a parent fragment and acts as the view for an injected
 * ListPresenter. onCreateView inflates the binding and reads the parent host, sets up the divider
 * and sticky header, then passes the host's values to the presenter and starts a load. The
 * presenter answers in one of two modes: grouped task sections shown through ItemAdapter with
 * sticky headers, or a flat patient list shown through EpisodeListAdapter. Each mode installs its
 * own pull-to-refresh action and scroll-paging listener. lastSections keeps the latest grouping so
 * that an appended page can continue the previous final section.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.ActiveEpisodesListBinding;
import app.events.SyncCallbacks;
import app.form.ui.EpisodeListAdapter;
import app.form.ui.FormItem;
import app.form.ui.FormListener;
import app.items.adapter.ItemAdapter;
import app.ui.uploads.EndlessScrollListener;
import app.model3.Department;
import app.model3.SearchFilter;
import app.model3.Task;
import app.model3.TaskList;
import app.patient.ListPresenter;
import app.util2.ActivityParam;
import app.util2.DateSpanFactory;
import ui.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ActiveEpisodesFragment extends HiltActiveEpisodesFragment implements ListPresenter.ListView, FormListener {

    @Inject
    DateSpanFactory episodeFormatter;

    @Inject
    DialogFactory dataProvider;

    @Inject
    ListPresenter presenter;

    @Inject
    AndroidEnvironment resources;

    @Inject
    SyncCallbacks navigator;

    /**
     * registerForActivityResult has to be called before the fragment is created, so it runs in a
     * field initializer; each result is handed to handleActivityResult.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(result));

    /**
     * Set in onCreateView by casting getParentFragment(), so the parent must implement
     * PatientListHost or the cast throws ClassCastException.
     */
    private PatientListFragment.PatientListHost parentListener;

    private ActiveEpisodesListBinding binding;

    /**
     * Grouping from the latest full load or appended page; showSelection compares its last key
     * with the first new key to decide whether to reuse a header.
     */
    private Map<String, List<Task>> lastSections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ActiveEpisodesListBinding.inflate(inflater, container, false);
        // This must be set before bindPresenter, which reads the filter, list type and query from
        // the host.
        parentListener = (PatientListFragment.PatientListHost) getParentFragment();
        setupDecorations();
        setupRefresh();
        bindPresenter();
        return binding.getRoot();
    }

    @Override
    public SearchFilter summaryState() {
        return parentListener.getFilter();
    }

    /**
     * Section mode refreshes with reloadArea; setting a listener replaces the previous one, so the
     * two setup methods switch between modes.
     */
    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(presenter::reloadArea);
    }

    private void setupReload() {
        binding.refreshLayout.setOnRefreshListener(presenter::reloadAll);
    }

    private void setupPagingScrollListener() {
        // Old listeners are cleared so switching modes never leaves two paging listeners firing.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(
                (LinearLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                hideProgress();
                ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
                // Header rows are subtracted so that only task rows count. A page is requested
                // only when that count is exactly page * 10, meaning every earlier page came back
                // full. Example: page 2 with 23 items, 3 of them headers, gives 20, which equals
                // 20, so loadFirstPage(2) runs; with 21 task rows no further page is requested.
                var index1 = adapter != null ? adapter.getHeaderItems().size() : 0;
                var index2 = totalItemsCount - index1;
                if (index2 == (page * 10)) {
                    presenter.loadFirstPage(page);
                }
            }
        });
    }

    private void setupScrollListener() {
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(
                (LinearLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                hideProgress();
                // Flat mode has no header rows, so the raw count is used; for example, page 3 with
                // 30 items calls loadPage(3).
                if (totalItemsCount == (page * 10)) {
                    presenter.loadPage(page);
                }
            }
        });
    }

    private void bindPresenter() {
        // The host's values are copied into the presenter and the view is attached before
        // loadForType(false) starts the first load; onRefresh passes true instead.
        presenter.setFilter(parentListener.getCurrentUser());
        presenter.attachView(this);
        presenter.setListType(parentListener.getListType());
        presenter.setQuery(parentListener.getSearchQuery());
        presenter.loadForType(false);
    }

    @Override
    public Department currentUser() {
        return parentListener.getSortOption();
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showResult(TaskList sections, int currentItems) {
        binding.titleText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        setupRefresh();
        binding.refreshLayout.setRefreshing(false);
        showSections(sections);
        parentListener.setCurrentPage(currentItems);
    }

    @Override
    public void showSelection(TaskList sections) {
        // Appends a further page to the existing sectioned adapter. Only the first new key is
        // compared with the last key of the previous grouping. If they match, its rows reuse the
        // header of the adapter's final item, so the section continues without a second header.
        // Example: previous keys [A, B] and new keys [B, C] give B rows under the existing B
        // header and a new header for C.
        Map<String, List<Task>> newSections = sections.groupByCompletion(resources);
        ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {

            var newKeys = new ArrayList<>(newSections.keySet());
            var lastKeys = new ArrayList<>(lastSections.keySet());

            EpisodeHeaderItem header;

            for (int i = 0, size = newKeys.size(); i < size; i++) {
                String key = newKeys.get(i);
                if ((i == 0) && lastKeys.get(lastKeys.size() - 1).equals(key)) {
                    header = (EpisodeHeaderItem) ((FormItem) adapter.getItems().get(adapter.getItems().size() - 1)).getHeader();
                } else {
                    header = new EpisodeHeaderItem(key, presenter, dataProvider);
                }

                List<Task> tasks = newSections.get(key);
                if (tasks == null) {
                    continue;
                }

                for (Task task : tasks) {
                    // Each task is inserted at the current end of the adapter, so rows keep the
                    // order of the map's keys and lists.
                    adapter.addItemToSection(new FormItem(header, task, resources, episodeFormatter, presenter), header, adapter.getItems().size());
                }
            }
        }
        // Replaced even when no adapter is set, so the next page compares against this grouping.
        lastSections = newSections;
    }

    @Override
    public void showPatients(List patients) {
        binding.titleText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        setupReload();
        binding.refreshLayout.setRefreshing(false);
        setupScrollListener();
        EpisodeListAdapter adapter = new EpisodeListAdapter(resources, episodeFormatter, patients, presenter);
        binding.recyclerView.setAdapter(adapter);
        parentListener.setCurrentPage(-1);
    }

    @Override
    public void showSearchResults(List patients) {
        // Appends to the current adapter, which the cast expects to be the EpisodeListAdapter
        // installed by showPatients.
        EpisodeListAdapter adapter = (EpisodeListAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.addItems(patients);
        }
    }

    @Override
    public void showMessage(String message, int requestCode) {
        // resultLauncher is passed along so that the started activity reports back to
        // handleActivityResult.
        navigator.onSignInFailed(resultLauncher, message, requestCode);
    }

    @Override
    public void clearFilters() {
        Toast.makeText(getContext(), presenter.buildTitle(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        presenter.loadForType(true);
    }

    private void showSections(TaskList sections) {
        Map<String, List<Task>> map = sections.groupByCompletion(resources);
        // Stored so that a later showSelection can continue the last section of this grouping.
        lastSections = map;
        List<FormItem> formItems = buildHeaderItems(map);
        ItemAdapter adapter = new ItemAdapter(formItems);
        adapter.setDisplayHeaders(true);
        adapter.setStickyHeaders(true, binding.header);
        binding.recyclerView.setAdapter(adapter);
        // Installed after setAdapter so the paging listener reads the header count from the new
        // adapter.
        setupPagingScrollListener();
    }

    @Override
    public void showEmpty() {
        binding.refreshLayout.setRefreshing(false);
        binding.titleText.setText(resources.getString(R.string.empty_list));
        binding.titleText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        parentListener.setCurrentPage(-1);
    }

    /**
     * Creates one header per key, shared by all of that key's task rows; keys whose list is null
     * are skipped, and rows follow the map's iteration order.
     */
    private List<FormItem> buildHeaderItems(Map<String, List<Task>> map) {
        List<FormItem> list = new ArrayList<>();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            EpisodeHeaderItem header = new EpisodeHeaderItem(key, presenter, dataProvider);
            List<Task> tasks = map.get(key);
            if (tasks == null) {
                continue;
            }
            for (Task task : tasks) {
                list.add(new FormItem(header, task, resources, episodeFormatter, presenter));
            }
        }
        return list;
    }

    private void setupDecorations() {
        // binding.header is the same view that showSections passes to the adapter as the sticky
        // header.
        binding.header.bindTaskData(dataProvider, presenter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    private void handleActivityResult(ActivityResult result) {
        // Reloads only when the result is RESULT_OK, data is present and the ACTIVITY_PARAM_1
        // extra is true; a missing extra counts as false.
        if ((result.getResultCode() == Activity.RESULT_OK)
                && (result.getData() != null)
                && (result.getData().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_1.name(), false))) {
            presenter.reloadArea();
        }
    }
}
