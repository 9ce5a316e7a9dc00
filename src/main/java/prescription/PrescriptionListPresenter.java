/*
 * Drives a prescription list screen. init stores the screen settings and starts a chain of
 * asynchronous loads: first booking, appointment, worker and unit, then the shift report, then the
 * result lists shown in the view. Later actions lead back to loadReportItems with the current
 * report and the last ListResult, provided a report exists. These actions are paging, saving
 * filters, submitting records and confirming a PIN. Ticked rows live in selectedItems and row
 * icons in iconHolders, and both are reset whenever new results arrive. Closing either ends the
 * auth flow directly or broadcasts a change first, depending on loginRequired and a task count
 * answer.
 */
package prescription;

import app.petition.data.ChangeBroadcaster;
import app.petition.data.RecordService;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.booking.listeners.BookingActionListener;
import app.model3.AdmissionWithUnit;
import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FilterCriteria;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.IconHolder;
import app.model3.ItemPosition;
import app.model3.ListResult;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.ResultLists;
import app.model3.ShiftReport;
import app.model3.StatusFilter;
import app.model3.TreatmentType;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.events.ResourceProvider;
import app.ui.LabelResolver;
import com.zenvemex.iycp.R;
import ui.dialog.DialogFactory;
import app.usecase.FlagSaver;
import app.usecase.PatientTypeLoader;
import app.usecase.RecordNavigator;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;
import workplan.LoadTaskDetailsUseCase;
import workplan.SaveFilterUseCase;
import workplan.TaskCountUseCase;
import workplan.TaskFilterUseCase;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The view forwards row taps, long presses and options-dialog checkbox toggles here through the
 * two listener interfaces.
 */
public class PrescriptionListPresenter implements BookingActionListener, SelectionListener {
    private PrescriptionListView view;
    private final PatientTypeLoader patientTypeLoader;
    private final RecordNavigator recordNavigator;
    private final AuthFlowController authController;
    private final LoadTaskDetailsUseCase taskDetailsUseCase;
    private final CaseLoader valueLoader;
    private final SaveFilterUseCase saveFilterUseCase;
    private final TaskFilterUseCase taskFilterUseCase;
    private final RecordService recordService;
    private final AuthFlow authFlow;
    private final PinFlowController pinFlow;
    private final ChangeBroadcaster changeBroadcaster;
    private final FlagSaver flagSaver;
    private final TaskCountUseCase taskCountUseCase;
    private Encounter appointment;
    private Booking booking;
    private FormField unit;
    /**
     * Checked filters and statuses of the options dialog. storeFilters sets them to the lists it
     * receives, and the toggle handlers then change or replace them. A toggle other than ALL
     * therefore needs them set first, by storeFilters or clearFilters.
     */
    private List selectedFilters;
    private List selectedStatuses;
    private Dialog dialog;
    /**
     * Ticked row positions. A size of 1 after an add marks entry into selection mode, and empty
     * after a remove marks its end.
     */
    private final List selectedItems = new ArrayList();
    /**
     * Icon holders the view registers per row. They are cleared on every successful results load,
     * so dimming and restoring touch only the current rows.
     */
    private final List iconHolders = new ArrayList();
    /**
     * ListResult from the latest patient-type load or filter save, reused by reloadItems and
     * paging to reseed the report.
     */
    private ListResult lastResult;
    /**
     * Set by init. When true, an empty report is seeded with default item types, and
     * onSelectPressed consults the task count before closing.
     */
    private boolean loginRequired;
    /**
     * Null until the first results load succeeds. goNext, goPrevious and reloadItems do nothing
     * while it is null, and showError passes true while it is null.
     */
    private ShiftReport report;
    private Worker worker;
    private String extraInfo;
    /**
     * Third part of the reference key given to init, passed to every record submission and
     * task-details load.
     */
    private String referenceKey;
    private String title;
    private String documentTitle;
    private String documentType;
    private final ResourceProvider resources;
    private final DialogFactory dialogFactory;
    /**
     * Fixed-size lists of every TreatmentType and StatusFilter constant, ALL included.
     * onStatusSelected copies allStatuses before changing a selection.
     */
    private final List allStatuses;
    private final List allFilters;

