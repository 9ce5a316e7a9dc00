/*
 * Hosts the screen that edits an existing prescription and acts as the view for ItemListPresenter.
 * onCreate inflates the layout, sends back navigation to presenter.cancelPending, builds the
 * allergy card binder, sets up the toolbar and then binds the presenter with the patient data read
 * from the launch intent. The presenter then calls the view methods, which cache the prescription,
 * booking and selected item that the getters later return. The fragment shown depends on the
 * selected item's FilterType. Sheet state is saved in onPause and restored in onResume.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;
import app.data.AppLauncher;
import app.binding.FrameContentBinding;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import app.events.SyncCallbacks;
import app.login.ActionRunner;
import app.login.AuthFlow;
import app.pin.PinFlowController;
import app.prescription.ContentFileManager;
import java.util.List;
import app.util2.RowBinder;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.Worker;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.prescription2.ItemListPresenter;
import app.prescription2.ItemListView;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.prescription.presenter.PrescriptionViewState;

public class EditPrescriptionActivity extends EditPrescriptionActivityBase implements ItemListView, PrescriptionViewState {

    /**
     * These collaborators have no initializer here and onCreate dereferences several of them, so
     * they must be assigned before onCreate runs.
     */
    UploadViewImpl analytics;
    DialogHelper dialogFactory;
    AndroidEnvironment resourceProvider;
    AppLauncher mapper;
    Navigator intentParser;
    DialogFactory dialogs;
    ActivityNavigatorImpl dataSource;
    ItemListPresenter presenter;
    RowBinder layoutHelper;
    ToolbarController toolbarController;
    ActionRunner navigationGuard;
    PinFlowController reportTracker;
    AllergiesScreen allergyNavigator;
    private FrameContentBinding binding;
    /**
     * Set together with pageIndex by setPage. getFrequencyIndex returns this value and getCount
     * returns pageIndex, so setPage(2, 5) makes getCount return 2 and getFrequencyIndex return 5.
     */
    private int pageCount;
    /**
     * Set only by showFragment. getSchedule dereferences it, so calling getSchedule before any
     * showFragment throws a NullPointerException.
     */
    private TreeNode currentItem;
    /**
     * Set by showPrescriptionData. getState calls a method on it, so getState needs that callback
     * to have run first.
     */
    private Booking currentMedication;
    private Dialog loadingDialog;
    /**
     * Comes from slot 6 of the intent parameters and is false when that slot is null.
     */
    private boolean readOnly;
    private int pageIndex;
    private FormField currentPrescription;
    private ContentFileManager helpOverlay;
    private AllergyCardBinder actionHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The allergy card binder sees the result before the superclass handles it.
        actionHandler.forwardActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadFromIntent() {
        // The list is positional. Slot 0 holds the destination ordinal, slots 1 to 5 hold strings
        // and slot 6 holds the read-only flag. A value of another type in any slot fails its cast
        // with a ClassCastException.
        List<Object> params = intentParser.extractParams(getIntent());
        String patientId = (String) params.get(1);
        String patientName = (String) params.get(2);
        String doctorName = (String) params.get(3);
        String unit = (String) params.get(4);
        String year = (String) params.get(5);
        readOnly = params.get(6) != null ? (boolean) params.get(6) : false;
        int ordinal = params.get(0) != null ? (int) params.get(0) : 0;
        // A null slot 0 gives ordinal 0, the first constant. Ordinal 2 selects the third constant.
        // An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        ActivityDestination category = ActivityDestination.values()[ordinal];
        // The argument order differs from the extraction order: unit is passed before doctorName.
        presenter.bind(this, patientId, patientName, unit, doctorName, year, readOnly, category, dataSource);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    private void setupBackHandler() {
        // Back navigation does the same thing as the toolbar home item in onOptionsItemSelected.
        navigationGuard.run(this, presenter::cancelPending);
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(findViewById(R.id.rootToolbar));
        toolbarController.setTitle(resourceProvider.getString(R.string.sliding_edit));
        // This runs after the toolbar is attached and titled, and it receives the same controller.
        layoutHelper.setup(getLayoutInflater(), toolbarController);
    }

    private void initActionHandler() {
        // actionCallback is a field initializer, so it already exists when onCreate reaches this
        // line. binding must already be inflated because the title and image views are taken from
        // it.
        actionHandler = new AllergyCardBinder(dialogs, dataSource, allergyNavigator, binding.tertiaryBinding.title, binding.tertiaryBinding.image, actionCallback);
    }

    @Override
    public void showPrescriptionData(FormField prescription, Booking medication, Encounter state) {
        // These cached values are what getPatient and getDoctor return. getState also reads the
        // booking.
        currentPrescription = prescription;
        currentMedication = medication;
        // The sheet is first reset to its defaults and then filled with the new prescription data.
        showSheetDefault(binding.secondaryBinding, getWindow(), presenter.getCurrentItemSource(), mapper, helpOverlay, presenter.getScheduler());
        setupSheet(binding.secondaryBinding, getWindow(), prescription, medication, state, presenter.getFolder(), helpOverlay, mapper);
    }

    /**
     * The launcher is registered while the activity is being constructed, which the Activity
     * Result API requires to happen before the activity starts. Every result, whatever its code,
     * makes the presenter refresh.
     */
    private final ActivityResultLauncher actionCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onResultReceived(result));

    private void showInfoDialog(String message, View v) {
        dialogs.showMessageDialog(message).show();
    }

    private void refreshPrescription() {
        presenter.refresh();
    }

    /**
     * This is the dismiss action of the dialog built in showDismissDialog. It reloads the
     * presenter's items.
     */
    private void onDialogDismissed() {
        presenter.reloadItems();
    }

    @Override
    public void showDetails(Booking doctor, Encounter state, List items) {
        analytics.showUploadWithMedia(this, presenter.getAccount(), doctor, state);
        actionHandler.bindSummary(doctor, state, items);
    }

    @Override
    public void reloadPrescriptions() {

    }

    @Override
    public void onPrescriptionSaved(TreeNode prescription) {

    }

    @Override
    public void bindAppointment(Worker name, FormField year, Booking type) {
        // The booking's own appointment is passed in next to the booking, and the last argument is
        // null.
        layoutHelper.bind(year, type, type.getAppointment(), name, binding.getRoot(), null);
    }

    private void onResultReceived(ActivityResult result) {
        presenter.refresh();
    }

    @Override
    public void runAction(Booking doctor, Encounter state) {
        // When the bound action completes, the presenter refreshes through refreshPrescription.
        actionHandler.bindAction(doctor, state, getPatient(), () -> refreshPrescription());
    }

    @Override
    public boolean isEditable() {
        return readOnly;
    }

    @Override
    public void setPage(int page, int of) {
        pageIndex = page;
        pageCount = of;
        toolbarController.setColors(page, of);
    }

    @Override
    public int getCount() {
        return pageIndex;
    }

    @Override
    public FormField getPatient() {
        return currentPrescription;
    }

    @Override
    public void setPrescription(TreeNode medPresc) {
    }

    @Override
    public Encounter getState() {
        return currentMedication.getAppointment();
    }

    @Override
    public void showFragment(TreeNode item) {
        currentItem = item;
        Fragment fragment;
        // A MIXTURE item gets PrescriptionFragment. A PHARMACOLOGICAL item gets the pharma form.
        // Every other type gets the non-pharma form.
        if (currentItem.getType() == FilterType.MIXTURE) {
            fragment = new PrescriptionFragment();
        } else {
            PrescriptionFormFragment.FormMode mode;
            if (currentItem.getType() == FilterType.PHARMACOLOGICAL) {
                mode = PrescriptionFormFragment.FormMode.MODE_PHARMA_PRESCRIPTION;
            } else {
                mode = PrescriptionFormFragment.FormMode.MODE_NOT_PHARMA_PRESCRIPTION;
            }
            fragment = PrescriptionFormFragment.newInstance(mode);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so only the latest item's
        // fragment stays.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public Diet getDurationUnit() {
        return null;
    }

    @Override
    public Booking getDoctor() {
        return currentMedication;
    }

    @Override
    public void dismissLoadingDialog() {
        // The helper's return value is stored back, so the field holds whatever the helper hands
        // back after dismissing.
        loadingDialog = dialogFactory.dismissIfShowing(loadingDialog);
    }

    @Override
    public void finishEditing() {

    }

    @Override
    public FilterType getSchedule() {
        return currentItem.getType();
    }

    @Override
    public TreeNode findPrescription(String name) {
        return null;
    }

    @Override
    public AuthFlow getDateRange() {
        return presenter.getScheduler();
    }

    @Override
    public int getFrequencyIndex() {
        return pageCount;
    }

    @Override
    public void showPrescription(TreeNode item) {
        presenter.performAction(item);
    }

    @Override
    public TreeNode getSelectedPrescription() {
        return currentItem;
    }

    @Override
    public SyncCallbacks getTypeInfo() {
        return dataSource;
    }

    @Override
    public void hideInfo() {
        binding.tertiaryBinding.arrow.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(String information) {
        binding.tertiaryBinding.arrow.setVisibility(View.VISIBLE);
        // Each call installs a new listener, so the dialog shows the most recent information
        // string.
        binding.tertiaryBinding.arrow.setOnClickListener(view -> showInfoDialog(information, view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup below runs both on first creation and when recreated from saved state.
        binding = FrameContentBinding.inflate(getLayoutInflater());
        // setContentView must come before setupToolbar, because findViewById searches the inflated
        // hierarchy.
        setContentView(binding.getRoot());
        setupBackHandler();
        initActionHandler();
        setupToolbar();
        // The presenter is bound only after the allergy binder and toolbar exist. Its callbacks,
        // such as showDetails and runAction, use actionHandler.
        loadFromIntent();
        registerPicker();
        // helpOverlay is passed to the sheet setup in showPrescriptionData and onResume.
        helpOverlay = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The home item is consumed here. It returns true, so the superclass does not also handle
        // it.
        if (item.getItemId() == android.R.id.home) {
            presenter.cancelPending();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When paused, the upload view is released and the sheet binding is handed to bindView
        // from the base class.
        analytics.release();
        bindView(binding.secondaryBinding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sheet is restored only when the presenter has both an item and a source. Otherwise
        // resuming leaves the sheet untouched.
        if (presenter.getItem() != null && presenter.getCurrentItemSource() != null) {
            analytics.showUploadWithMedia(this, presenter.getAccount(), presenter.getItem(), presenter.getCurrentItemSource());
            setupSheet(binding.secondaryBinding, getWindow(), presenter.getAccount(), presenter.getItem(), presenter.getCurrentItemSource(), presenter.getFolder(), helpOverlay, mapper);
        }
    }

    @Override
    public boolean containsPrescription(TreeNode prescription) {
        return false;
    }

    @Override
    public void showDismissDialog() {
        // The dialog is always built and stored, so dismissLoadingDialog can reach it. It is shown
        // only while the activity is not finishing, as isRunning checks.
        loadingDialog = dialogFactory.showWithDefaultTitle(resourceProvider.getString(R.string.error_forbidden_message), () -> onDialogDismissed());
        if (isRunning()) {
            loadingDialog.show();
        }
    }

    @Override
    public boolean isRunning() {
        return !isFinishing();
    }
}
