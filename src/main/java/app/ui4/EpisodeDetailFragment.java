/*
 * Shows one episode's detail screen and acts as the view half of EpisodePresenter. The presenter,
 * the helpers and the navigators are injected into package-private fields before onCreateView
 * runs. onCreateView then inflates the binding, colours the rows, maps each row's view id to an
 * action, hands the host activity's booking, episode, session, patient, mode and read-only flag to
 * the presenter, and starts it. The presenter drives the screen by calling back the view methods
 * here: they show or hide rows, open dialogs whose buttons call back into the presenter, or launch
 * other screens through the interactor. Results from screens started through activityLauncher come
 * back through handleActivityResult to presenter.onRouting.
 */
package app.ui4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.assignation.AssignRouter;
import app.binding.DetailScrollBinding;
import app.consultation.EpisodePresenter;
import app.events.ResourceProvider;
import app.label.TitledItem;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CalendarItem;
import app.model3.Department;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Item;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.Worker;
import app.threading.ViewExecutor;
import app.ui.LabelResolver;
import app.ui.widgets.TextHelper;
import app.ui.widgets.ViewHelper;
import app.ui2.ActivityDestination;
import com.zenvemex.iycp.R;
import ui.ChoiceDialogFactory;
import app.ui2.Navigator;
import app.ui2.SnackbarHelper;
import app.ui2.TextRowViewHolder;
import app.usecase.DateRangeResolver;
import app.util2.ActivityParam;
import app.tour.HintSequencer;
import app.tour.MupStep;
import app.tour.StepType;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversation;
import com.zenvemex.iycp.presentation.episode_list.view.EpisodeListActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

import imputation.ui.ImputationIntentReader;

import kit.parcelable.CatalogItemParcelable;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import java.util.HashMap;
import java.util.List;

import app.events.SyncCallbacks;
import imputation.ImputationNavigator;
import app.episode.EpisodeIntentReader;
import app.model.QisEpisode;

public class EpisodeDetailFragment extends HiltEpisodeDetailFragmentBase implements EpisodePresenter.EpisodeView, View.OnClickListener {

    /**
     * Set in onCreateView; every view callback below reads its rows from it.
     */
    private DetailScrollBinding binding;
    /**
     * Built from the host activity and passed to the interactor calls that open other screens.
     */
    private ActivityDestination destination;
    /**
     * The host activity, cast in onCreateView, so a host that does not implement EpisodeFilterHost
     * fails there with a ClassCastException.
     */
    private EpisodeFilterHost filterHost;

    /**
     * All three are assigned only in handleNurseBadgeClick; showSelectedAssignment uses
     * formSubmitter and showQisEpisode uses noteEditor.
     */
    private EpisodeIntentReader formSubmitter;
    private ImputationIntentReader noteEditor;
    private ImputationNavigator reportLauncher;

    /**
     * Dialog handles are kept so a later callback or button can dismiss the same instance that was
     * shown.
     */
    private AlertDialog alertDialog;
    private Dialog progressDialog, confirmDialog, retryDialog, discardDialog, messageDialog,
            removeDialog, pickerDialog, listDialog, cancelDialog;

    /**
     * Maps a clicked view's id to the action onClick runs; it is filled in registerClickActions.
     */
    private HashMap<Integer, Runnable> clickActions;