    public PrescriptionListPresenter(PatientTypeLoader patientTypeLoader, RecordNavigator recordNavigator, AuthFlowController authController, LoadTaskDetailsUseCase taskDetailsUseCase, CaseLoader valueLoader, SaveFilterUseCase saveFilterUseCase, TaskFilterUseCase taskFilterUseCase, RecordService recordService, AuthFlow authFlow, PinFlowController pinFlow, ChangeBroadcaster changeBroadcaster, FlagSaver flagSaver, TaskCountUseCase taskCountUseCase, ResourceProvider resources, DialogFactory dialogFactory) {
        this.patientTypeLoader = patientTypeLoader;
        this.recordNavigator = recordNavigator;
        this.authController = authController;
        this.taskDetailsUseCase = taskDetailsUseCase;
        this.valueLoader = valueLoader;
        this.saveFilterUseCase = saveFilterUseCase;
        this.taskFilterUseCase = taskFilterUseCase;
        this.recordService = recordService;
        this.authFlow = authFlow;
        this.pinFlow = pinFlow;
        this.changeBroadcaster = changeBroadcaster;
        this.flagSaver = flagSaver;
        this.taskCountUseCase = taskCountUseCase;
        this.resources = resources;
        this.dialogFactory = dialogFactory;
        this.allStatuses = Arrays.asList(TreatmentType.values());
        this.allFilters = Arrays.asList(StatusFilter.values());
    }

