/*
 * Shows a legend screen with three parts: a toolbar titled from the intent's department extra, a
 * sheet built from a hospital admission, and vertical sections of color swatches and labeled
 * items. onCreate hands the intent data to PatientListLegendPresenter and starts it. The presenter
 * calls back renderLegend, applyColors and renderSections as its loads finish. The package-private
 * fields are filled through LegendActivityInjector during injection, before onCreate's own setup
 * uses them. onPause and onResume release and restore the upload view and the sheet, and onDestroy
 * stops and detaches the presenter.
 */
package com.zenvemex.iycp.presentation.legend;

import app.android.AndroidEnvironment;

import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;

import app.ui2.IconTextViewHolder;
import app.ui2.TextRowViewHolder;

import app.ui3.ToolbarController;

import app.binding.ListRowBinding;
import app.binding.MainBinding;
import app.binding.TextBinding;

import app.navigation.EventBus;

import upload.UploadViewImpl;

import app.data.AppLauncher;

import app.prescription.ContentFileManager;

import app.util2.ActivityParam;

import app.model3.ColorEntry;
import app.model3.Department;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.Labeled;
import app.model3.RequestType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvemex.iycp.R;

import java.util.List;
import java.util.Map;

public class PatientListLegendActivity extends InjectableLegendActivity implements PatientListLegendPresenter.PatientListLegendView {

    AppLauncher statusBarHelper;
    AndroidEnvironment resources;
    /**
     * Built last in onCreate from the root view's context; renderLegend and onResume pass it into
     * the sheet setup.
     */
    private ContentFileManager pageHelper;
    UploadViewImpl lifecycleHandler;
    AuthFlowController menuHelper;
    ProgressView appSettings;
    ToolbarController screenChrome;
    ActionRunner backPressDispatcher;
    EventBus intentReader;
    PatientListLegendPresenter presenter;
    private MainBinding binding;
    /**
     * Taken from the intent's Hospital parcel. onResume shows the upload and rebuilds the sheet
     * with it, while renderLegend uses the presenter's unit instead.
     */
    private FormField hospital;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation. The order matters: setupToolbar needs binding, and
        // bindPresenter starts loading, whose callbacks use binding, hospital, inflater and the
        // presenter's view.
        setupBackHandler();
        inflateLayout();
        setupToolbar();
        initHospital();
        bindPresenter();
        registerPicker();

        pageHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    private void setupBackHandler() {
        // The method reference captures the presenter object present now, so a later change to the
        // presenter field does not change what it calls.
        backPressDispatcher.register(this, presenter::navigateBack);
    }

    private void inflateLayout() {
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupToolbar() {
        screenChrome.attachToolbar(binding.appBar.getRoot());
        // The department name comes from the ACTIVITY_PARAM_1 extra, is translated through
        // Department.translateName and fills the patient_list_legend_template string.
        screenChrome.setTitle(resources.getFormattedString(R.string.patient_list_legend_template, Department.translateName(getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()), resources)));
    }

    private void initHospital() {
        // The intent must carry a Hospital ItemParcel; without it getParcelableExtra returns null
        // and the getItem call throws during onCreate.
        hospital = getIntent().<ItemParcel>getParcelableExtra("Hospital").getItem();
        inflater = LayoutInflater.from(this);
    }

    private void bindPresenter() {
        // Intent data, view and screen are handed over before onStart. onStart uses the screen and
        // the view at once, and its bundle load reads the request type and extras.
        RequestType requestType = intentReader.readRequestType(getIntent());
        presenter.setIntentData(requestType, intentReader.readExtras(getIntent()));
        presenter.attachView(this);
        presenter.setScreen(appSettings);
        presenter.onStart(intentReader.readFirstParam(getIntent()), intentReader.readSecondParam(getIntent())
                , intentReader.readThirdParam(getIntent()), intentReader.readFourthParam(getIntent()));
    }