    /**
     * Registered as a field initializer because Android requires registerForActivityResult to be
     * called before the fragment is created; it is passed to AssignRouter so that screens opened
     * through the presenter's navigator report back here.
     */
    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(result)
    );

    /**
     * Package-private so EpisodeDetailFragmentBinder can assign them; all of them must be set
     * before onCreateView, which uses the presenter, the helpers, dependencies and contextHolder.
     */
    EpisodePresenter presenter;
    ResourceProvider contextHolder;
    TextHelper helper;
    ActivityNavigatorImpl interactor;
    SnackbarHelper permissionGuard;
    Navigator dependencies;
    PatientNavigator sessionRouter;
    ViewHelper visibilityHelper;
    DialogHelper dialogFactory;
    DialogFactory sheetFactory;
    SyncCallbacks actionRouter;
    ChoiceDialogFactory confirmDialogFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DetailScrollBinding.inflate(inflater, container, false);
        destination = ActivityDestination.fromActivity(requireActivity());
        filterHost = (EpisodeFilterHost) requireActivity();

        // The rows are coloured and wired first; bindPresenterCallbacks comes last so the
        // presenter gets its data only after the view is ready.
        bindViewStates();
        registerClickActions();
        bindPresenterCallbacks();

        return binding.getRoot();
    }

    /**
     * Passes in the view, then each piece of host state, then the navigator; onStart is called
     * only after every setter has run.
     */
    private void bindPresenterCallbacks() {
        presenter.setView(this);
        presenter.setAssignment(filterHost.getFormSummary());
        presenter.setEpisode(filterHost.getCheckListData());
        presenter.setSession(filterHost.getSearchState());
        presenter.setPatient(filterHost.getFormDetails());
        presenter.setMode(filterHost.getQuery());
        presenter.setReadOnly(filterHost.isMineOnly());
        // AssignRouter shares the fragment's activityLauncher, so its results arrive in
        // handleActivityResult.
        presenter.setNavigator(new AssignRouter(dependencies, activityLauncher, contextHolder));
        presenter.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.onStart in bindPresenterCallbacks, so each created view starts and
        // stops the presenter once.
        presenter.onStop();
    }

    private void bindViewStates() {
        // The colours depend on the search state's empty state; detailLine3 and detailLine14 are
        // not recoloured.
        helper.setTextColors(
                filterHost.getSearchState().getEmptyState(),
                binding.detailLine17, binding.detailLine13, binding.detailLine7, binding.detailLine15, binding.detailLine5,
                binding.detailLine4, binding.detailLine16, binding.detailLine11, binding.detailLine16,
                binding.detailLine9, binding.detailLine1, binding.detailLine8, binding.detailLine10,
                binding.detailLine6, binding.detailLine2, binding.detailLine12
        );
    }

    private void registerClickActions() {
        // A new map is built on each onCreateView, so its ids always belong to the current
        // binding.
        clickActions = new HashMap<>();

        // A method reference such as presenter::onFormClick captures the presenter at this moment;
        // it throws right away if the presenter is not injected yet, and it keeps calling this
        // instance even if the field is replaced later.
        clickActions.put(binding.detailLine13.getId(), presenter::onFormClick);
        clickActions.put(binding.detailLine7.getId(), presenter::onEditClick);
        clickActions.put(binding.detailLine15.getId(), presenter::checkEpisodeAlerts);
        clickActions.put(binding.detailLine5.getId(), presenter::showDetails);
        clickActions.put(binding.detailLine16.getId(), presenter::onResume);
        clickActions.put(binding.detailLine8.getId(), presenter::executeMode);
        clickActions.put(binding.detailLine4.getId(), presenter::onPetitionClick);
        clickActions.put(binding.detailLine17.getId(), presenter::onNoteClick);
        clickActions.put(binding.detailLine11.getId(), presenter::updateSessionMode);
        clickActions.put(binding.detailLine9.getId(), presenter::onInit);
        clickActions.put(binding.detailLine10.getId(), presenter::onImagesClick);
        clickActions.put(binding.detailLine1.getId(), presenter::onAppointmentSelected);
        clickActions.put(binding.detailLine6.getId(), () -> handleDischargeClick());
        clickActions.put(binding.detailLine2.getId(), presenter::onAddClick);
        clickActions.put(binding.detailLine12.getId(), () -> handleNurseBadgeClick());

        // Each listed row gets this fragment as its listener, so every click goes through onClick
        // and is routed by id.
        visibilityHelper.setOnClickListenerAll(this,
                binding.detailLine13, binding.detailLine7, binding.detailLine15, binding.detailLine5,
                binding.detailLine6, binding.detailLine16, binding.detailLine8, binding.detailLine4,
                binding.detailLine17, binding.detailLine11, binding.detailLine9, binding.detailLine1,
                binding.detailLine10, binding.detailLine6, binding.detailLine2, binding.detailLine12);
    }

    // Only asks for a reload while no prompt is shown and the presenter is idle.
    private void handleDischargeClick() {
        if (!permissionGuard.isShowing() && !presenter.isLoading()) {
            // The prompt's action calls refreshPresenter, which runs presenter.loadEpisode.
            permissionGuard.show(getView(), () -> refreshPresenter());
        }
    }

    // The navigators used by the list and form callbacks are created on this click.
    private void handleNurseBadgeClick() {
        presenter.loadAssignableList();
        // Every click builds new navigators on the same Navigator and replaces any earlier ones.
        formSubmitter = new EpisodeIntentReader(dependencies);
        reportLauncher = new ImputationNavigator(dependencies);
        noteEditor = new ImputationIntentReader(dependencies);
    }

    @Override
    public void onClick(View v) {
        // Ids with no entry in the map do nothing.
        Runnable action = clickActions.get(v.getId());
        if (action != null) action.run();
    }

    @Override
    public void finishScreen(boolean signoutEnabled) {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivity in the
        // task; the host is then finished so it is not left behind.
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        if (signoutEnabled) {
            // The extra is keyed by the enum constant's name and is added only when signoutEnabled
            // is true, so the home screen otherwise sees no such key.
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void showNurseAction() {
        visibilityHelper.show(binding.detailLine12);
    }

    @Override
    public void showEpisodeCard() {
        visibilityHelper.show(binding.detailLine8);
    }

    @Override
    public void showAttendanceDialog(DialogFactory.AttendanceState summary) {
        // Returns without showing anything when the fragment is not attached to a context.
        if (getContext() == null) return;

        sheetFactory.showStatusDialog(summary, new DialogFactory.ThreeActionListener() {
            @Override
            public void onFirstAction() {
                // The first action builds the pair with false and the second with true, and
                // confirmDischarge takes the pair's second value first. Example: ATTEND with the
                // first action gives (false, null), so the call is confirmDischarge(null, false);
                // NO_SHOW with either action gives (null, TRUE), so the call is
                // confirmDischarge(TRUE, null).
                DialogFactory.BooleanPair flags = toBooleanPair(summary, false);
                presenter.confirmDischarge(flags.second, flags.first);
            }

            @Override
            public void onSecondAction() {
                DialogFactory.BooleanPair flags = toBooleanPair(summary, true);
                presenter.confirmDischarge(flags.second, flags.first);
            }

            @Override
            public void onThirdAction() {
            }
        }).show();
    }

    private DialogFactory.BooleanPair toBooleanPair(DialogFactory.AttendanceState summary, boolean firstFlag) {
        // Only ATTEND carries the button's flag and only NO_SHOW sets the second value; any other
        // state gives (null, null).
        Boolean flag1 = summary == DialogFactory.AttendanceState.ATTEND ? Boolean.valueOf(firstFlag) : null;
        Boolean flag2 = summary == DialogFactory.AttendanceState.NO_SHOW ? Boolean.TRUE : null;
        return new DialogFactory.BooleanPair(flag1, flag2);
    }

    @Override
    public void showAssignableItems(List types, boolean editMode) {
        // Kept in confirmDialog so showBusy can close it; the listener carries editMode through to
        // presenter.startAssignment.
        confirmDialog = dialogFactory.showSimpleList(
                contextHolder.getString(R.string.episode_detail_fragment_3),
                types,
                new SlotSelectionListener(editMode)
        );
        confirmDialog.show();
    }

    @Override
    public void showBusy() {
        // The null check covers showBusy being called before any list was shown.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void showAssignmentEdit(Booking first, Encounter second) {
        int label = new LabelResolver(contextHolder).resolveLabel(first, second);
        // The resolved label is paired with -1 to form the item passed to the edit screen.
        Dimensions item = new Dimensions(label, -1);
        interactor.openEditPetitionManual(first, second, item, null, null, destination, null, null);
    }

    @Override
    public void showAssignmentUpdated(Worker entity, FormField result, Booking displayKey, Encounter targetKey) {
        // The host applies the new assignment first; the toast only confirms it.
        filterHost.applyFilters(result, displayKey, targetKey, entity);
        // Uses the application context with a long duration, so the toast is not tied to the host
        // activity.
        Toast.makeText(requireActivity().getApplicationContext(), R.string.application_context, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCaseChoices(Worker first, FormField second, List third) {
        PatientsConversation.launchConversations(requireActivity(), first, second, third);
    }

    @Override
    public void setAdmitEnabled(boolean y) {
        if (y) {
            visibilityHelper.show(binding.detailLine3);
        } else {
            visibilityHelper.hide(binding.detailLine3);
        }
    }

    @Override
    public void setProgressVisible(boolean y) {
        if (y) {
            visibilityHelper.show(binding.detailLine14);
        } else {
            visibilityHelper.hide(binding.detailLine14);
        }
    }

    @Override
    public void showReadOnlyMode() {
        // Hides the action rows and the progress row; detailLine17, detailLine7, detailLine15,
        // detailLine11, detailLine1 and detailLine2 keep their current state.
        visibilityHelper.hideAll(binding.detailLine5, binding.detailLine13, binding.detailLine16,
                binding.detailLine9, binding.detailLine10, binding.detailLine8, binding.detailLine4,
                binding.detailLine6, binding.detailLine16, binding.detailLine14);
    }

    @Override
    public void showSelectedAssignment(List items) {
        // A single episode goes straight to presenter.onQisEpisodeSelected; any other count, zero
        // included, goes through formSubmitter with the host booking's title, id, key and
        // priority.
        if (items.size() == 1) {
            openPatientForm((QisEpisode) items.get(0));
        } else {
            Booking assignment = filterHost.getFormSummary();
            // The icon comes from the date range resolved for the booking, and the subtitle comes
            // from the booking and its own appointment.
            int type = new DateRangeResolver().resolve(assignment).getIconRes();
            int subTitle = new LabelResolver(contextHolder).resolveLabel(assignment, assignment.getAppointment());
            formSubmitter.submitSelection(
                    items, assignment.getTitle(), null,
                    assignment.getId(), type, subTitle, assignment.getKey(), true, assignment.getPriority());
        }
    }

    @Override
    public void showWarningBanner() {
        // The banner reuses the subtitle formatting on detailLine16.
        showEpisodeSubtitle();
    }

    @Override
    public void showNoteEditor(Booking booking, Encounter appointment) {
        // The reference combines the booking's key2 and id with the appointment's name and code;
        // showEpisodeDetails builds the same shape from the booking's own appointment.
        interactor.openNewNoteWithDefaults(
                new EpisodeReference(new ReferenceKey(booking.getKey2(), appointment.getName(), booking.getId()), appointment.getCode()),
                null, false, destination
        );
    }

    @Override
    public void showAssignmentDialog(String entity, Dimensions pacienteId) {
        interactor.openWebView(entity, pacienteId);
    }

    @Override
    public void hideProgressBar() {
        // The field is replaced with whatever dismissIfShowing returns, so later calls see the
        // updated handle.
        messageDialog = dialogFactory.dismissIfShowing(messageDialog);
    }

    @Override
    public void showAppointmentChooser(List episodes) {
        // Stored in progressDialog so showLoading can close it; a picked slot goes to
        // presenter.onAppointmentOpen.
        progressDialog = sheetFactory.showAddressDialog(episodes, item -> handleSlotSelected(item));
        progressDialog.show();
    }

    private void refreshPresenter() {
        presenter.loadEpisode();
    }

    @Override
    public void showAssignDialog() {
        // Negative calls presenter.onMoreOptionsClick, neutral calls runRoutingHandler and
        // positive calls executeAutoAssign; it is cancelable with no cancel listener, so back
        // closes it without any presenter call.
        alertDialog = new AlertDialog.Builder(requireActivity())
                .setMessage(contextHolder.getString(R.string.episode_detail_fragment_message))
                .setNegativeButton(R.string.secondary_button, (dialog, which) -> onNegativeClick(dialog, which))
                .setNeutralButton(contextHolder.getString(R.string.neutral_button), (dialog, which) -> onNeutralClick(dialog, which))
                .setPositiveButton(R.string.tertiary_button, (dialog, which) -> onPositiveClick(dialog, which))
                .setCancelable(true)
                .show();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void submit(String entity, Dimensions childKey, int key, boolean childDate, boolean startTime, boolean endTime, EpisodeReference fromParam) {
        // Forwards every argument unchanged and adds true as the final flag.
        interactor.onSettingsChanged(entity, childKey, key, childDate, startTime, endTime, fromParam, true);
    }

    @Override
    public void hideDialogs() {
        removeDialog = dialogFactory.dismissIfShowing(removeDialog);
    }

    @Override
    public void showNoShowOption() {
        visibilityHelper.show(binding.detailLine11);
    }

    @Override
    public void showMoreOptions() {
        // Works on the same alertDialog field that showAssignDialog fills.
        alertDialog = (AlertDialog) dialogFactory.dismissIfShowing(alertDialog);
    }

    @Override
    public void showDischargeSuccess() {
        // Returns early when detached, because the notice dialog needs a context.
        if (getContext() == null) return;
        // Sync is switched on only when the host is a PatientActivity; other hosts skip this step.
        if (getActivity() instanceof PatientActivity) {
            ((PatientActivity) getActivity()).setSyncEnabled(true);
        }
        // Confirming the notice calls finishEpisode, which asks the presenter to showLoading.
        sheetFactory.showNoticeDialog(() -> finishEpisode()).show();
    }

    private void finishEpisode() {
        presenter.showLoading();
    }

    @Override
    public void showImages() {
        // First choice calls presenter.showSummary and second calls onPrescriptionClick; the
        // showSummary view callback closes this dialog.
        pickerDialog = confirmDialogFactory.createConfirmDialog(
                new ChoiceDialogFactory.DialogCallback() {
                    @Override
                    public void onFirstChoice() {
                        presenter.showSummary();
                    }

                    @Override
                    public void onSecondChoice() {
                        presenter.onPrescriptionClick();
                    }
                }
        );
        pickerDialog.show();
    }

    @Override
    public void showSummary() {
        // pickerDialog is assigned only in showImages.
        pickerDialog.dismiss();
    }

    @Override
    public void hideNoShowOption() {
        visibilityHelper.hide(binding.detailLine11);
    }

    @Override
    public void showOrderButton() {
        visibilityHelper.show(binding.detailLine4);
    }

    private void showEpisodeSubtitle() {
        String subtitleUnformatted = contextHolder.getString(R.string.subtitle_unformatted);
        SpannableString subtitle = new SpannableString(subtitleUnformatted);
        // Shrinks the bracketed part to 75 percent. For "Abc (x)" the start is 4 and the end is 6
        // + 1 = 7, so the span covers "(x)". The string must contain "(" before ")", or setSpan
        // throws.
        subtitle.setSpan(new RelativeSizeSpan(0.75f), subtitleUnformatted.indexOf("("), subtitleUnformatted.indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.detailLine16.setText(subtitle);
        binding.detailLine16.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarning(String a) {
        // The close callback goes through retryDialog, which is assigned before show is called, so
        // the field already holds this dialog when the button is pressed.
        retryDialog = dialogFactory.showWithDefaultTitle(a, () -> dismissRetryDialog());
        retryDialog.show();
    }

    private void dismissRetryDialog() {
        retryDialog.dismiss();
    }

    @Override
    public void hideActions() {
        visibilityHelper.hide(binding.detailLine1);
    }

    @Override
    public void showWriteMode() {
        visibilityHelper.show(binding.detailLine17);
    }

    @Override
    public void showReadOnlyBanner() {
        visibilityHelper.hide(binding.detailLine17);
    }

    @Override
    public void showTourSteps(List items) {
        // The tour is built inside a ViewExecutor tied to detailLine15; the raw list is handed on
        // as StepType values.
        new ViewExecutor(binding.detailLine15).execute(() -> showPatientListInBackground(items));
    }

    @Override
    public void showMupButtons() {
        visibilityHelper.show(binding.detailLine9);
    }

    @Override
    public void hideMupButtons() {
        visibilityHelper.hide(binding.detailLine9);
    }

    @Override
    public void hideOrderButton() {
        visibilityHelper.hide(binding.detailLine4);
    }

    private void openPatientForm(QisEpisode patient) {
        presenter.onQisEpisodeSelected(patient);
    }

    @Override
    public void showDischargeButton() {
        visibilityHelper.show(binding.detailLine6);
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        presenter.onMoreOptionsClick();
    }

    @Override
    public void hideAdmitButton() {
        visibilityHelper.hide(binding.detailLine8);
    }

    private void handleSlotSelected(CalendarItem item) {
        presenter.onAppointmentOpen(item);
    }

    @Override
    public void showActionsPanel() {
        visibilityHelper.show(binding.detailLine1);
    }

    /**
     * Shared by showEditButton and hideEditButton: it hides detailLine3 through setAdmitEnabled,
     * then hides detailLine17 and detailLine1.
     */
    private void collapseExtras() {
        setAdmitEnabled(false);
        visibilityHelper.hideAll(binding.detailLine17, binding.detailLine1);
    }

    private void handleActivityResult(ActivityResult result) {
        // Only RESULT_OK with data is handled; a cancelled or empty result is ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Reads the parcel under the ACTIVITY_PARAM_0 constant's name and forwards it to
            // presenter.onRouting only when it is present.
            CatalogItemParcelable itemParcel = result.getData().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_0.name());
            if (itemParcel != null) {
                presenter.onRouting(itemParcel.getCatalogItem());
            }
        }
    }

    @Override
    public void showEpisodeAlert() {
        // Every button closes the dialog, and only the positive one goes on to
        // presenter.showEpisodeInfo.
        cancelDialog = dialogFactory.showConfirm(
                getString(R.string.episode_detail_fragment_2),
                getString(R.string.positive_button),
                getString(R.string.episode_detail_fragment),
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        cancelDialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        cancelDialog.dismiss();
                        presenter.showEpisodeInfo();
                    }

                    @Override
                    public void onCancel() {
                        cancelDialog.dismiss();
                    }
                });
        cancelDialog.show();
    }

    @Override
    public void showNurseMode() {
        visibilityHelper.show(binding.detailLine13);
    }

    @Override
    public void showPatientForm(Booking booking, Encounter appointment, FormField form) {
        // The appointment may be null, in which case its name and code are passed as null; the
        // booking and the form must not be null.
        EpisodeListActivity.launchFrom(
                requireActivity(),
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                form.getId(),
                appointment == null ? null : appointment.getCode()
        );
    }

    @Override
    public void showQisEpisode(QisEpisode episode, boolean b) {
        // When true, opens the note editor with the host booking's title and priority and the
        // patient's code; when false, asks the presenter to show an alert with the false flag.
        if (b) {
            noteEditor.navigateTo(
                    episode, filterHost.getFormSummary().getTitle(), null,
                    filterHost.getFormDetails().getCode(), true, filterHost.getFormSummary().getPriority()
            );
        } else {
            presenter.showAlert(R.string.episode_detail_fragment_presenter, false);
        }
    }

    @Override
    public void showEpisodeDetails(Booking booking) {
        // Takes the appointment from the booking itself, not from a parameter, so the booking must
        // carry one.
        interactor.openMedicalDischarge(
                new EpisodeReference(new ReferenceKey(booking.getKey2(), booking.getAppointment().getName(), booking.getId()), booking.getAppointment().getCode())
        );
    }

    @Override
    public void hideImages() {
        visibilityHelper.hide(binding.detailLine10);
    }

    private void onNeutralClick(DialogInterface dialog, int which) {
        presenter.runRoutingHandler();
    }

    @Override
    public void showAdmitButton() {
        binding.detailLine2.setVisibility(View.VISIBLE);
    }

    private void showPatientListInBackground(List<StepType> statuses) {
        // contextHolder is cast to AndroidEnvironment, so another ResourceProvider implementation
        // fails here with a ClassCastException; the steps are anchored to detailLine15 and
        // detailLine16.
        new HintSequencer(
                getActivity(),
                (AndroidEnvironment) contextHolder,
                contextHolder.getVersionCode()
        )
                .build(statuses, new MupStep(binding.detailLine15, binding.detailLine16, true))
                .start();
    }

    @Override
    public void showPrescriptionEditor(Booking booking, Encounter appointment) {
        // Checks run in order: a read-only host ends the form flow, which needs an
        // SnpFormDetailActivity host; an external consultation whose mode the patient does not
        // support is moved through actionRouter as MANUAL; every other case opens a new
        // prescription.
        if (filterHost.isMineOnly()) {
            ((SnpFormDetailActivity) requireActivity()).finishFormFlow();
        } else if (Department.isExternalConsultation(appointment.getName()) && !filterHost.getFormDetails().isModeSupported()) {
            actionRouter.onItemMoved(booking, appointment, destination, EntryMode.MANUAL);
        } else {
            openActionFlow(booking, appointment);
        }
    }

    /**
     * Public so it can be called apart from the checks in showPrescriptionEditor.
     */
    public void openActionFlow(Booking booking, Encounter appointment) {
        interactor.openNewPrescription(
                booking.getKey2(),
                appointment.getName(),
                booking.getId(),
                appointment.getCode(),
                destination
        );
    }

    @Override
    public void hideEditButton() {
        // Shows detailLine7 and detailLine14, then collapseExtras hides detailLine3, detailLine17
        // and detailLine1.
        visibilityHelper.showAll(binding.detailLine7, binding.detailLine14);
        collapseExtras();
    }

    @Override
    public void showAdmissionButtons() {
        // Hides detailLine2 by setting GONE directly rather than going through the visibility
        // helper.
        binding.detailLine2.setVisibility(View.GONE);
    }

    @Override
    public void showImageEditor(Booking booking, Encounter appointment) {
        // The name comes from the booking's own appointment, while the code comes from the
        // appointment parameter.
        interactor.openCameraActions(
                booking.getKey2(),
                booking.getAppointment().getName(),
                booking.getId(),
                appointment.getCode()
        );
    }

    @Override
    public void hideStatusIcons() {
        // Shows detailLine7, detailLine15, detailLine5, detailLine13 and detailLine3 in one call.
        visibilityHelper.showAll(binding.detailLine7, binding.detailLine15, binding.detailLine5, binding.detailLine13, binding.detailLine3);
    }

    @Override
    public void hideDischargeButton() {
        visibilityHelper.hide(binding.detailLine6);
    }

    @Override
    public void showEditButton() {
        // Shows detailLine15 as well as the rows hideEditButton shows, then collapses the same
        // extras.
        visibilityHelper.showAll(binding.detailLine7, binding.detailLine15, binding.detailLine14);
        collapseExtras();
    }

    @Override
    public void showFormEditor(Booking booking, Encounter appointment) {
        interactor.openMedicalFormTemplateSelection(
                booking.getKey2(),
                appointment.getName(),
                booking.getId(),
                appointment.getCode(),
                destination
        );
    }

    private void showEmptyState() {
        String message = contextHolder.getString(R.string.episode_detail_fragment_message_2);
        String positiveButton = contextHolder.getString(R.string.positive_button);
        String negativeButton = contextHolder.getString(R.string.secondary_button);

        // The positive button closes the dialog and calls presenter.onAssignmentClick; cancel runs
        // the negative path, which only closes it.
        discardDialog = dialogFactory.showConfirm(message, positiveButton, negativeButton,
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        discardDialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        discardDialog.dismiss();
                        presenter.onAssignmentClick();
                    }

                    @Override
                    public void onCancel() {
                        onNegativeClick();
                    }
                });
        discardDialog.show();
    }

    @Override
    public void showMessageDialog(String dischargeMessage, boolean showSendOption) {
        // Neither button closes this dialog here; the presenter is expected to close it through
        // the hideProgressBar callback. Positive picks showEpisodeMessage or dischargePatient
        // depending on showSendOption, and negative and cancel both call hideProgress.
        messageDialog = dialogFactory.showConfirm(
                dischargeMessage,
                getString(R.string.positive_button),
                getString(R.string.episode_detail_fragment),
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        presenter.hideProgress();
                    }

                    @Override
                    public void onPositiveClick() {
                        if (showSendOption) {
                            presenter.showEpisodeMessage();
                        } else {
                            presenter.dischargePatient();
                        }
                    }

                    @Override
                    public void onCancel() {
                        onNegativeClick();
                    }
                });
        messageDialog.show();
    }

    @Override
    public void showEpisodeSummary(Booking booking, Encounter appointment) {
        sessionRouter.openForVisit(booking, appointment);
    }

    @Override
    public void showAssignmentChoices(List selectors) {
        // A tap closes the picker before passing the item on as a TitledItem; long presses are
        // ignored.
        listDialog = sheetFactory.showPickerDialog(selectors, new TextRowViewHolder.RowListener() {
            @Override
            public void onItemLongClick(Describable item) {
            }

            @Override
            public void onItemClick(Describable item) {
                listDialog.dismiss();
                presenter.showAssignmentDialog((TitledItem) item);
            }
        });
        listDialog.show();
    }

    /**
     * Captures editMode when the list is shown and passes it to startAssignment with the chosen
     * item; closing the list calls nothing.
     */
    private class SlotSelectionListener implements DialogHelper.ItemSelectListener {
        private final boolean editMode;

        public SlotSelectionListener(boolean y) {
            editMode = y;
        }

        @Override
        public void onItemSelected(Describable describable) {
            presenter.startAssignment((Item) describable, editMode);
        }

        @Override
        public void onDismissed() {
        }
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        presenter.executeAutoAssign();
    }

    @Override
    public void showNotice(String errorMessage) {
        // Positive calls dischargePatient, while negative and cancel call hideDialog; the
        // hideDialogs callback closes this dialog through removeDialog.
        removeDialog = dialogFactory.showConfirm(
                errorMessage,
                getString(R.string.second_action), getString(R.string.episode_detail_fragment),
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        presenter.hideDialog();
                    }

                    @Override
                    public void onPositiveClick() {
                        presenter.dischargePatient();
                    }

                    @Override
                    public void onCancel() {
                        onNegativeClick();
                    }
                });
        removeDialog.show();
    }

    @Override
    public void showImagesOption() {
        visibilityHelper.show(binding.detailLine10);
    }

    @Override
    public void showPlanNotAvailable() {
        // A missing plan is reported with the discard-style confirm from showEmptyState.
        showEmptyState();
    }

}
