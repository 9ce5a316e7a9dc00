/*
 * Lists an episode's documents in a paged list and reports back whether any opened screen changed
 * something. onCreate attaches the toolbar and hands the episode id and title from the launch
 * intent to the presenter. It then registers reloadTasks with the action runner and installs an
 * endless-scroll listener that asks for further pages. The presenter fills the screen through the
 * DocumentView callbacks: showDocuments replaces the list and addDocuments appends to it. A child
 * screen reporting a change sets refreshNeeded and refreshes the presenter, and reloadTasks passes
 * that flag to the presenter.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.ListScreenBinding3;
import app.consultation.DocumentPresenter;
import app.events.SyncCallbacks;
import app.form.ui.EpisodeListAdapter;
import app.form.ui.FormView;
import app.login.ActionRunner;
import ui.dialog.DialogFactory;
import app.ui.uploads.EndlessScrollListener;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util2.DateSpanFactory;

import java.util.List;

public class OtherPatientTasksActivity extends OtherPatientTasksActivityBase implements DocumentPresenter.DocumentView {

    ToolbarController toolbarController;
    FormView formView;
    DocumentPresenter presenter;
    AndroidEnvironment environment;
    UploadViewImpl uploadView;
    DialogFactory dialogFactory;
    DateSpanFactory dateSpanFactory;
    SyncCallbacks syncCallbacks;
    ActionRunner actionRunner;

    private ListScreenBinding3 binding;
    /**
     * Set true only in handleResult and never cleared. reloadTasks forwards it to the presenter.
     */
    private boolean refreshNeeded = false;
    /**
     * showError passes this launcher to the sync callbacks, and any screen started through it
     * returns to handleResult.
     */
    private final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), OtherPatientTasksActivity.this::handleResult);

    private void initPresenter() {
        String episodeId = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        String title = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name());
        presenter.setView(this);
        presenter.initialize(episodeId, title, environment);

    }

    private void setupRefresh() {
        actionRunner.runWhenReady(this, OtherPatientTasksActivity.this::reloadTasks);
    }

    private void reloadTasks() {
        // setRefreshing on this view is what writes such a flag into the result and closes the
        // screen.
        presenter.setRefreshing(refreshNeeded);
    }

    private void handleResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The flag stays set once any child reports a change, so a later reply cannot clear
            // it.
            boolean changed = result.getData().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_1.name(), false);
            if (changed) {
                refreshNeeded = true;
                presenter.refresh();
            }
        }
    }

    @Override
    public void showDocuments(List items) {
        binding.emptyText.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, so items shown earlier are dropped. The presenter
        // is passed to the adapter along with the items.
        final EpisodeListAdapter listAdapter = new EpisodeListAdapter(environment, dateSpanFactory, items, presenter);
        binding.listView.setAdapter(listAdapter);
    }

    @Override
    public void showTitle(String title, int categoryColor) {
        toolbarController.setTitle(title);
        toolbarController.setColors(categoryColor, -1);
    }

    @Override
    public void addDocuments(List items) {
        // Appends to the current adapter. Before the first showDocuments there is none, so the
        // items are dropped.
        EpisodeListAdapter adapter = (EpisodeListAdapter) binding.listView.getAdapter();
        if (adapter != null) {
            adapter.addItems(items);
        }
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ListScreenBinding3.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        toolbarController.attachToolbar(binding.toolbar.getRoot());
        initPresenter();
        setupRefresh();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        binding.listView.addItemDecoration(dividerItemDecoration);
        // The cast needs the list's layout manager to be a LinearLayoutManager, otherwise onCreate
        // throws ClassCastException.
        binding.listView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.listView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The progress bar is hidden on every callback, whether or not a fetch follows.
                OtherPatientTasksActivity.this.hideLoading();
                // A fetch is scheduled only on an exact match: page 2 with 20 items schedules one,
                // while page 2 with 17 items does not.
                if (totalItemsCount == 10 * page) {
                    OtherPatientTasksActivity.this.presenter.scheduleFetch(page);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            reloadTasks();
            // finish is called here directly, so Up closes the screen even if the presenter never
            // calls back setRefreshing.
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Reuses the launch intent as the result data, so the caller gets its own extras back with
        // ACTIVITY_PARAM_1 replaced by the flag.
        Intent result = getIntent();
        result.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), refresh);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showEmpty() {
        // showEmpty and showDocuments toggle the same two views in opposite directions.
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message, int code) {
        // Delegates to the sign-in failure handler with resultLauncher, so any reply is checked
        // for a change flag in handleResult.
        syncCallbacks.onSignInFailed(resultLauncher, message, code);
    }
}
