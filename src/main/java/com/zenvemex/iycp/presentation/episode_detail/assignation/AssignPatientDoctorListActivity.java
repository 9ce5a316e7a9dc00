/*
 * Screen that lists doctors for an assignment, filters them as the user types, loads more on
 * scroll and returns the tapped doctor to its caller. onCreate inflates the layout and wires the
 * search bar to the presenter. It then reads the patient and the two doctors from the launching
 * intent into the presenter and starts it. The presenter answers through the AssignView methods
 * below to show loading, results, extra pages or to close. Its collaborators arrive through
 * package-visible fields that AssignActivityInjector sets.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import app.login.ActionRunner;

import app.ui3.SearchInputController;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingListBinding2;

import app.events.ResourceProvider;

import app.assignation.AssignRouter;

import upload.UploadViewImpl;

import app.ui.uploads.EndlessScrollListener;

import app.util2.ActivityParam;

import java.util.List;

import app.model3.GroupedItem;
import app.model3.Dimensions;

import kit.parcelable.CatalogItemParcelable;

public class AssignPatientDoctorListActivity extends InjectableActivity implements AssignPresenter.AssignView
{
    private LoadingListBinding2 binding;
    UploadViewImpl uploadView;
    AssignPresenter presenter;
    SearchInputController searchInput;
    AssignRouter router;
    ResourceProvider resourceProvider;
    ActionRunner actionRunner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = LoadingListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupSearchInput();

        setupActionRunner();

        bindArguments();

        setupList();
    }

    private void setupSearchInput()
    {
        // Of the search bar's text callbacks, the presenter acts only on the secondary one, so
        // that field alone drives the search.
        searchInput.bindFormBar(binding.headerLayout, new SearchInputController.SearchState(true, false, false, false));
        searchInput.setQueryListener(presenter);
        // The search bar's back arrow and the toolbar home item both close through the presenter.
        // That path calls finish without setResult, so the caller gets RESULT_CANCELED.
        searchInput.setBackAction(this::handleBack);
        binding.headerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void handleBack()
    {
        presenter.close();
    }

    private void setupActionRunner()
    {
        actionRunner.run(this, presenter::close);
    }

    private void setupList()
    {
        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        binding.itemList.addItemDecoration(divider);

        addScrollListener();
    }

    private void addScrollListener()
    {
        // The cast expects the list to already have a LinearLayoutManager. Any other manager type
        // throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.itemList.getLayoutManager();

        binding.itemList.addOnScrollListener(new EndlessScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
            {
                // The small paging spinner is hidden first, and presenter.loadMore shows it again
                // when a page is really requested. For example, on page 2 with 100 items loaded,
                // page 2 is requested. With 87 items, the last page came back short, so nothing
                // more is fetched.
                hideLoadingMore();

                // Only request another page while every loaded page was full (50 items each)
                if (totalItemsCount == (page * 50))
                    presenter.onLoadMore(page);
            }
        });
    }

    private void bindArguments()
    {
        presenter.setPatient(router.readPatient(getIntent()));
        presenter.setSecondDoctor(router.readSecondDoctor(getIntent()));
        presenter.setFirstDoctor(router.readFirstDoctor(getIntent()));
        // start() must come after setView and the three setters, because it loads details using
        // the patient and both doctors and reports back through the view.
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;

        if (item.getItemId() == android.R.id.home)
        {
            presenter.close();
            result = true;
        }
        else
            result = super.onOptionsItemSelected(item);

        return result;
    }

    @Override
    protected void onPause()
    {
        // The upload view is released on every pause and shown again on resume. The getFormField
        // check skips the resume before details have loaded, while the form field is still null.
        uploadView.release();

        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (presenter.getFormField() != null)
            uploadView.showSimpleUpload(this, presenter.getFormField());
    }

    @Override
    public void showDoctors(Dimensions dimensions, List<GroupedItem> doctors)
    {
        // showDoctors is only reached after the presenter stores the form field, so it is non-null
        // here.
        uploadView.showSimpleUpload(this, presenter.getFormField());
        binding.emptyText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);

        // Each full search replaces the adapter, which resets the list. The adapter keeps this
        // list object and later pages are added to it.
        DoctorListAdapter adapter = new DoctorListAdapter(dimensions, doctors, presenter);
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void showEmpty()
    {
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
    }

    @Override
    public void appendDoctors(List<GroupedItem> items)
    {
        // If no full list has been shown yet, there is no adapter and the page's items are
        // dropped.
        DoctorListAdapter adapter = (DoctorListAdapter) binding.itemList.getAdapter();

        if (adapter != null)
            adapter.appendDoctors(items);
    }

    @Override
    public void returnDoctor(GroupedItem item)
    {
        // The launching intent is reused as the result, so the caller gets its own extras back
        // plus the chosen doctor under the name of ACTIVITY_PARAM_0.
        Intent result = getIntent();

        result.putExtra(ActivityParam.ACTIVITY_PARAM_0.name(), new CatalogItemParcelable(item));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void hideLoading()
    {
        // loadingBar covers a whole search, while progressBar below is only for paging.
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void applyColors(int background, int foreground)
    {
        // The presenter passes its Dimensions width as background and its height as foreground.
        searchInput.applyColors(background, foreground);
    }

    @Override
    public void showLoadingMore()
    {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMore()
    {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading()
    {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen()
    {
        finish();
    }
}
