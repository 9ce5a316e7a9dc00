/*
 * Shows a searchable, paged list of options and returns the one passed to showError as this
 * activity's result. onCreate inflates the layout and makes the presenter the search bar's query
 * listener. It then binds the presenter to this view, starts it with values from the launching
 * intent, and installs an endless-scroll listener that asks the presenter for further pages. After
 * that the presenter drives the screen through the view callbacks: appendItems installs a new
 * adapter, showItems adds to it, and the loading methods toggle two progress views.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import conversation.adapters.AutoTextActivityLauncher;
import conversation.adapters.TextItemAdapter;
import app.appointments.AppointmentSearchPresenter;
import app.ui3.SearchInputController;
import app.binding.ProgressListBinding2;
import app.events.ResourceProvider;
import app.items.adapter.ItemAdapter;
import app.model3.SelectOption;
import kit.parcelable.ReferenceParcelable;
import app.ui.uploads.EndlessScrollListener;
import app.ui2.RecyclerViewHelper;
import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

public class AutoTextActivity extends AutoTextActivityBase implements AppointmentSearchPresenter.AppointmentListView {
    private ProgressListBinding2 binding;
    /**
     * The package-private collaborators are not assigned in this class, and onCreate uses them, so
     * they must be set before onCreate runs.
     */
    AppointmentSearchPresenter presenter;
    ResourceProvider resources;
    UploadViewImpl uploadView;
    AutoTextActivityLauncher launcher;
    SearchInputController searchInputController;


    private void setupScrollListener() {
        // Existing listeners are removed first, so calling this again leaves a single
        // endless-scroll listener. The list's layout manager must be a LinearLayoutManager for the
        // cast.
        binding.list.clearOnScrollListeners();
        binding.list.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.list.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                int currentAdapterSize = (binding.list.getAdapter() != null && binding.list.getAdapter() instanceof ItemAdapter) ?
                        ((ItemAdapter) binding.list.getAdapter()).getItems().size() : 0;
                // The current adapter size is subtracted only when the adapter is an ItemAdapter;
                // otherwise it counts as 0. For example, with a non-ItemAdapter on page 2 and 80
                // items in total, 80 - 0 equals 2 * 40, so page 2 is requested. With 79 items
                // nothing is requested.
                if (totalItemsCount - currentAdapterSize == (page * 40)) { // 40 items per page
                    presenter.requestPage(page);
                }
            }
        });
    }

    private void setupSearch() {
        searchInputController.bindFormBarWithScanner(binding.overlay, new SearchInputController.SearchState(true, false, false), null, this);
        searchInputController.setQueryListener(presenter);
        searchInputController.setHintRes(R.string.hint_search_appointments);
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.progressSecond.setVisibility(View.GONE);
    }

    @Override
    public void applyColors(int color, int colorPrimaryDark) {
        // Besides recolouring the search bar, this shows the upload view for the presenter's
        // current session.
        uploadView.showSimpleUpload(this, presenter.getSession());
        searchInputController.applyColors(color, colorPrimaryDark);
    }

    @Override
    public void showError(SelectOption o) {
        Intent data = new Intent();
        // The chosen option is stored under the same extra key that
        // ConversationActivity.onSelectionResult reads back.
        data.putExtra("BasicElementWithIdAndNameParcelable", new ReferenceParcelable(o));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showItems(List options) {
        // Items are dropped until appendItems has installed an adapter. The cast requires that
        // adapter to be a TextItemAdapter.
        TextItemAdapter adapter = (TextItemAdapter) binding.list.getAdapter();
        if (adapter != null) {
            adapter.appendItems(options);
        }
    }

    @Override
    public void showSearching() {
        binding.progressSecond.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupSearch();
        // The view is set before init, so any callback the presenter makes during init reaches
        // this activity.
        presenter.setView(this);
        presenter.init(launcher.getResult(getIntent()), launcher.getExtraText());
        setupScrollListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadView.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause releases the upload view; it is shown again here only once the presenter has a
        // session.
        if (presenter.getSession() != null) {
            uploadView.showSimpleUpload(this, presenter.getSession());
        }
    }

    @Override
    public void appendItems(List items) {
        // Each call installs a new adapter holding only these items. The decoration count check
        // adds the divider only once, however often this runs.
        binding.list.setAdapter(new TextItemAdapter(resources, items, presenter));
        if (binding.list.getItemDecorationCount() == 0) {
            final RecyclerViewHelper viewHelper = new RecyclerViewHelper(this, binding.list);
            viewHelper.addDivider();
        }
    }
}