    @Override
    public void renderLegend() {
        // Called after the admission load. The sheet is shown with the presenter's appointment,
        // then set up with its unit, booking, appointment and worker.
        showSheetDefault(binding.sheetContainer, getWindow(), presenter.getLegendData(), statusBarHelper, pageHelper,menuHelper);
        setupSheet(binding.sheetContainer, getWindow(), presenter.getHospital(), presenter.getStatus(), presenter.getLegendData(), presenter.getSettings(), pageHelper, statusBarHelper);
    }

    @Override
    public void applyColors(int backgroundColor, int textColor) {
        screenChrome.setColors(backgroundColor, textColor);
    }

    @Override
    public void renderSections(Map<String, List<ColorEntry>> simpleSections, Map<String, List<Labeled>> labeledSections) {
        // Simple sections are added before labeled ones, each group in its map's iteration order;
        // nothing is removed first, so each call appends.
        for (Map.Entry<String, List<ColorEntry>> entry : simpleSections.entrySet()) {
            LinearLayout sectionLayout = buildSimpleSection(entry.getKey(), entry.getValue());
            binding.contentLayout.addView(sectionLayout);
        }

        for (Map.Entry<String, List<Labeled>> entry : labeledSections.entrySet()) {
            LinearLayout sectionLayout = buildItemSection(entry.getKey(), entry.getValue());
            binding.contentLayout.addView(sectionLayout);
        }
    }

    private LinearLayout buildItemSection(String title, List<Labeled> entries) {
        LinearLayout section = createSectionLayout();
        addSectionTitle(title, inflater, section);

        for (Labeled label : entries) {
            // Each row's size is the label's max value in dp, which addItemView converts to
            // pixels.
            addItemView(new IconTextViewHolder.Option(
                            label.getLabel(resources), label.getMinValue(), label.getTint(resources)),
                    label.getMaxValue(), section);
        }

        return section;
    }

    private LinearLayout buildSimpleSection(String title, List<ColorEntry> entries) {
        LinearLayout section = createSectionLayout();
        addSectionTitle(title, inflater, section);

        for (ColorEntry entry : entries) {
            // Swatch rows use a fixed size of 20 dp.
            addItemView(new IconTextViewHolder.Option(entry.getHexValue(), entry.getColor()), 20, section);
        }

        return section;
    }

    private LinearLayout createSectionLayout() {
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private void addSectionTitle(String text, LayoutInflater inflater, LinearLayout layout) {
        final TextBinding binding = TextRowViewHolder.inflate(inflater, layout);
        // Both dp values are converted to pixels before the style is built.
        new TextRowViewHolder(binding, resources)
                .bindLabel(text, new TextRowViewHolder.TextStyle(
                        resources.dimenToPx(R.color.blue_text_color),
                        resources.dpToPx(10.0F),
                        resources.dpToPx(5.0F)));
        layout.addView(binding.getRoot());
    }

    private void addItemView(IconTextViewHolder.Option option, int size, ViewGroup parent) {
        final ListRowBinding binding = IconTextViewHolder.inflate(inflater, parent);
        new IconTextViewHolder(binding, resources.dpToPx(size)).bind(option);
        parent.addView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending bundle load is cancelled and the view detached before the reference is
        // dropped.
        presenter.onStop();
        presenter.attachView(null);
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as the back press.
        if (item.getItemId() == android.R.id.home) {
            presenter.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload view is released here and shown again in onResume, so it is active only
        // between onResume and onPause.
        lifecycleHandler.release();
        bindView(binding.sheetContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hospital != null) {
            lifecycleHandler.showSimpleUpload(this, hospital);
        }

        // Status is set only by a successful admission load, so the sheet is rebuilt on resume
        // only after that load has completed.
        if(presenter.getStatus() != null) {
            setupSheet(binding.sheetContainer, getWindow(), hospital, presenter.getStatus(),
                    presenter.getLegendData(), presenter.getSettings(), pageHelper, statusBarHelper);
        }
    }

}