    /**
     * Accepts a selection only if it holds exactly one item. An empty list, as judged by
     * CollectionUtils, shows the first error string and more than one item shows the second. Both
     * cases return false.
     */
    private boolean validateSelection(FilterCriteria selection) {
        if (CollectionUtils.isEmptyList(selection.getItems())) {
            this.view.showErrorDialog(this.resources.getString(R.string.prescription_list_presenter));
            return false;
        } else if (selection.getItems().size() > 1) {
            this.view.showErrorDialog(this.resources.getString(R.string.prescription_list_presenter_2));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows loading in the auth flow, then broadcasts the worker, booking and document type.
     * Completion hides loading and closes the flow. A failure shows the error through the login
     * presenter.
     */
    private void startPayment() {
        this.authFlow.getView().showLoading();
        this.changeBroadcaster.broadcastChange(this.worker, this.booking, this.documentType, new ChangeBroadcaster.BroadcastCallback() {
            @Override
            public void onComplete() {
                PrescriptionListPresenter.this.authFlow.getView().hideLoading();
                PrescriptionListPresenter.this.authFlow.getView().close();
            }

            @Override
            public void onFailure(ErrorInfo error) {
                PrescriptionListPresenter.this.authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    /**
     * Submits unit, reference key, extra info, appointment, report and the ticked positions
     * through RecordService. Both a successful load and the retry offered on error call
     * reloadItems.
     */
    private void loadDocuments() {
        ResultCallback callback = new ResultCallback() {
            private void retry() {
                PrescriptionListPresenter.this.reloadItems();
            }

            public void onLoaded(List validations) {
                PrescriptionListPresenter.this.reloadItems();
            }

            @Override
            public void onError(ErrorInfo error) {
                PrescriptionListPresenter.this.authFlow.getLoginPresenter().showErrorWithRetry(error, false, this::retry);
            }

            @Override
            public void onSuccess(Object value) {
                this.onLoaded((List) value);
            }
        };
        this.recordService.submitRecord(this.unit, this.referenceKey, this.extraInfo, this.appointment, this.report, this.selectedItems, callback);
    }

    /**
     * Loads the admission behind the reference. Booking, appointment, worker and unit are stored
     * before onPrimaryAction, which needs unit.
     */
    private void loadDetails(final EpisodeReference reference, ReferenceKey referenceKey) {
        // This loading indicator stays up through onPrimaryAction until loadReportItems delivers
        // results or an error is shown.
        this.authController.getView().showLoading();
        this.valueLoader.loadValue(referenceKey.getFirst(), referenceKey.getSecond(), referenceKey.getThird(), reference.getValue(), new CaseLoader.ValueCallback() {
            @Override
            public void onError(ErrorInfo error) {
                PrescriptionListPresenter.this.authController.getLoginPresenter().showError(error, false);
            }

            @Override
            public void onValueLoaded(AdmissionWithUnit admission) {
                PrescriptionListPresenter.this.booking = admission.getBooking();
                PrescriptionListPresenter.this.appointment = admission.getAppointment();
                PrescriptionListPresenter.this.worker = admission.getWorker();
                PrescriptionListPresenter.this.unit = admission.getUnit();
                // Header drawn in non-selecting mode; onTapConfirm redraws it with true when
                // the first item is ticked.
                PrescriptionListPresenter.this.view.showTask(PrescriptionListPresenter.this.booking.getReference(), PrescriptionListPresenter.this.booking, PrescriptionListPresenter.this.appointment, PrescriptionListPresenter.this.worker.hasNursingRole(), false);
                PrescriptionListPresenter.this.view.showTaskForm(PrescriptionListPresenter.this.worker, admission.getUnit(), PrescriptionListPresenter.this.booking, PrescriptionListPresenter.this.appointment);
                PrescriptionListPresenter.this.onPrimaryAction();
                // updateVisibility reads worker, so it must also run after the fields above are
                // stored.
                PrescriptionListPresenter.this.updateVisibility();
            }
        });
    }

    /**
     * Seeds the report, then loads its task details. Case one: login is required and the report
     * has neither extras nor items, so items default to PETITIONS when documentType equals the
     * generated-petition name and to both pharmacological types otherwise, with documentTitle set
     * to match. Case two: a ListResult exists, so its items and completeness are copied, and
     * extras become PENDING when complete and ALL when not. With neither case, the report is sent
     * unchanged.
     */
    private void loadReportItems(final ShiftReport report, ListResult result) {
        List selectedTypes;
        if (this.loginRequired && CollectionUtils.isEmptyList(report.getExtras()) && CollectionUtils.isEmptyList(report.getItems())) {
            selectedTypes = new ArrayList();
            NursingTask.GeneratedDocType type = NursingTask.GeneratedDocType.GENERATED_PETITION;
            if (!type.getName().equals(this.documentType)) {
                this.documentTitle = NursingTask.GeneratedDocType.GENERATED_PRESCRIPTION.getLocalizedLabel(this.resources);
                selectedTypes.add(TreatmentType.PHARMACOLOGICAL);
                selectedTypes.add(TreatmentType.NON_PHARMACOLOGICAL);
            } else {
                this.documentTitle = type.getLocalizedLabel(this.resources);
                selectedTypes.add(TreatmentType.PETITIONS);
            }

            report.setItems(selectedTypes);
        } else if (result != null) {
            selectedTypes = result.getItems();
            report.setItems(selectedTypes);
            boolean isComplete = result.isComplete();
            report.setFlagged(isComplete);
            if (result.isComplete()) {
                // Wrapped in an ArrayList because Collections.singletonList is immutable, so the
                // stored extras list can be modified.
                report.setExtras(new ArrayList(Collections.singletonList(StatusFilter.PENDING)));
            } else {
                report.setExtras(new ArrayList(Collections.singletonList(StatusFilter.ALL)));
            }
        }

        this.authController.getView().showLoading();
        // The report field is replaced only once results arrive, so a failed load keeps the
        // previous report for the next reload.
        this.taskDetailsUseCase.loadTaskDetails(this.unit, this.referenceKey, this.extraInfo, this.appointment, report, this.loginRequired, this.documentType, new ResultCallback() {
            public void onResults(ResultLists resultLists) {
                // Old icons are restored and holders dropped before the view rebinds rows. The
                // selection is cleared so positions from the previous list do not carry over.
                PrescriptionListPresenter.this.resetDrawables();
                PrescriptionListPresenter.this.iconHolders.clear();
                PrescriptionListPresenter.this.clearSelection();
                PrescriptionListPresenter.this.report = report;
                PrescriptionListPresenter.this.view.showResults(PrescriptionListPresenter.this.worker, resultLists);
                PrescriptionListPresenter.this.authController.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo error) {
                PrescriptionListPresenter.this.showError(error);
            }

            @Override
            public void onSuccess(Object value) {
                this.onResults((ResultLists) value);
            }
        });
    }

    /**
     * Parameter order is statuses, then filters, to match the method reference passed in
     * onInfoRequested.
     */
    private void storeFilters(List statuses, List filters) {
        // The dialog receives these same list objects, which the toggle handlers later change in
        // place or replace.
        this.selectedFilters = filters;
        this.selectedStatuses = statuses;
        this.view.showOptionsDialog(this.allStatuses, statuses, this.allFilters, filters);
    }

    private void showError(ErrorInfo error) {
        // The second argument is true only while no report has been loaded yet.
        this.authController.getLoginPresenter().showError(error, this.report == null);
    }

    /**
     * Shows a checkbox dialog titled documentTitle, with LabelResolver's int as its second
     * argument. The dialog field is assigned before show so the callbacks can dismiss it. Negative
     * closes the auth flow, positive runs startPayment, and each toggle is saved through
     * FlagSaver.
     */
    private void showConfirmDialog() {
        DialogFactory dialogFactory = this.dialogFactory;
        int totalItems = (new LabelResolver(this.resources)).resolveLabel(this.booking, this.appointment);
        this.dialog = dialogFactory.showCheckboxDialog(this.documentTitle, totalItems, new DialogFactory.ToggleCallback() {
            @Override
            public void onNegative() {
                PrescriptionListPresenter.this.dialog.dismiss();
                PrescriptionListPresenter.this.authFlow.getView().close();
            }

            @Override
            public void onPositive() {
                PrescriptionListPresenter.this.dialog.dismiss();
                PrescriptionListPresenter.this.startPayment();
            }

            @Override
            public void onToggle(boolean enabled) {
                PrescriptionListPresenter.this.flagSaver.saveFlag(enabled);
            }
        });
        this.dialog.show();
    }

    /**
     * Shows auth-flow loading before submitting, because loadDocuments shows none itself.
     */
    private void refreshView() {
        this.authFlow.getView().showLoading();
        this.loadDocuments();
    }

    /**
     * The print button is visible (0, View.VISIBLE) for workers with the auxiliary or nurse role
     * and gone (8, View.GONE) otherwise. worker must already be loaded.
     */
    private void updateVisibility() {
        if (!this.worker.hasAuxiliaryRole() && !this.worker.hasNurseRole()) {
            this.view.setPrintButtonVisibility(8);
        } else {
            this.view.setPrintButtonVisibility(0);
        }
    }

    /**
     * Without loginRequired the flow just closes. Otherwise the task count use case answers with a
     * Boolean: true starts the broadcast at once, and false asks first through the confirm dialog.
     */
    public void onSelectPressed() {
        if (!this.loginRequired) {
            this.authFlow.getView().close();
        } else {
            this.taskCountUseCase.getTaskCount(new ResultCallback() {
                @Override
                public void onSuccess(Object value) {
                    this.onCountLoaded((Boolean) value);
                }

                @Override
                public void onError(ErrorInfo error) {
                    PrescriptionListPresenter.this.authFlow.getLoginPresenter().showError(error, false);
                }

                public void onCountLoaded(Boolean canPayImmediately) {
                    if (canPayImmediately) {
                        PrescriptionListPresenter.this.startPayment();
                    } else {
                        PrescriptionListPresenter.this.showConfirmDialog();
                    }

                }
            });
        }

    }

    public void clearSelection() {
        this.selectedItems.clear();
        this.view.hideEvolutionActions();
    }

    public void resetDrawables() {

        // For holders with an icon, restores full opacity (255 of 255) and clears the tag that
        // onLongPressConfirm may set.
        for (Object iconHolder : this.iconHolders) {
            IconHolder holder = (IconHolder) iconHolder;
            if (holder.getIcon() != null) {
                Drawable icon = holder.getIcon();
                icon.setAlpha(255);
                ImageView view = holder.getImageView();
                view.setTag(null);
                this.view.setIcon(view, holder.getBadgeCount(), icon);
            }
        }

    }

    /**
     * Does nothing until loadDetails has set unit. Otherwise it loads the patient type, and
     * DocumentLoadCallback continues to loadReportItems.
     */
    public void onPrimaryAction() {
        if (this.unit != null) {
            this.authController.getView().showLoading();
            this.patientTypeLoader.load(this.unit, new PrescriptionListPresenter.DocumentLoadCallback());
        }
    }

    /**
     * Paging needs a loaded report. ItemLoadCallback shows the neighbouring report and reloads its
     * items.
     */
    public void goNext() {
        if (this.report != null) {
            this.authController.getView().showLoading();
            this.recordNavigator.navigate(this.unit, this.report, RecordNavigator.Direction.NEXT, new PrescriptionListPresenter.ItemLoadCallback());
        }
    }

    /**
     * Same as goNext with the PREVIOUS direction.
     */
    public void goPrevious() {
        if (this.report != null) {
            this.authController.getView().showLoading();
            this.recordNavigator.navigate(this.unit, this.report, RecordNavigator.Direction.PREVIOUS, new PrescriptionListPresenter.ItemLoadCallback());
        }
    }

    /**
     * These getters return fields filled by loadDetails, and they are null before it succeeds.
     */
    public Encounter getCurrentDocument() {
        return this.appointment;
    }

    public FormField getCurrentItem() {
        return this.unit;
    }

    public Booking getCurrentProcess() {
        return this.booking;
    }

    public Worker getCurrentDetail() {
        return this.worker;
    }

    /**
     * Must run before any other call, since it sets view, which every callback uses. Only the
     * key's third part is kept as referenceKey, while the whole reference goes to loadDetails.
     */
    public void init(String title, String extraInfo, EpisodeReference reference, PrescriptionListView view, boolean loginRequired, String documentType) {
        this.title = title;
        this.extraInfo = extraInfo;
        this.referenceKey = reference.getKey().getThird();
        this.view = view;
        this.loginRequired = loginRequired;
        this.documentType = documentType;
        this.loadDetails(reference, reference.getKey());
    }

    @Override
    public void onInfoRequested() {
        // Passes the current report, which is still null if no results have loaded yet.
        this.taskFilterUseCase.filterTasks(this.report, this::storeFilters);
    }

    @Override
    public void onSlotSelected(String title, String subtitle, String message, String footer, List items, List extras) {
        this.view.showMessageDialog(title, subtitle, message, footer, items, extras);
    }

    @Override
    public void onStatusChanged(NursingTask question, FilterCriteria selection, String message) {
        if (this.validateSelection(selection)) {
            ReferenceKey key = new ReferenceKey(this.booking.getKey2(), this.appointment.getDetail(), this.booking.getId());
            EpisodeReference reference = new EpisodeReference(key, this.appointment.getPatientCode());
            if (((Appointment) selection.getItems().get(0)).getStatus().equalsIgnoreCase("Anulada")) {
                message = this.resources.getString(R.string.prescription_list_presenter_message_2);
            } else if (((Appointment) selection.getItems().get(0)).getStatus().equalsIgnoreCase("Confirmada")) {
                message = this.resources.getString(R.string.prescription_list_presenter_message);
            }

            this.view.showSearch(this.title, reference, question, question.getChoices().indexOf(selection), this.extraInfo, message);
        }
    }

    /**
     * Reruns the results load for the current report, and does nothing before the first report
     * arrives.
     */
    public void reloadItems() {
        if (this.report != null) {
            this.loadReportItems(this.report, this.lastResult);
        }

    }

    @Override
    public void onStatusSelected(TreatmentType status, boolean enabled) {
        if (status == TreatmentType.ALL) {
            this.selectedStatuses = enabled ? new ArrayList(this.allStatuses) : new ArrayList();
        } else if (enabled) {
            this.selectedStatuses.add(status);
        } else {
            this.selectedStatuses.remove(status);
            this.selectedStatuses.remove(TreatmentType.ALL);
        }

        this.view.updateSelections(this.selectedStatuses, this.selectedFilters);
    }

    public void openPrint() {
        this.view.onThumbnailReady(this.booking);
    }

    @Override
    public void onFilterSelected(StatusFilter filter, boolean enabled) {
        if (filter == StatusFilter.ALL && enabled) {
            this.selectedFilters = new ArrayList(Collections.singletonList(StatusFilter.ALL));
            this.view.updateSelections(this.selectedStatuses, this.selectedFilters);
        } else if (enabled) {
            this.selectedFilters.add(filter);
            if (this.selectedFilters.contains(StatusFilter.ALL)) {
                this.selectedFilters.remove(StatusFilter.ALL);
                this.view.updateSelections(this.selectedStatuses, this.selectedFilters);
            }
        } else {
            this.selectedFilters.remove(filter);
            if (CollectionUtils.isEmptyList(this.selectedFilters)) {
                this.selectedFilters = new ArrayList(Collections.singletonList(StatusFilter.ALL));
                this.view.updateSelections(this.selectedStatuses, this.selectedFilters);
            }
        }

    }

    /**
     * Empties both lists, so the next toggles start from an empty selection instead of null.
     */
    public void clearFilters() {
        this.selectedStatuses = new ArrayList();
        this.selectedFilters = new ArrayList();
    }

    @Override
    public void registerIcon(IconHolder holder) {
        this.iconHolders.add(holder);
    }

    /**
     * Saves the checked statuses and filters for the current report. On success the returned
     * report and result replace the stored ones before reloading. On error the previous report and
     * lastResult are reloaded.
     */
    public void loadFilterOptions() {
        Object callback = new SaveFilterUseCase.SaveFilterCallback() {
            @Override
            public void onFilterSaved(ListResult result, ShiftReport report) {
                PrescriptionListPresenter.this.report = report;
                PrescriptionListPresenter.this.lastResult = result;
                PrescriptionListPresenter.this.loadReportItems(report, result);
            }

            @Override
            public void onError(ErrorInfo error) {
                PrescriptionListPresenter.this.loadReportItems(PrescriptionListPresenter.this.report, PrescriptionListPresenter.this.lastResult);
            }
        };
        this.saveFilterUseCase.saveFilter(this.report, this.selectedStatuses, this.selectedFilters, (SaveFilterUseCase.SaveFilterCallback) callback);
    }

    @Override
    public void onCancelRequested() {
        this.view.finish();
    }

    public void openAttachments() {
        this.view.openEvolution(this.booking, this.appointment);
    }

    /**
     * unit must be loaded. When RecordService accepts the unit's description, a PIN check runs
     * first, and only its accept path updates the timestamp and submits. Its retry path does
     * nothing, and its progress callbacks drive auth-flow loading. Otherwise the records are
     * submitted directly.
     */
    public void confirmAction() {
        this.pinFlow.setTitle(null);
        if (this.recordService.isValid(this.unit.getDescription())) {
            this.pinFlow.setListener(new ActionCallback() {
                @Override
                public void onAccept() {
                    PrescriptionListPresenter.this.recordService.updateTimestamp();
                    PrescriptionListPresenter.this.refreshView();
                }

                @Override
                public void onRetry() {
                }

                @Override
                public void hideProgress() {
                    PrescriptionListPresenter.this.authFlow.getView().hideLoading();
                }

                @Override
                public void showProgress() {
                    PrescriptionListPresenter.this.authFlow.getView().showLoading();
                }
            });
            this.pinFlow.verifyPinWith(false, this.unit.getDescription());
        } else {
            this.refreshView();
        }

    }

    @Override
    public void onTapConfirm(ItemPosition position, ImageView view) {
        if (this.selectedItems.contains(position)) {
            this.selectedItems.remove(position);
            this.view.setIcon(view, R.drawable.ic_icon_5, null);
            if (this.selectedItems.isEmpty()) {
                this.clearSelection();
                this.resetDrawables();
            }
        } else {
            this.selectedItems.add(position);
            if (this.selectedItems.size() == 1) {
                this.view.showTask(this.booking.getReference(), this.booking, this.appointment, this.worker.hasNursingRole(), true);
            }

            this.view.setIcon(view, R.drawable.ic_icon_4, null);
        }

    }

    @Override
    public void onLongPressConfirm(ItemPosition position, ImageView view) {
        for (Object value : this.iconHolders) {
            IconHolder iconHolder = (IconHolder) value;
            boolean confirmed = false;
            if (!iconHolder.getHolder().getItems().isEmpty()) {
                confirmed = ((Appointment) iconHolder.getHolder().getItems().get(0)).isConfirmed();
            }

            if (iconHolder.getIcon() != null) {
                ImageView imageView;
                if (confirmed) {
                    Drawable icon = iconHolder.getIcon();
                    imageView = iconHolder.getImageView();
                    imageView.setTag("Multiple-confirmation");
                    this.view.setIcon(imageView, iconHolder.getBadgeCount(), icon);
                } else {
                    Drawable icon = iconHolder.getIcon();
                    icon.setAlpha(126);
                    this.view.setIcon(iconHolder.getImageView(), iconHolder.getBadgeCount(), icon);
                }
            }
        }

        this.onTapConfirm(position, view);
    }

    /**
     * Screen contract the presenter drives. setPrintButtonVisibility receives Android View
     * visibility constants, and setIcon an int plus an optional Drawable.
     */
    public interface PrescriptionListView {
        void showSearch(String title, EpisodeReference reference, NursingTask question, int index, String extraInfo, String message);

        void showTaskForm(Worker worker, FormField unit, Booking booking, Encounter appointment);

        void showErrorDialog(String message);

        void showMessageDialog(String title, String subtitle, String message, String footer, List<String> items, List<String> extras);

        void updateSelections(List statuses, List filters);

        void openEvolution(Booking booking, Encounter appointment);

        void setPrintButtonVisibility(int visibility);

        void showTask(String reference, Booking booking, Encounter appointment, boolean nursingRole, boolean selecting);

        void setIcon(ImageView view, int badgeCount, Drawable icon);

        void finish();

        void showShiftReport(ShiftReport report);

        void showResults(Worker worker, ResultLists results);

        void showOptionsDialog(List allStatuses, List statuses, List allFilters, List filters);

        void onThumbnailReady(Booking booking);

        void hideEvolutionActions();

        void showMessageToast();
    }

    /**
     * Stores the result before loading items so later reloads and paging can reuse it.
     */
    private class DocumentLoadCallback implements PatientTypeLoader.LoadCallback {
        @Override
        public void onLoaded(ShiftReport report, ListResult result) {
            PrescriptionListPresenter.this.lastResult = result;
            PrescriptionListPresenter.this.view.showShiftReport(report);
            PrescriptionListPresenter.this.loadReportItems(report, result);
        }

        @Override
        public void onError(ErrorInfo error) {
            PrescriptionListPresenter.this.showError(error);
        }
    }

    /**
     * Handles paging results. It shows the neighbouring report and reloads its items with the
     * stored ListResult, which this path never replaces.
     */
    private class ItemLoadCallback implements ResultCallback {
        @Override
        public void onSuccess(Object value) {
            this.onItemLoaded((ShiftReport) value);
        }

        @Override
        public void onError(ErrorInfo error) {
            PrescriptionListPresenter.this.showError(error);
        }

        public void onItemLoaded(ShiftReport report) {
            PrescriptionListPresenter.this.view.showShiftReport(report);
            PrescriptionListPresenter.this.loadReportItems(report, PrescriptionListPresenter.this.lastResult);
        }
    }
}
