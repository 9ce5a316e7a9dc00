/*
 * Shows the list of processes associated with one item, acting as the screen for the DetailLoader
 * in presenter14. onCreate inflates the layout and sets up the toolbar. It then hands the
 * launching intent to processModel and starts the load with its four items, registers a
 * connection-retry action and builds the snackbar helper. The presenter calls back to fill the
 * list, color the toolbar and build the footer sheet. Picking a filter returns it to the caller
 * and closes the screen. On resume the footer sheet is rebuilt from the presenter's stored data
 * once a session exists.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.checklist.DetailLoader;

import app.data.AppLauncher;

import app.binding.PageListBinding;

import app.form.adapter.AssociatedProcessLauncher;

import app.form.adapter.ProcessListAdapter;

import app.login.ActionRunner;

import app.login.AuthFlowController;

import app.prescription.ContentFileManager;

import app.ui2.RecyclerViewHelper;

import app.ui3.ToolbarController;

import app.util2.ActivityParam;

import app.model3.Encounter;

import app.model3.Booking;

import app.model3.FormField;

import app.model3.TaskData;

import app.model3.Worker;

import kit.parcelable.KitParcelable;

import com.zenvemex.iycp.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class AssociatedProcessActivity extends InjectableActivity implements DetailLoader.DetailScreen {

    ToolbarController toolbarController;
    DetailLoader presenter14;
    AssociatedProcessLauncher processModel;
    AndroidEnvironment resources;
    ActionRunner networkGuard;
    AppLauncher sessionManager;
    AuthFlowController navigator;
    private PageListBinding binding;

    private ContentFileManager snackbarHelper;

    /**
     * The intent is given to processModel before its four items are read for loadDetails, and this
     * activity becomes the listener before the load starts.
     */
    private void initPresenter() {
        processModel.setIntent(getIntent());
        presenter14.setListener(this);
        presenter14.loadDetails(
                processModel.getItemAt0(),
                processModel.getItemAt1(),
                processModel.getItemAt2(),
                processModel.getItemAt3()
        );
    }

    /**
     * The retry action registered with networkGuard is presenter14.detach, the same call the
     * toolbar home button makes.
     */
    private void bindConnectionRetry() {
        networkGuard.registerRetry(this, presenter14::detach);
    }

    private void setUpRecyclerView() {
        new RecyclerViewHelper(this, binding.list).addDivider();
    }

    private void setUpToolbar() {
        toolbarController.attachToolbar(binding.header.toolbar);
        toolbarController.setTitle(resources.getString(R.string.associatedProcesses));
    }

    private void initViews() {
        setUpToolbar();
        initPresenter();
        setUpRecyclerView();
    }

    @Override
    public void showList(List list) {
        // Each call builds a new adapter over the given list with presenter14 and resources,
        // replacing any earlier adapter.
        ProcessListAdapter listAdapter = new ProcessListAdapter(list, presenter14, resources);
        binding.list.setAdapter(listAdapter);
        // The light divider is added only while the list has no decoration, so later showList
        // calls do not stack a second divider.
        if (binding.list.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(resources.getDrawable(R.drawable.light_divider));
            binding.list.addItemDecoration(itemDecoration);
        }
    }

    /**
     * The chosen filter goes back to the caller wrapped in a KitParcelable under the name of
     * ACTIVITY_PARAM_0, with RESULT_OK, and this screen closes.
     */
    @Override
    public void showFilter(TaskData filter) {
        Intent intent = new Intent();
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_0.name(), new KitParcelable(filter));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void applyColors(int primaryColor, int accentColor) {
        toolbarController.setColors(primaryColor, accentColor);
    }

    @Override
    public void showDetails(Booking bookingInfo, Encounter checkListData, FormField formDetails, Worker unitData) {

        // The footer sheet is first given its default state from the check-list data, then filled
        // with the booking, form, check-list and worker data.
        showSheetDefault(binding.footer, getWindow(), checkListData, sessionManager, snackbarHelper, navigator);

        setupSheet(binding.footer, getWindow(), formDetails, bookingInfo, checkListData, unitData, snackbarHelper, sessionManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view and helper setup runs on every creation, including a restore from saved state.
        binding = PageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindConnectionRetry();
        snackbarHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
        registerPicker();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button detaches the presenter instead of the default up navigation, and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            presenter14.detach();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindView(binding.footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the presenter holds a session there is nothing to rebuild, so the footer sheet is
        // left as it is.
        if (presenter14.getSession() != null) {
            setupSheet(binding.footer, getWindow(), presenter14.getSession(),
                    presenter14.getHeader(),
                    presenter14.getItems(),
                    presenter14.getInfo(),
                    snackbarHelper,
                    sessionManager);
        }
    }
}
