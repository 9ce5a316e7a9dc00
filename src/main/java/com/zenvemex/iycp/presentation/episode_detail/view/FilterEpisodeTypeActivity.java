/*
 * Shows a list of episode types for the user to pick from, then hands the chosen items back to the
 * calling screen as the activity result. onCreate registers back handling, sets up the toolbar,
 * and reads the intent extras into SelectionPresenter.init, passing this activity as the view. The
 * presenter then calls back into this activity: updateSelection builds the list, applyColors tints
 * the upload view and the toolbar, and showSelected sets the result and finishes. Both the system
 * back action and the toolbar home button go to presenter6.confirm. onPause and onResume release
 * and re-show the upload view.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import static app.util2.ActivityParam.ACTIVITY_PARAM_1;
import static app.util2.ActivityParam.ACTIVITY_PARAM_2;
import static app.util2.ActivityParam.ACTIVITY_PARAM_3;
import static app.util2.ActivityParam.ACTIVITY_PARAM_4;
import static app.util2.ActivityParam.ACTIVITY_PARAM_5;
import static app.util2.ActivityParam.ACTIVITY_PARAM_6;
import static app.util2.ActivityParam.ACTIVITY_PARAM_7;
import static app.util2.ActivityParam.ACTIVITY_PARAM_8;

import app.android.AndroidEnvironment;
import app.binding.ListScreenBinding5;
import app.consultation.SelectionPresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.ThemeColors;
import app.prescription.ContentFileManager;
import app.ui2.PayloadParcelable;
import app.ui2.RecyclerViewHelper;
import app.ui3.ToolbarController;
import app.ui4.FilterEpisodeTypeAdapter;
import com.zenvemex.iycp.R;
import upload.UploadViewImpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterEpisodeTypeActivity extends AppBaseActivity implements SelectionPresenter.SelectionView {

    @Inject SelectionPresenter presenter6;
    @Inject ToolbarController toolbarController;
    @Inject UploadViewImpl screenRouter;
    @Inject ActionRunner backHandler;
    @Inject ProgressView filterDataSource;
    @Inject AndroidEnvironment resourceProvider;
    @Inject AuthFlowController styleProvider;
    @Inject AppLauncher themeProvider;
    private FormField episodeParams;
    private Dimensions selectedFilter;
    private ListScreenBinding5 binding;
    private ContentFileManager loadingIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including a restore from saved state.
        binding = ListScreenBinding5.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupBackHandler();
        setupToolbar();
        readIntentAndStart();

        registerPicker();
        loadingIndicator = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
    }

    private void readIntentAndStart() {
        readEpisodeParams();
        PayloadParcelable dimensionsParcel = getIntent()
                .getParcelableExtra(ACTIVITY_PARAM_1.name());
        // If the extra is missing or its payload is null, a ThemeColors built from
        // resourceProvider is used instead, so selectedFilter is non-null for the adapter and for
        // onResume.
        selectedFilter = dimensionsParcel == null || dimensionsParcel.getPayload() == null ?
                new ThemeColors(resourceProvider) :
                dimensionsParcel.getPayload();

        // Only ACTIVITY_PARAM_4, read in readEpisodeParams, is taken as a parcel; the other extras
        // here are strings or string lists and may be null when absent.
        ArrayList<String> contextData = getIntent().getStringArrayListExtra(ACTIVITY_PARAM_2.name());
        String selectedExternalType = getIntent().getStringExtra(ACTIVITY_PARAM_3.name());
        String shareTitle = getIntent().getStringExtra(ACTIVITY_PARAM_5.name());
        String exportButtonTitle = getIntent().getStringExtra(ACTIVITY_PARAM_6.name());
        String shareFieldName = getIntent().getStringExtra(ACTIVITY_PARAM_7.name());
        String forceLocalColor = getIntent().getStringExtra(ACTIVITY_PARAM_8.name());
        presenter6.init(contextData, selectedExternalType, filterDataSource, selectedFilter, this,
                shareTitle, exportButtonTitle, shareFieldName, forceLocalColor);
    }

    @Override
    public boolean isRemoteMode() {
        // Remote mode is on exactly when the ACTIVITY_PARAM_5 string is present, which is the same
        // value passed to init as shareTitle.
        return getIntent().getStringExtra(ACTIVITY_PARAM_5.name()) != null;
    }

    private void setupBackHandler() {
        // Back goes to the presenter instead of finishing at once; the screen only closes when the
        // presenter calls showSelected.
        backHandler.register(this, presenter6::confirm);
    }

    private void setupToolbar() {
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarController.setTitle(resourceProvider.getString(R.string.toolbar_controller));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is handled like back, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            presenter6.confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readEpisodeParams() {
        ItemParcel formFieldParcel = getIntent().getParcelableExtra(ACTIVITY_PARAM_4.name());
        // episodeParams comes from the ACTIVITY_PARAM_4 parcel and is used by the sheet setup and
        // by every showUpload call.
        episodeParams = formFieldParcel.getItem();
    }

    @Override
    public void updateSelection(List options, List selectedList) {
        // Each call redraws the sheet and installs a new RecyclerViewHelper and adapter; the
        // presenter is passed to the adapter so row taps reach it.
        showSheetDefault(binding.toolbar, getWindow(), presenter6.getAppointment(), themeProvider,
                loadingIndicator, styleProvider);
        setupSheet(binding.toolbar, getWindow(), episodeParams, presenter6.getBooking(),
                presenter6.getAppointment(), presenter6.getWorker(), loadingIndicator, themeProvider);

        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this,
                binding.recyclerView);
        recyclerViewHelper.setAdapter(new FilterEpisodeTypeAdapter(resourceProvider, selectedFilter,
                options, selectedList, presenter6));
        recyclerViewHelper.addDivider();
    }

    @Override
    public void applyColors(int infoTextColor, int disabledTextColor) {
        screenRouter.showUpload(this, episodeParams, infoTextColor);
        toolbarController.setColors(infoTextColor, disabledTextColor);
    }

    @Override
    public void showSelected(List selectedList) {
        Intent intent = new Intent();
        // The selection is copied into a new ArrayList because putParcelableArrayListExtra takes
        // an ArrayList; the result key is ACTIVITY_PARAM_3.
        intent.putParcelableArrayListExtra(ACTIVITY_PARAM_3.name(), new ArrayList<>(selectedList));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        screenRouter.release();
        bindView(binding.toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // selectedFilter.getWidth() goes into the same argument position that applyColors fills
        // with infoTextColor.
        screenRouter.showUpload(this, episodeParams, selectedFilter.getWidth());

        // The sheet is only rebuilt on resume when the presenter already holds a booking.
        if (presenter6.getBooking() != null) {
            setupSheet(binding.toolbar, getWindow(), episodeParams, presenter6.getBooking(),
                    presenter6.getAppointment(), presenter6.getWorker(), loadingIndicator, themeProvider);
        }
    }
}
