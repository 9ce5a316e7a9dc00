/*
 * Hosts the medical form screen. onCreate reads positional extras from the launching intent and
 * starts presenter15 with a reference, an entry mode, a form type and a form id. When the
 * presenter delivers the route data through showReport, those values are stored and a
 * DetailFormFragment is placed in the container. The stored values and the intent-derived FormData
 * are exposed through getters. A global layout listener compares window and content heights to
 * switch the annotations panel between keyboard-shown and keyboard-hidden modes. It is gated by
 * two flags that a delayed markSettled resets. Results reach the caller through finishWithResult
 * or showConfirmed, or control moves to another destination activity.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.ui2.Navigator;

import app.ui2.ActivityRequestCode;

import app.ui2.ActivityDestination;

import app.util2.RowBinder;

import app.util2.ActivityParam;

import app.util2.CollectionUtils;

import app.model3.Dimensions;

import app.model3.EntryMode;

import app.model3.FormField;

import app.model3.Encounter;

import app.model3.Booking;

import app.model3.Worker;

import app.model3.ItemGroup;

import app.model3.KeyValue;

import app.model3.EpisodeReference;

import app.checklist.ReportSubmitter;

import app.checklist.MessageListener;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.events.ResourceProvider;

import app.login.ActionRunner;

import app.data.AppLauncher;

import app.login.AuthFlowController;

import app.clinical.FormNavigator;

import app.binding.AnnotationsBinding;

import app.prescription.ContentFileManager;

import app.model3.SurgeryCase;


import app.medical.check.ScribeSection;

import com.zenvemex.iycp.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class CreateMedicalFormActivity extends HiltCreateMedicalFormActivityBase implements MedicalFormView, MessageListener, ReportSubmitter.ReportScreen {

    ReportSubmitter presenter15;
    ItemListPresenter annotationPresenter;
    ToolbarController toolbarController;
    RowBinder formViewBuilder;
    Navigator intentExtrasReader;
    UploadViewImpl sessionTracker;
    ResourceProvider densityHelper;
    ActionRunner networkGuard;
    AppLauncher sessionManager;
    AuthFlowController navigator;
    FormNavigator launcher;

    /**
     * Holds the two colors from applyColors, and stays null until that call; showPathways passes
     * it along.
     */
    private Dimensions screenSize;
    private AnnotationsBinding binding;
    private DetailFormFragment fragment;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private String formId;
    private FormField patientInfo;
    private Booking processInfo;
    private Worker episodeInfo;
    private Encounter session;
    /**
     * Gate for onGlobalLayout. The first pass runs and sets hasLayout, and later passes return
     * early until markSettled sets hasSettled and clears hasLayout. After that, every pass is
     * handled.
     */
    private boolean hasSettled;
    private boolean hasLayout;
    private ContentFileManager snackbarHelper;
    /**
     * Set from the ACTIVITY_PARAM_2 flag of a dependent form's OK result, and handed back to the
     * caller by showConfirmed.
     */
    private boolean hasNavigated;
    private String formType;
    boolean isEditable;

    /**
     * Items are attached as a KeyValue array under ACTIVITY_PARAM_1 only when the group exists and
     * its list is not empty. The ACTIVITY_PARAM_2 flag is added only for the "Pta_Antecedentes"
     * form type, and closeOnSave always goes under ACTIVITY_PARAM_3. formType must already be set
     * by onCreate, or equals throws NullPointerException.
     */
    private void finishWithResult(ItemGroup data, boolean closeOnSave) {
        Intent intent = new Intent();
        if (data != null && !CollectionUtils.isEmptyList(data.getItems())) {
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), (Parcelable[]) data.getItems().toArray(new KeyValue[0]));
        }
        if (formType.equals("Pta_Antecedentes")) {
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), true);
        }
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), closeOnSave);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initHelper() {
        // The injected densityHelper is replaced by an AndroidEnvironment for this activity before
        // onGlobalLayout or the snackbar helper use it.
        densityHelper = new AndroidEnvironment(this);
    }

    private void setUpPresenter() {
        // presenter15.retry is both the connection-retry action and the toolbar home-button
        // action.
        networkGuard.registerRetry(this, presenter15::retry);
    }

    private void setUpToolbar() {
        Toolbar toolbarView = findViewById(R.id.toolbar_view);
        toolbarController.attachToolbar(toolbarView);
        // The title is left empty. formViewBuilder gets the inflater and the toolbar controller so
        // it can build rows into the toolbar later in bind.
        toolbarController.setTitle("");
        formViewBuilder.setup(getLayoutInflater(), toolbarController);
    }

    private void expandPanel() {
        binding.annotationsView.onKeyboardShown();
    }

    private void collapsePanel() {
        binding.annotationsView.onKeyboardHidden();
    }

    private void onGlobalLayout() {
        if (hasLayout && !hasSettled) {
            return;
        }
        // The soft keyboard is taken as open when the window is more than 100dp taller than the content.
        Runnable action = binding.getRoot().getRootView().getHeight() - binding.getRoot().getHeight() > densityHelper.dpToPx(100.0F) ?
                this::expandPanel :
                this::collapsePanel;
        // The chosen panel action is posted to the root view's queue instead of running inside the
        // layout callback.
        binding.getRoot().post(action);
        hasLayout = true;
    }

    /**
     * Scheduled from onStart with a 500 ms delay; it opens the gate so every later layout pass
     * updates the panel.
     */
    private void markSettled() {
        hasSettled = true;
        hasLayout = false;
    }

    private void reloadItems() {
        binding.annotationsView.recalculateMetrics();
    }

    private void storeRouteData(Booking bookingInfo, Encounter checkListData, FormField formDetails, Worker unitData) {
        this.processInfo = bookingInfo;
        this.session = checkListData;
        this.patientInfo = formDetails;
        this.episodeInfo = unitData;
    }

    @Override
    public boolean isSubmitEnabled() {
        // Submit is enabled exactly when the presenter's entry mode reports
        // isArtificialIntelligence.
        return getFormState().isArtificialIntelligence();
    }

    @Override
    public SurgeryCase getPatientModel() {
        return null;
    }

    @Override
    public void showRetry() {
        // Needs the fragment created by showReport; before that call, fragment is null.
        fragment.onReviewRequested();
    }

    @Override
    public void hideLoading() {
        fragment.onDetailsRequested();
    }

    @Override
    public void openNextStep(ActivityDestination destination, ItemGroup data, String title, boolean closeOnSave) {
        // In AI entry mode, any form type except "Pta_Antecedentes" hands the data to the
        // presenter and stops here. Otherwise a null destination, or a destination that is this
        // same class, finishes with the result.
        if (presenter15.getStatus().isArtificialIntelligence() && !formType.equals("Pta_Antecedentes")) {
            presenter15.submitResult(data);
            return;
        }
        if (destination == null) {
            finishWithResult(data, closeOnSave);
            return;
        }
        Class<?> activityClass = destination.getActivityClass();
        if (this.getClass() == activityClass) {
            finishWithResult(data, closeOnSave);
        } else {
            Intent intent = new Intent(this, activityClass);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target to the top and
            // clears the activities above it. This activity is not finished in this branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public EntryMode getFormState() {
        return presenter15.getStatus();
    }

    @Override
    public boolean isConnected() {
        // Returns the editable flag read from extra 13.
        return isEditable;
    }

    @Override
    public void showProgress() {
        // recalculateMetrics is posted to the annotations view's queue, so it runs after the
        // current pass rather than at once.
        binding.annotationsView.post(this::reloadItems);
    }

    @Override
    public void hideProgress() {
        // Closes the screen without setting a result here.
        finish();
    }

    @Override
    public void updateFormState(FormField formDetails, Booking bookingInfo, Encounter checkListData, Worker unitData) {
        // Registers an annotation keyed by the form's id and the booking reference before the form
        // rows are bound into the root and fragment container.
        binding.annotationsView.addAnnotation(formDetails.getId(), bookingInfo.getReference());
        formViewBuilder.bind(formDetails, bookingInfo, checkListData, unitData, binding.getRoot(), binding.fragmentContainer);
    }

    @Override
    public void showError(String message) {
        // Opens the report section with the message. It reads patientInfo, session, processInfo
        // and episodeInfo, so showReport must have stored them first.
        launcher.openForm(
                ScribeSection.REPORT.ordinal(),
                message,
                patientInfo.getDescription(),
                session.getName(),
                processInfo.getId(),
                session.getCode(),
                episodeInfo.getUnit(),
                formId);
    }

    @Override
    public void applyColors(int primaryColor, int accentColor) {
        screenSize = new Dimensions(primaryColor, accentColor);
        toolbarController.setColors(primaryColor, accentColor);
    }

    @Override
    public Encounter getCheckListData() {
        return session;
    }

    @Override
    public void showSession(Booking bookingInfo, FormField formDetails, Worker unitData) {
        showSheetDefault(binding.toolbarSection, getWindow(), session, sessionManager, snackbarHelper, navigator);

        // The check-list data comes from the stored session, not from a parameter, so showReport
        // must have run first.
        setupSheet(binding.toolbarSection, getWindow(), formDetails, bookingInfo, session, unitData, snackbarHelper, sessionManager);
    }

    @Override
    public FormField getFormDetails() {
        return patientInfo;
    }

    @Override
    public String getFormTitle() {
        return formId;
    }

    @Override
    public Booking getFormSummary() {
        return processInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A dependent-form result with null data falls to the else branch and reaches the fragment
        // with that null data.
        if (requestCode == ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode() && data != null) {
            Parcelable[] selectedItems = data.getParcelableArrayExtra(ActivityParam.ACTIVITY_PARAM_1.name());
            // Picked items are forwarded whatever the result code is, while the ACTIVITY_PARAM_2
            // flag is read only on RESULT_OK.
            if (selectedItems != null && selectedItems.length > 0) {
                fragment.addPickedItems(selectedItems);
            }
            if (resultCode == RESULT_OK) {
                hasNavigated = data.getBooleanExtra(ActivityParam.ACTIVITY_PARAM_2.name(), false);
            }
        } else {
            fragment.handleActivityResult(requestCode, resultCode, data);
            // Every result other than the dependent form goes first to the fragment, then to the
            // default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnnotationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpPresenter();
        initHelper();
        setUpToolbar();
        // Extras are positional. 1, 2, 3 and 8 form the reference (in order 2, 3, 1, 8), 4 is
        // the SurgeryCase, 12 is an EntryMode ordinal, 13 is editable and 14 is the form id. The
        // same indices are read in getPageNavigator. Example: 2 at index 12 gives the third
        // EntryMode constant, and an ordinal out of range throws
        // ArrayIndexOutOfBoundsException.
        List<Object> extras = intentExtrasReader.extractParams(this.getIntent());
        EpisodeReference bundle = new EpisodeReference(((String) extras.get(2)), ((String) extras.get(3)), (String) extras.get(1), (String) extras.get(8));
        EntryMode formState = EntryMode.values()[(int) extras.get(12)];
        isEditable = (boolean) extras.get(13);
        formType = ((SurgeryCase) extras.get(4)).getCode();
        formId = (String) extras.get(14);
        // presenter15 is started only after formType and formId are set, because later callbacks
        // such as openNextStep and finishWithResult read formType.
        presenter15.submit(bundle, formState, formType, formId, this);
        binding.annotationsView.setPresenter(annotationPresenter);
        binding.annotationsView.setViewToCover(binding.fragmentContainer);
        binding.annotationsView.attachKeyboardViews(binding.getRoot(), null, binding.toolbarSection.getRoot());
        // The listener is kept in a field because a new method reference would be a different
        // object, and onDestroy must remove this same instance.
        layoutListener = this::onGlobalLayout;
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Built after initHelper, so it receives this activity's own densityHelper.
        snackbarHelper = new ContentFileManager(binding.getRoot().getContext(), densityHelper);
        registerPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragment exists only if showReport ran, hence the null check.
        if (fragment != null) {
            fragment.onCancelRequested();
        }
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter15.retry();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload tracker is released on each pause; onResume shows the upload again only when
        // the fragment has a visit and a form.
        sessionTracker.release();
        bindView(binding.toolbarSection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null && fragment.getVisit() != null && fragment.getSnpForm() != null) {
            sessionTracker.showUploadWithMedia(
                    this,
                    fragment.getPatient(),
                    fragment.getVisit(),
                    fragment.getSnpForm()
            );
            // The sheet is rebuilt from the route data that showReport stored.
            setupSheet(binding.toolbarSection,
                    getWindow(),
                    patientInfo,
                    processInfo,
                    session,
                    episodeInfo,
                    snackbarHelper,
                    sessionManager);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start schedules another markSettled. Layout passes that come before it are gated by
        // hasLayout.
        binding.annotationsView.postDelayed(this::markSettled, 500L);
    }

    @Override
    public void onMessage(String entry) {
        if (fragment != null) {
            fragment.onTextRemoved(entry);
        }
    }

    @Override
    public String getFormId() {
        return null;
    }

    @Override
    public void showReport(Booking bookingInfo, Encounter checkListData, FormField formDetails, Worker unitData) {
        // The route data is stored before the fragment is created. Each call replaces the
        // container with a new fragment, and commit runs the transaction later, not immediately.
        storeRouteData(bookingInfo, checkListData, formDetails, unitData);
        fragment = new DetailFormFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showPathways() {
        // screenSize is still null here if applyColors has not run yet.
        launcher.openFormFiltered(
                ScribeSection.CLINICAL_PATHWAYS.ordinal(),
                patientInfo.getDescription(),
                session.getName(),
                processInfo.getId(),
                session.getCode(),
                episodeInfo.getUnit(),
                screenSize
        );
    }

    @Override
    public void showConfirmed() {
        // Returns RESULT_CANCELED along with the hasNavigated flag taken from an earlier
        // dependent-form result.
        Intent data = new Intent();
        data.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), hasNavigated);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public DetailFormFragment.FormData getPageNavigator() {
        DetailFormFragment.FormData model = new DetailFormFragment.FormData();
        // The intent's extras are read again here by the same positions as onCreate. 0 is the id,
        // 4 is the SurgeryCase, 5 is the name, 6, 7, 9 and 11 are flags, 10 is the note and 12 is
        // the entry mode ordinal.
        List<Object> extras = intentExtrasReader.extractParams(this.getIntent());
        EntryMode state = EntryMode.values()[(int) extras.get(12)];
        model.setIdValue((Integer) extras.get(0));
        model.setPhoto((SurgeryCase) extras.get(4));
        model.setNameValue((String) extras.get(5));
        model.setFlagD((Boolean) extras.get(6));
        model.setFlagE((Boolean) extras.get(7));
        model.setFlagF((Boolean) extras.get(9));
        model.setNote((String) extras.get(10));
        model.setFlagH((Boolean) extras.get(11));
        model.setStatus(state);
        return model;
    }
}
