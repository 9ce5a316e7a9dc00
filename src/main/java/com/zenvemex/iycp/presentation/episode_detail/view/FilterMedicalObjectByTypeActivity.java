/*
 * Lets the user switch medical sections on or off and returns the keys of the chosen sections to
 * the caller. onCreate sets up the toolbar and back handling, reads the intent extras and starts
 * CodePresenter with this activity as its view. The presenter calls showCodes with the sections,
 * and one switch row per section is appended to binding.content. Each switch change becomes
 * addSection or removeSection on the presenter. Back and the toolbar home button both call
 * presenter7.confirm, after which showSelected sets the result and finishes. onPause releases the
 * upload view and onResume shows it again.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import static app.util2.ActivityParam.ACTIVITY_PARAM_1;
import static app.util2.ActivityParam.ACTIVITY_PARAM_2;
import static app.util2.ActivityParam.ACTIVITY_PARAM_3;
import static app.util2.ActivityParam.ACTIVITY_PARAM_5;
import static app.util2.ActivityParam.ACTIVITY_PARAM_6;
import static app.util2.ActivityParam.ACTIVITY_PARAM_7;
import static app.util2.ActivityParam.ACTIVITY_PARAM_8;

import app.android.AndroidEnvironment;
import app.binding.LinearContentBinding;
import app.binding.TitleSwitchRowBinding;
import app.consultation.CodePresenter;
import app.consultation.CodeView;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.MedicalSection;
import app.model3.ThemeColors;
import app.prescription.ContentFileManager;
import app.ui2.PayloadParcelable;
import app.ui3.ToolbarController;
import com.zenvemex.iycp.R;
import upload.UploadViewImpl;
import app.util3.ColorUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterMedicalObjectByTypeActivity
        extends FilterMedicalObjectByTypeActivityBase
        implements CodeView {

    @Inject CodePresenter presenter7;
    @Inject ToolbarController toolbarController;
    @Inject ActionRunner backHandler;
    @Inject UploadViewImpl screenRouter;
    @Inject ProgressView filterDataSource;
    @Inject AndroidEnvironment resourceProvider;
    @Inject AuthFlowController styleProvider;
    @Inject AppLauncher themeProvider;
    private LinearContentBinding binding;
    private FormField episodeParams;
    private ContentFileManager loadingIndicator;
    private Dimensions selectedFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including a restore from saved state.
        binding = LinearContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setupBackHandler();
        loadFilterFromIntent();
        // registerPicker and the loading indicator come after the presenter is initialised here,
        // just as in the episode-type screen.
        registerPicker();
        loadingIndicator = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
    }

    private void loadFilterFromIntent() {
        readEpisodeParams();
        PayloadParcelable dimensionsParcel = getIntent()
                .getParcelableExtra(ACTIVITY_PARAM_1.name());
        // A missing extra or a null payload falls back to a ThemeColors from resourceProvider, so
        // selectedFilter.getWidth() can be called later without a null check.
        selectedFilter = dimensionsParcel == null || dimensionsParcel.getPayload() == null ?
                new ThemeColors(resourceProvider) :
                dimensionsParcel.getPayload();

        // ACTIVITY_PARAM_2 carries the section keys already selected; a missing extra reaches init
        // as null.
        ArrayList<String> selectedMedicalObjects = getIntent().getStringArrayListExtra(ACTIVITY_PARAM_2.name());
        String shareTitle = getIntent().getStringExtra(ACTIVITY_PARAM_5.name());
        String exportButtonTitle = getIntent().getStringExtra(ACTIVITY_PARAM_6.name());
        String shareFieldName = getIntent().getStringExtra(ACTIVITY_PARAM_7.name());
        String forceLocalColor = getIntent().getStringExtra(ACTIVITY_PARAM_8.name());
        presenter7.init(selectedFilter, selectedMedicalObjects, filterDataSource, this,
                shareTitle, exportButtonTitle, shareFieldName, forceLocalColor);
    }

    private void setupBackHandler() {
        backHandler.register(this, presenter7::confirm);
    }

    private void setupToolbar() {
        // The toolbar is looked up by R.id.meta_section_view, and sheet calls use binding.toolbar.
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.meta_section_view));
        toolbarController.setTitle(resourceProvider.getString(R.string.toolbar_controller_2));
    }

    @Override
    public boolean isRemoteMode() {
        // True exactly when the ACTIVITY_PARAM_5 string, also passed to init as shareTitle, is
        // present.
        return getIntent().getStringExtra(ACTIVITY_PARAM_5.name()) != null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter7.confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onFilterItemChecked(MedicalSection item, CompoundButton compoundButton,
                                     boolean isChecked) {
        // Only the new checked state matters; compoundButton is not used. Checking a switch adds
        // its section to the presenter and unchecking removes it.
        if (isChecked) {
            presenter7.addSection(item);
        } else {
            presenter7.removeSection(item);
        }
    }

    private void restoreItemChecked(TitleSwitchRowBinding binding,
                                    MedicalSection item) {
        // The switch is set from the presenter's current selection, so the presenter and not the
        // view decides the initial state.
        binding.switchView.setChecked(presenter7.hasSection(item));
    }

    private void readEpisodeParams() {
        // Episode parameters are read from ACTIVITY_PARAM_3 here, the same key that showSelected
        // uses for the result.
        ItemParcel formFieldParcel = getIntent().getParcelableExtra(ACTIVITY_PARAM_3.name());
        episodeParams = formFieldParcel.getItem();
    }

    @Override
    public void showCodes(List medicalSectionList) {
        showSheetDefault(binding.toolbar, getWindow(), presenter7.getAppointment(), themeProvider,
                loadingIndicator, styleProvider);
        setupSheet(binding.toolbar, getWindow(), episodeParams, presenter7.getBooking(),
                presenter7.getAppointment(), presenter7.getWorker(), loadingIndicator, themeProvider);

        // The raw List is cast to MedicalSection entries; any other element type fails with a
        // ClassCastException inside the loop.
        for (MedicalSection medicalObject: (List<MedicalSection>) medicalSectionList) {
            TitleSwitchRowBinding singleRowBinding =
                    TitleSwitchRowBinding.inflate(getLayoutInflater(), binding.content, false);
            singleRowBinding.titleText.setText(medicalObject.getTitle(resourceProvider));
            // The section is stored as the switch tag so the switch can be matched to its section.
            singleRowBinding.switchView.setTag(medicalObject);
            // The listener is attached before the initial state is set, so a restored checked
            // state also passes through onFilterItemChecked. For a section hasSection reports,
            // setChecked(true) changes the switch from off and calls addSection for it.
            singleRowBinding.switchView.setOnCheckedChangeListener(
                    (compoundButton, isChecked) -> onFilterItemChecked(medicalObject,
                            compoundButton, isChecked));
            ColorUtils.setSwitchTint(singleRowBinding.switchView,
                    selectedFilter.getWidth(),
                    resourceProvider.dimenToPx(R.color.text_color));

            // View.post defers the restore to a later pass of the UI thread, after this row has
            // been added to binding.content.
            singleRowBinding.switchView.post(() -> restoreItemChecked(singleRowBinding, medicalObject));

            binding.content.addView(singleRowBinding.getRoot());
        }
    }

    @Override
    public void applyColors(int infoTextColor, int disabledTextColor) {
        screenRouter.showUpload(this, episodeParams, infoTextColor);
        toolbarController.setColors(infoTextColor, disabledTextColor);
    }

    @Override
    public void showSelected(List selectedItems) {
        ArrayList<String> filterValues = new ArrayList<>();
        // Only each section's key is returned. For example, two checked sections give a
        // two-element string list in selection order.
        for (MedicalSection item : (List<MedicalSection>) selectedItems) {
            filterValues.add(item.getKey());
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ACTIVITY_PARAM_3.name(), filterValues);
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

        // selectedFilter.getWidth() fills the colour argument position, as in onResume of the
        // episode-type screen.
        screenRouter.showUpload(this, episodeParams, selectedFilter.getWidth());

        // Without a booking from the presenter the sheet is left as it is.
        if (presenter7.getBooking() != null) {
            setupSheet(binding.toolbar, getWindow(), episodeParams, presenter7.getBooking(),
                    presenter7.getAppointment(), presenter7.getWorker(), loadingIndicator, themeProvider);
        }
    }
}
