/*
 * Android fragment that shows a medical form as an expandable list and serves as the view for
 * DetailFormPresenter and FormPresenter. onCreateView inflates the layout, wires the buttons,
 * creates the helpers and then copies the host activity's navigation data into the presenter
 * before asking it to reload the current section. From then on the presenter calls back into the
 * view methods to show dialogs, lists, colors and navigation, and button clicks and dialog choices
 * go back to the presenter. Five activity-result launchers are registered when the fragment is
 * constructed, and their results feed picked files, photos, selections and updated documents into
 * the list adapter or the presenter.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.form.adapter.AssociatedProcessLauncher;
import app.form.adapter.FormItemAdapter;

import app.ui.widgets.TextHelper;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.checklist.FormPresenter;

import app.data.AppLauncher;

import app.ui4.AllergyMenuActions;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;

import app.util2.ActivityParam;
import app.util2.DataLoadCallback;
import app.util2.EntryGrouper;

import app.util3.ColorUtils;

import app.binding.DialogFormBinding2;
import app.binding.FragmentDetailFormBinding;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.Patient;
import app.model3.SelectOption;
import app.model3.SurgeryCase;
import app.model3.Worker;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.ToastHelper;

import kit.parcelable.KitParcelable;


import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import upload.UploadViewImpl;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class DetailFormFragment extends HiltDetailFormFragmentBase
        implements DetailFormPresenter.FormView,
                   FormPresenter.FormView {

    /**
     * Whether the list is currently shown expanded. showDocument seeds it from the new adapter,
     * setLoadingVisible overwrites it, and onToggleClicked sends it to the presenter.
     */
    private boolean toggled = false;
    private Dialog confirmDialog;
    private MedicalFormView activity;
    private FragmentDetailFormBinding binding;
    private Dialog listDialog;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. onFileSaved passes it to the navigator together with the
     * photo path, and its result is handled by onPhotoTaken.
     */
    private ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onPhotoTaken(result)
    );
    private Dialog itemDialog;
    private AndroidEnvironment progressHelper;
    /**
     * Built from the two colors in applyColors. showDocument reads its width, so applyColors has
     * to run before a document is shown.
     */
    private Dimensions rangeValue;
    /**
     * Created in initHelpers, then given cameraLauncher and handed to the presenter as its session
     * holder in bindFormState.
     */
    private DataLoadCallback locationClient;
    /**
     * Result is handled by onFilePicked, which resolves a display name for the returned content
     * Uri.
     */
    private ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onFilePicked(result)
    );
    private AllergyMenuActions adapterHelper;

    /**
     * Given to AllergyMenuActions in initHelpers. Its result makes the presenter reload, whatever
     * the result code.
     */
    private final ActivityResultLauncher<Intent> formLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onFormResult(result)
    );

    /**
     * Passed to uploadHelper.startProcess in showAppointment. Its result can carry an updated
     * document back to the presenter.
     */
    private final ActivityResultLauncher<Intent> allergyLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onAllergyResult(result)
    );

    /**
     * Handed to each new FormItemAdapter. Its result sets the patient id on the presenter's form
     * controller.
     */
    private final ActivityResultLauncher<Intent> selectionLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onSelectionResult(result)
    );

    /**
     * These collaborators are not assigned anywhere in this class, yet onCreateView and the
     * helpers use them, so they must be set before the view is created.
     */
    DetailFormPresenter presenter;
    ActivityNavigatorImpl injectedSnp;
    FlagLoader listHelper;
    FlagSetter signatureHelper;
    AssociatedProcessLauncher uploadHelper;
    TextHelper tracker;
    DialogFactory formPresenter;
    AllergiesScreen allergiesPresenter;
    DateTimePicker fileHelper;
    ToastHelper toaster;
    DialogHelper dialogHelper;
    UploadViewImpl mapHelper;

    /**
     * Shows an input dialog titled with the message, but only when no such dialog is already
     * showing, so repeated errors do not stack dialogs. Confirm sends the typed text to
     * presenter.searchForm, and cancel calls presenter.clearSearch.
     */
    @Override
    public void showError(String message) {
        if (itemDialog == null || !itemDialog.isShowing()) {
            // This local binding shadows the fragment's binding field, and the lambdas below
            // capture this dialog's binding, not the form layout.
            DialogFormBinding2 binding = DialogFormBinding2.inflate(getLayoutInflater());
            binding.titleText.setText(message);

            binding.confirmButton.setOnClickListener(
                view -> onNoteConfirmed(binding, view)
            );

            binding.cancelButton.setOnClickListener(
                view -> onNoteCancelled(view)
            );

            itemDialog = dialogHelper.wrapView(binding.getRoot());
            itemDialog.show();
        }
    }

    /**
     * The dialog is kept in listDialog so that clearFormView can dismiss it later. Picking an
     * entry goes through FormSelectionListener to presenter.selectEntry.
     */
    @Override
    public void showAttachmentsFor(List forms, SelectOption typeId) {
        listDialog = dialogHelper.showListDialog(
            progressHelper.getString(R.string.msg_title_tests),
            forms,
            typeId,
            new FormSelectionListener()
        );
        listDialog.show();
    }

    /**
     * Three-button confirmation. The negative button reuses onCancel, which dismisses the dialog
     * and calls presenter.dismissDialog. The positive button dismisses the dialog before calling
     * exportForm.
     */
    @Override
    public void navigateNext() {
        confirmDialog = dialogHelper.showConfirm(
            progressHelper.getString(R.string.chart),
            progressHelper.getString(R.string.filled_forms_found),
            progressHelper.getString(R.string.ok_proceed),
            new DialogHelper.ThreeButtonListener() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                    presenter.dismissDialog();
                }
                @Override
                public void onNegativeClick() {
                    onCancel();
                }
                @Override
                public void onPositiveClick() {
                    confirmDialog.dismiss();
                    presenter.exportForm();
                }
            }
        );
        confirmDialog.show();
    }

    /**
     * getCanonicalPath is evaluated before the navigator call. If it throws, the stack trace is
     * printed and the camera activity is not opened.
     */
    @Override
    public void onFileSaved(File photo) {
        try {
            injectedSnp.openCameraActivityForResult(
                pickerLauncher,
                photo.getCanonicalPath(),
                getPatient().getDescription(),
                getSnpForm().getName(),
                getVisit().getId(),
                getSnpForm().getCode()
            );
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public boolean isEditable() {
        return presenter.hasDocument();
    }

    public void onTextEntered(String text) {
        presenter.updateEpisodeText(text);
    }

    /**
     * The action button ends up here, and the only effect is asking the host to hide its loading
     * state.
     */
    private void onAddPhotoClicked(View view) {
        onSaveRequested();
    }

    private void onSaveRequested() {
        activity.hideLoading();
    }

    public void onCancelRequested() {
        presenter.openDocument();
    }

    public void onDetailsRequested() {
        presenter.handleNext();
    }

    public void onReviewRequested() {
        presenter.exportForm();
    }

    /**
     * Sets expansion to the opposite of the flag. kit = true collapses every item and shows the
     * expand icon, while kit = false expands them and shows the collapse icon. With no adapter set
     * yet, toggled and the icon stay unchanged.
     */
    @Override
    public void setLoadingVisible(boolean kit) {
        FormItemAdapter adapter = (FormItemAdapter) binding.formList.getAdapter();
        if (adapter != null) {
            toggled = !kit;
            adapter.setAllExpanded(toggled);
            updateToggleIcon(toggled);
        }
    }

    public void onTextRemoved(String text) {
        presenter.showTitle(text);
    }

    @Override
    public void clearSections() {
        binding.attachmentsButton.setImageResource(R.drawable.empty_folder);
    }

    @Override
    public void clearFormView() {
        listDialog = dialogHelper.dismissIfShowing(listDialog);
    }

    /**
     * Only a SnpFormDetailActivity host has its save cancelled. Any other host is left as it is.
     */
    @Override
    public void hideProgress() {
        FragmentActivity host = requireActivity();
        if (host instanceof SnpFormDetailActivity) {
            ((SnpFormDetailActivity) host).cancelSave();
        }
    }

    @Override
    public void showHistoryHeader() {
        activity.showProgress();
    }

    @Override
    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    @Override
    public void showFormDetails(
        FormField patient,
        Booking visit,
        Encounter record,
        Worker worker
    ) {
        activity.updateFormState(patient, visit, record, worker);
    }

    @Override
    public void showAppointment(
        String patientId,
        String typeId,
        String visitId,
        String recordId
    ) {
        uploadHelper.startProcess(
            patientId,
            typeId,
            visitId,
            recordId,
            allergyLauncher
        );
    }

    /**
     * Stores the colors as a Dimensions that showDocument later reads. It then refreshes the
     * upload view with the presenter's current session, source and config, and tints and reveals
     * the action button.
     */
    @Override
    public void applyColors(int primaryColor, int secondaryColor) {
        rangeValue = new Dimensions(primaryColor, secondaryColor);
        mapHelper.showUploadWithMedia(
            requireActivity(),
            presenter.getCurrentSession(),
            presenter.currentSource(),
            presenter.getFormConfig()
        );
        ColorUtils.setBackgroundTint(binding.actionButton, primaryColor);
        ColorUtils.setIconTint(binding.actionButton, -1);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true while dialogHelper reports that the dialog has not been dismissed.
     */
    @Override
    public boolean handleDialog(Dialog dialog) {
        return !dialogHelper.isDismissed(dialog);
    }

    /**
     * The presenter receives the list even when no adapter exists yet. Only the adapter update is
     * skipped in that case.
     */
    @Override
    public void showExtraList(List sections) {
        presenter.setFilterList(sections);
        FormItemAdapter adapter = (FormItemAdapter) binding.formList.getAdapter();
        if (adapter != null) {
            adapter.applyResults(sections);
        }
    }

    /**
     * In the AI form state the success toast is shown and the presenter proceeds at once.
     * Otherwise the presenter proceeds only when the user dismisses the success dialog. That
     * dialog is shown only while isRunning holds, so a finishing or destroyed host never gets a
     * window. If the host is not running, the dialog is built but never shown, and this path does
     * not call saveOrNavigate.
     */
    @Override
    public void showNewForm() {
        if (activity.getFormState().isArtificialIntelligence()) {
            toaster.show(
                progressHelper.getString(
                    R.string.document_processed_successfully
                )
            );
            presenter.saveOrNavigate(true);
        } else {
            confirmDialog = dialogHelper.showWithDefaultTitle(
                progressHelper.getString(R.string.document_processed_successfully),
                () -> onConfirmDismissed()
            );
            if (isRunning()) {
                confirmDialog.show();
            }
        }
    }

    @Override
    public void showPatientInfo(
        Booking patient,
        Encounter visit,
        List checkListId
    ) {
        adapterHelper.showDialog(patient, visit, checkListId);
    }

    @Override
    public void showEmptyResults() {
        if (binding.formList.getAdapter() != null) {
            FormItemAdapter adapter =
                (FormItemAdapter) binding.formList.getAdapter();
            adapter.notifySelectedItems();
        }
    }

    @Override
    public void showEmptyFields() {
        binding.attachmentsButton.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        adapterHelper.bindCloseButton();
    }

    @Override
    public void showFields() {
        binding.attachmentsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the selection and refreshes the selected rows. The icon is set to the expand image,
     * and the toggled field is not touched here.
     */
    @Override
    public void showItems(List forms) {
        FormItemAdapter adapter = (FormItemAdapter) binding.formList.getAdapter();
        if (adapter != null) {
            adapter.applySelection(forms);
            updateToggleIcon(false);
            adapter.notifySelectedItems();
        }
    }

    @Override
    public void openSection(
        ActivityDestination mode,
        ItemGroup result,
        String typeId,
        boolean checkList
    ) {
        activity.openNextStep(
            mode,
            result,
            typeId,
            checkList
        );
    }

    @Override
    public void showDefaultActions() {
        binding.aiButton.setVisibility(View.GONE);
    }

    /**
     * The order matters. The binding must exist before the listeners and helpers are attached. The
     * host cast must succeed, so the activity has to implement MedicalFormView. initHelpers must
     * run before bindFormState, which uses the locationClient it creates.
     */
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = FragmentDetailFormBinding.inflate(getLayoutInflater());
        activity = (MedicalFormView) requireActivity();
        bindClickListeners();
        initHelpers();
        bindFormState();
        return binding.getRoot();
    }

    /**
     * After the view is torn down, the document is signed if the host still reports that
     * submitting is enabled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (activity.isSubmitEnabled()) {
            presenter.signDocument();
        }
    }

    private void onFormSaved() {
        presenter.retryLoad();
    }

    /**
     * Refreshes the upload view only once the presenter has both a source and a form config.
     * applyColors makes the same call without this check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter.currentSource() != null && presenter.getFormConfig() != null) {
            mapHelper.showUploadWithMedia(
                requireActivity(),
                presenter.getCurrentSession(),
                presenter.currentSource(),
                presenter.getFormConfig()
            );
        }
    }

    @Override
    public void showEmptyState() {
        adapterHelper.bindActionButton(() -> onFormSaved());
    }

    @Override
    public void showPrinting() {
        itemDialog = dialogHelper.dismissIfShowing(itemDialog);
    }

    /**
     * Builds a new adapter on every call and replaces any previous one. Contacts are first
     * grouped, taking into account whether the page is in AI state. The expand state and icon are
     * then taken from the new adapter before the expand button is revealed.
     */
    @Override
    public void showDocument(Patient form, boolean editable) {
        boolean isAi = activity.getPageNavigator().getStatus()
            .isArtificialIntelligence();
        List enrichedContacts = new EntryGrouper().groupEntriesWithFlag(
            form.getContacts(),
            isAi
        );

        // rangeValue is dereferenced here, so applyColors must already have run. editable is
        // passed through unchanged to the adapter.
        FormItemAdapter adapter = new FormItemAdapter(
            progressHelper,
            fileHelper,
            presenter.getFormController(),
            enrichedContacts,
            rangeValue.getWidth(),
            true,
            true,
            requireActivity(),
            signatureHelper,
            listHelper,
            formPresenter,
            null,
            selectionLauncher,
            tracker,
            editable
        );

        binding.formList.setAdapter(adapter);
        toggled = adapter.hasAnyExpanded();
        updateToggleIcon(toggled);
        binding.expandButton.setVisibility(View.VISIBLE);
    }

    /**
     * Button mapping: the action button hides loading, the expand button toggles expansion, the
     * attachments button asks the presenter for attachments, and the AI button calls
     * presenter.handleBack. This relies on binding, so it can only run after inflation.
     */
    public void bindClickListeners() {
        binding.actionButton.setOnClickListener(
            view -> onAddPhotoClicked(view)
        );
        binding.expandButton.setOnClickListener(
            view -> onToggleClicked(view)
        );
        binding.attachmentsButton.setOnClickListener(
            view -> onPreviousClicked(view)
        );
        binding.aiButton.setOnClickListener(
            view -> onNextClicked(view)
        );
    }

    private void onNextClicked(View view) {
        presenter.handleBack();
    }

    @Override
    public void showAiActions() {
        binding.aiButton.setVisibility(View.VISIBLE);
    }

    /**
     * Arrays.asList wraps the array as a fixed-size list backed by it. The call is skipped when no
     * adapter exists.
     */
    void addPickedItems(Parcelable[] patientId) {
        FormItemAdapter adapter = (FormItemAdapter) binding.formList.getAdapter();
        if (adapter != null) {
            adapter.applyForms(Arrays.asList(patientId));
        }
    }

    /**
     * Sends the current expanded state to the presenter, which decides what to do with it.
     */
    private void onToggleClicked(View view) {
        presenter.showLoading(toggled);
    }

    private void onFormResult(ActivityResult result) {
        presenter.retryLoad();
    }

    /**
     * On RESULT_OK with data, the KitParcelable under ACTIVITY_PARAM_0 becomes the presenter's
     * updated document. If that extra is missing, nothing happens, and hideProgress is not called.
     * A cancelled result, or one without data, hides the host's progress.
     */
    private void onAllergyResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            KitParcelable token  = (KitParcelable) result.getData()
                .getParcelableExtra(
                    ActivityParam.ACTIVITY_PARAM_0.name()
                );
            if (token != null) {
                presenter.updateDocument(token.getKit());
            }
        } else {
            activity.hideProgress();
        }
    }

    /**
     * If the extra is absent, getStringExtra returns null and that null is passed on as the
     * patient id. Non-OK results are ignored.
     */
    private void onSelectionResult(ActivityResult result) {
        if (
            result.getResultCode() == Activity.RESULT_OK &&
            result.getData() != null
        ) {
            Intent data = result.getData();
            presenter
                .getFormController()
                .setPatientId(
                    data.getStringExtra(
                        ActivityParam.ACTIVITY_PARAM_0.name()
                    )
                );
        }
    }

    /**
     * Runs when the success dialog from showNewForm is dismissed, continuing exactly as the AI
     * branch does.
     */
    private void onConfirmDismissed() {
        confirmDialog.dismiss();
        presenter.saveOrNavigate(true);
    }

    private void onPreviousClicked(View patientId) {
        presenter.showAttachments();
    }

    /**
     * isAdded is checked first, and the host must be attached, not finishing and not destroyed.
     * showNewForm relies on this before showing a dialog.
     */
    @Override
    public boolean isRunning() {
        return (
            isAdded() &&
            getActivity() != null &&
            !getActivity().isFinishing() &&
            !getActivity().isDestroyed()
        );
    }

    /**
     * The view and helpers are attached before any data, then the navigation values are copied in.
     * initFormController sits between the setters, so only the values set above it are in the
     * presenter when it runs. reloadCurrentSection comes last, after everything is set.
     */
    private void bindFormState() {
        FormData args = activity.getPageNavigator();
        presenter.setView(this);
        presenter.setDialogHelper(injectedSnp);
        locationClient.onResult(cameraLauncher);
        presenter.setSessionHolder(locationClient);

        // idValue is an ordinal into ActivityDestination, for example 2 selects the third
        // constant. A null idValue leaves the presenter's mode unchanged.
        if (args.getIdValue() != null) {
            presenter.setMode(
                ActivityDestination.values()[args.getIdValue()]
            );
        }

        presenter.setFormType(args.getStatus());
        presenter.setEpisode(activity.getCheckListData());
        presenter.setForm(activity.getFormDetails());
        presenter.setPatient(activity.getFormSummary());
        presenter.setSortOrder(activity.getFormTitle());
        presenter.setCurrentSection(args.getPhoto());
        presenter.setFilterText(args.getNameValue());
        presenter.setReadOnly(isTrue(args.getFlagD()));
        presenter.setStartEditing(isTrue(args.getFlagE()));
        presenter.initFormController();
        presenter.setPendingNavigation(isTrue(args.getFlagF()));
        presenter.setReportTitle(args.getNote());
        presenter.setShowSummary(isTrue(args.getFlagH()));
        presenter.setSelectedSection(activity.getFormId());
        presenter.setFilter(activity.getPatientModel());
        presenter.setForceRefresh(activity.isConnected());
        presenter.reloadCurrentSection();
    }

    /**
     * Null-safe unboxing: null maps to false instead of throwing on auto-unboxing. For example, an
     * unset flagD gives setReadOnly(false).
     */
    private boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /**
     * Needs binding.menuContainer and the assigned collaborators, so it runs after inflation in
     * onCreateView.
     */
    private void initHelpers() {
        progressHelper = new AndroidEnvironment(requireActivity());
        locationClient = new AppLauncher(requireActivity());
        adapterHelper = new AllergyMenuActions(
            binding.menuContainer,
            formPresenter,
            allergiesPresenter,
            injectedSnp,
            presenter,
            formLauncher
        );
    }

    /**
     * Result path driven by request codes. A dependent-form request with non-null data adds the
     * ACTIVITY_PARAM_1 forms to the adapter without checking resultCode. A null or empty array is
     * ignored there. Every other case goes to adapterHelper and then to the superclass handler.
     */
    public void handleActivityResult(
        int requestCode,
        int resultCode,
        Intent data
    ) {
        if (
            requestCode
                == ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode() &&
            data != null
        ) {
            Parcelable[] forms = data.getParcelableArrayExtra(
                ActivityParam.ACTIVITY_PARAM_1.name()
            );
            if (forms != null && forms.length > 0) {
                FormItemAdapter adapter =
                    (FormItemAdapter) binding.formList.getAdapter();
                if (adapter != null) {
                    adapter.applyForms(Arrays.asList(forms));
                }
            }
        } else {
            adapterHelper.handleResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getSnpForm, getPatient and getVisit simply read the presenter. onFileSaved uses them to
     * label the camera request.
     */
    public Encounter getSnpForm() {
        return presenter.getFormConfig();
    }

    public FormField getPatient() {
        return presenter.getCurrentSession();
    }

    public Booking getVisit() {
        return presenter.currentSource();
    }

    /**
     * true shows the collapse icon, meaning the list is expanded, and false shows the expand icon.
     */
    private void updateToggleIcon(boolean expanded) {
        if (expanded) {
            binding.expandButton.setImageResource(
                R.drawable.full_screen_collapse_white_icon
            );
        } else {
            binding.expandButton.setImageResource(
                R.drawable.full_screen_expand_white_icon
            );
        }
    }

    /**
     * Forwards to the navigator with the CREATE_FORM_VIEW destination. visit and snp are
     * dereferenced here, so both must be non-null. code is wrapped in a new SurgeryCase.
     */
    @Override
    public void showFormTitle(String code, Booking visit, Encounter snp) {
        injectedSnp.onItemSynced(
            visit.getKey2(),
            snp.getName(),
            visit.getId(),
            snp.getCode(),
            new SurgeryCase(code),
            false,
            null,
            false,
            ActivityDestination.CREATE_FORM_VIEW,
            activity.getFormState(),
            activity.isConnected(),
            activity.getFormTitle(),
            null
        );
    }

    /**
     * Needs an OK result with a content Uri. It queries the content resolver for the display name,
     * and the finally block closes the cursor even on the early returns inside the try.
     */
    private void onFilePicked(ActivityResult result) {
        if (
            result.getResultCode() == Activity.RESULT_OK &&
            result.getData() != null &&
            result.getData().getData() != null
        ) {
            android.net.Uri uri = result.getData().getData();
            Cursor cursor = activity
                .getContentResolver()
                .query(uri, null, null, null, null);
            // A null cursor means the provider gave no answer, so no file is reported to the
            // adapter.
            if (cursor == null) {
                return;
            }
            String name;
            try {
                int column = cursor.getColumnIndex(
                    OpenableColumns.DISPLAY_NAME
                );
                // getColumnIndex returns -1 when DISPLAY_NAME is absent, and moveToFirst is false
                // on an empty cursor. Both cases return without notifying the adapter.
                if (column < 0 || !cursor.moveToFirst()) {
                    return;
                }
                name = cursor.getString(column);
            } finally {
                cursor.close();
            }
            FormItemAdapter adapter =
                (FormItemAdapter) binding.formList.getAdapter();
            if (adapter != null) {
                adapter.notifyFileSelected(name, uri);
            }
        }
    }

    private void onPhotoTaken(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            File photo = presenter.getDocumentFile();
            String name = photo.getName();
            android.net.Uri uri = Uri.fromFile(photo);
            FormItemAdapter adapter =
                (FormItemAdapter) binding.formList.getAdapter();
            if (adapter != null) {
                adapter.notifyFileSelected(name, uri);
            }
        }
    }

    /**
     * The cast means every item in the attachments list must be a SelectOption. Dismissing the
     * list does nothing.
     */
    private class FormSelectionListener
            implements DialogHelper.ItemSelectListener {
        @Override
        public void onItemSelected(Describable item) {
            presenter.selectEntry((SelectOption) item);
        }

        @Override
        public void onDismissed() {}
    }

    /**
     * The text is read from the dialog's input field at click time, not when the dialog was built.
     */
    private void onNoteConfirmed(DialogFormBinding2 clickType, View patient) {
        presenter.searchForm(clickType.inputField.getText().toString());
    }
    private void onNoteCancelled(View patient) {
        presenter.clearSearch();
    }

    /**
     * Navigation data read by bindFormState through activity.getPageNavigator(). The Boolean flags
     * may be null and are read through isTrue, and idValue, when set, is an ActivityDestination
     * ordinal.
     */
    public static class FormData {
        private EntryMode status;
        private Boolean flagD;
        private Boolean flagE;
        private Boolean flagF;
        private String nameValue;
        private String note;
        private Boolean flagH;
        private Integer idValue;
        private SurgeryCase photo;

        public SurgeryCase getPhoto() {
            return photo;
        }

        public Integer getIdValue() {
            return idValue;
        }

        public Boolean getFlagH() {
            return flagH;
        }

        public String getNameValue() {
            return nameValue;
        }

        public Boolean getFlagE() {
            return flagE;
        }

        public EntryMode getStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }

        public Boolean getFlagF() {
            return flagF;
        }

        public Boolean getFlagD() {
            return flagD;
        }

        public void setPhoto(SurgeryCase photo) {
            this.photo = photo;
        }

        public void setIdValue(Integer mode) {
            this.idValue = mode;
        }

        public void setFlagH(Boolean summary) {
            this.flagH = summary;
        }

        public void setNameValue(String filter) {
            this.nameValue = filter;
        }

        public void setFlagE(Boolean patientId) {
            this.flagE = patientId;
        }

        public void setStatus(EntryMode document) {
            this.status = document;
        }

        public void setNote(String status) {
            this.note = status;
        }

        public void setFlagF(Boolean type) {
            this.flagF = type;
        }

        public void setFlagD(Boolean text) {
            this.flagD = text;
        }
    }
}
