/*
 * Drives a screen confirming one nursing work-plan task: loadWorkplan waits for login and asks
 * LoadTasksUseCase for the task, and LoadCallback.onTasksLoaded stores the results in fields,
 * picks a ConfirmationActions strategy from the workplan's runtime type and renders. Later input
 * either edits the workplan directly or goes through that strategy, so Procedure and
 * ExtendedExamRecord tasks differ without branching here. Saves go to SaveTaskUseCase with a
 * ConfirmCallback, which shows a message or, on saveOffline, asks for a PIN and saves again
 * through SubmitTask. setView must precede loading, and most methods assume onTasksLoaded has
 * filled the shared fields.
 */
package confirmation;

import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.AppointmentStatus;
import app.model3.Booking;
import app.model3.DateEntry;
import app.model3.Dimensions;
import app.model3.ExamRecord;
import app.model3.ExtendedExamRecord;
import app.model3.FilterCriteria;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.Patient;
import app.model3.Procedure;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.events.ResourceProvider;
import app.ui.LabelResolver;
import app.ui2.BaseViewModel;
import app.usecase.BaseErrorHandler;
import app.usecase.BaseErrorHandlerInline;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.DateFormatter;
import app.util2.NumberFormatUtil;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;
import workplan.LoadTasksUseCase;
import workplan.SaveTaskUseCase;
import core.ActivityResultHandler;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationFragment;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskListFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the task list's data source and the confirmation fragment's host, answering their
 * queries from the fields filled on load.
 */
public class NursingWorkplanConfirmationPresenter implements WorkplanConfirmationContract,
        WorkPlanTaskListFragment.TaskListSource, WorkPlanTaskConfirmationFragment.WorkPlanHost {

    private final LoadTasksUseCase loader;
    /**
     * Gates loading behind login and owns the hosting view used for the loading indicator, close
     * and finish; it is also handed to each error-handling callback.
     */
    private final AuthFlowController taskRunner;
    private final SaveTaskUseCase submitter;
    private final ResourceProvider resources;
    /**
     * Used only when a save reports saveOffline, to install a SubmitTask listener and start PIN
     * verification.
     */
    private final PinFlowController navigator;

    /**
     * Set by onTasksLoaded and null before it; the strategies, render and the save paths all read
     * and mutate this object.
     */
    private ExamRecord workplan;
    private FormField patient;
    private Worker workplanKind;
    private Encounter schedule;
    private Booking entry;
    /**
     * Holds the list the loader reports as alerts and is returned by getDateEntries.
     */
    private List<SelectOption> items;
    /**
     * Holds the loader's locations list, shown by showAlerts.
     */
    private List<SelectOption> alerts;
    /**
     * Built from the label resolved for entry and schedule with -1 as the second value; its width
     * doubles as the primary colour and the same instance is shared with ExtendedExamActions.
     */
    private Dimensions progress;
    private ConfirmationView view;
    /**
     * Its first item is cast to Appointment on every save, so it must hold an Appointment in first
     * position.
     */
    private FilterCriteria session;
    /**
     * Stays -1 until selectDate stores a position.
     */
    private int selectedIndex = -1;
    /**
     * Status label given to loadWorkplan; empty means every status is offered in the filter,
     * otherwise only the matching status, and showConfirmationState preselects index 0 instead of
     * 1.
     */
    private String confirmation;
    /**
     * Strategy chosen in onTasksLoaded; every refresh and input delegate calls it, so those calls
     * must wait for loading to finish.
     */
    private ConfirmationActions actions;

    public NursingWorkplanConfirmationPresenter(LoadTasksUseCase loader,
                                                AuthFlowController taskRunner,
                                                SaveTaskUseCase submitter,
                                                ResourceProvider resources,
                                                PinFlowController navigator) {
        this.loader = loader;
        this.taskRunner = taskRunner;
        this.submitter = submitter;
        this.resources = resources;
        this.navigator = navigator;
    }

    /**
     * Screen contract driven by the presenter and the action strategies; showDate and showUnits
     * are overloaded, one form taking formatted text and the other a Calendar or a status list
     * with a selected index.
     */
    public interface ConfirmationView extends BaseView {
        void showQuantity(Integer priority);

        void showDoseError(String text);

        void showEditing();

        void showReason(String reason);

        void showDate(String date);

        void showRoute(String route);

        void showOptions(List options, String selected);

        void showAmountInput(double dose, double duration, String notes);

        void showItems(List items, String selected);

        void showUnits(String value, String unit);

        void showWarning();

        void showTotal(double amount, boolean hasItems, String date);

        void showMessage(String message);

        void showSaved();

        void showNote(String note);

        void showAuxData(ExtendedExamRecord record, Dimensions progress);

        void showTabs(Dimensions progress);

        void showCancelled();

        void showNoteWithCategories(String count, List items, String formCode);

        void showAmountLabel(double dose, String notes);

        void showNotification(FormField patient, Booking entry, Encounter schedule);

        void startTransfer(FormField patient, Dimensions progress, int order);

        void showMissingType();

        void showComment(String comment);

        void showTypeOptions(List items, SelectOption plan);

        void showHeader(Worker kind, FormField patient, Booking entry, Encounter schedule,
                              Dimensions progress);

        void showDate(Calendar endDate);

        void showUnits(List statuses, int selected);

        void showFilterApplied();

        void showListDialog(List alerts);

        void showReload();

        void showHeader(String source);

        void showConfirmed();

        void showUnchanged();

        void showBusy();
    }

    /**
     * Per-workplan-type behaviour; render and the input handlers call these hooks in a fixed order
     * and each implementation decides which ones do anything.
     */
    private interface ConfirmationActions {
        void onSupplierChosen(SelectOption selected);

        void onQuantity(int value);

        void onInteger(int value);

        void onOption(SelectOption selected);

        void refreshSchedule();

        void onSelect(SelectOption selected);

        void refreshDisplay();

        void refreshStatus();

        void refreshDoses();

        void refreshRoute();

        void refreshView();

        void validate();

        void onDecimal(String text);

        void refreshRate();

        void applyEditMode();

    }

    /**
     * Default strategy for a plain ExamRecord and base for the others: it stores the chosen
     * option's label and the integer count, and its refreshRoute shows the count note once the
     * record is complete; every other hook is left empty.
     */
    private static class BaseActions implements ConfirmationActions {
        private final ExamRecord workplan;
        private final List<SelectOption> items;
        private final ConfirmationView view;

        public BaseActions(ExamRecord workplan,
                           List<SelectOption> items,
                           ConfirmationView view) {
            this.workplan = workplan;
            this.items = items;
            this.view = view;
        }

        @Override
        public void onSelect(SelectOption selected) {

        }

        @Override
        public void refreshRate() {

        }

        @Override
        public void applyEditMode() {

        }

        @Override
        public void onOption(SelectOption selected) {
            // A null selection clears the label instead of failing.
            workplan.setOptionLabel(selected == null ? null : selected.getLabel());
        }

        @Override
        public void refreshSchedule() {

        }

        @Override
        public void onSupplierChosen(SelectOption selected) {

        }

        @Override
        public void onInteger(int value) {
            workplan.setCount(value);
        }

        @Override
        public void refreshDisplay() {

        }

        @Override
        public void refreshStatus() {

        }

        @Override
        public void refreshDoses() {

        }

        @Override
        public void onQuantity(int value) {

        }

        @Override
        public void refreshRoute() {
            if (workplan.isComplete()) {
                // The count is reduced to its int value before formatting, and the whole note is
                // skipped until isComplete is true.
                view.showNoteWithCategories(NumberFormatUtil.formatFloat(workplan.getCount().intValue()),
                        items, workplan.getFormCode());
            }
        }

        @Override
        public void refreshView() {

        }

        @Override
        public void validate() {

        }

        @Override
        public void onDecimal(String text) {

        }
    }

    /**
     * Strategy for Procedure tasks; keeps a typed reference to the workplan and the extra lists
     * from the loader, and replaces the base option and count handling with supplier, selection,
     * dose and sequence input.
     */
    private static class ProcedureActions extends BaseActions
            implements ConfirmationActions {

        private final Procedure workplan2;
        private final List<SelectOption> lists;
        private final List<SelectOption> extraItems;
        private final List<SelectOption> extraLists;
        private final ConfirmationView view4;

        public ProcedureActions(Procedure workplan2, List<SelectOption> items, List<SelectOption> lists, List<SelectOption> extraLists, List<SelectOption> extraItems, ConfirmationView view4) {
            super(workplan2, items, view4);
            this.workplan2 = workplan2;
            this.lists = lists;
            this.extraLists = extraLists;
            this.extraItems = extraItems;
            this.view4 = view4;
        }

        @Override
        public void onSupplierChosen(SelectOption selected) {
            // A null selection clears the supplier id.
            workplan2.setSupplierId(selected == null ? null : selected.getId());
        }

        /**
         * Perfusion wins over urgency: a perfusion gives NONE, otherwise an urgent procedure gives
         * EDITABLE and a non-urgent one UNEDITABLE.
         */
        private enum EditMode {
            NONE, UNEDITABLE, EDITABLE;

            public static EditMode from(Procedure workplan) {
                if (!workplan.isPerfusion()) {
                    return workplan.isUrgent() ? EDITABLE : UNEDITABLE;
                } else {
                    return NONE;
                }
            }
        }

        @Override
        public void refreshStatus() {
            EditMode mode = EditMode.from(workplan2);
            // NONE matches no case, so a perfusion shows neither amount input nor amount label.
            switch (mode) {
                case EDITABLE:
                    view4.showAmountInput(workplan2.getDose(),
                            workplan2.getDuration(), workplan2.getNotes2());
                    break;
                case UNEDITABLE:
                    view4.showAmountLabel(workplan2.getDose(), workplan2.getNotes2());
                    break;
            }
        }

        /**
         * Empty, so for procedures the base behaviour of storing the option label is not applied.
         */
        @Override
        public void onOption(SelectOption selected) {

        }

        /**
         * Likewise, integer input does not change the count for procedures.
         */
        @Override
        public void onInteger(int value) {

        }

        @Override
        public void onSelect(SelectOption selected) {
            workplan2.setSelectedId(selected == null ? null : selected.getId());
        }

        @Override
        public void refreshDisplay() {
            // Nothing is shown until the procedure reports completion; then the sequence, the
            // option list with code3 selected and the extraLists with status2 selected are shown.
            if (workplan2.isCompleted()) {
                view4.showQuantity(workplan2.getSequence());
                view4.showOptions(lists, workplan2.getCode3());
                view4.showItems(extraLists, workplan2.getStatus2());
            }
        }

        @Override
        public void refreshDoses() {
            // A null score skips the whole total display.
            if (workplan2.getScore() != null) {
                Calendar calendar = null;
                try {
                    // If the summary does not parse with the European date-time pattern, the
                    // exception is printed and calendar stays null, so the total is shown without
                    // a date.
                    calendar = CalendarUtils.parseCalendar(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME,
                            workplan2.getSummary());
                } catch (DataSourceException e) {
                    e.printStackTrace();
                }

                // The middle flag is true only when extraItems, filled from the loader's
                // locations, has entries.
                view4.showTotal(workplan2.getScore(),
                        !CollectionUtils.isEmptyList(extraItems),
                        calendar != null ? CalendarUtils.formatDateTime(calendar.getTime()) : null);
            }
        }

        @Override
        public void refreshRoute() {
            // Count and form code are shown only for perfusions.
            if (workplan2.isPerfusion()) {
                view4.showUnits(NumberFormatUtil.formatFloat(workplan2.getCount().intValue()),
                        workplan2.getFormCode());
            }
        }

        @Override
        public void refreshRate() {
            // The rate is likewise shown only for perfusions.
            if (workplan2.isPerfusion()) {
                view4.showRoute(NumberFormatUtil.formatDouble(workplan2.getRate()));
            }
        }

        @Override
        public void validate() {
            // With no items the view is told nothing changed; otherwise it offers the items with
            // the current plan preselected.
            if (CollectionUtils.isEmptyList(workplan2.getItems())) {
                view4.showUnchanged();
            } else {
                view4.showTypeOptions(workplan2.getItems(), workplan2.getPlan());
            }
        }

        @Override
        public void onDecimal(String text) {
            // Text that does not parse sets the dose to 0.0: "2.5" stores 2.5, but "2,5", "" or
            // null store 0.0 and print the stack trace.
            try {
                double d = Double.parseDouble(text);
                workplan2.setDose(d);
            } catch (Exception ex) {
                workplan2.setDose(0.0);
                ex.printStackTrace();
            }
        }

        @Override
        public void onQuantity(int value) {
            workplan2.setSequence(value);
        }

        @Override
        public void applyEditMode() {
            // An empty category2 leaves the view as is; any text is shown as a dose error.
            if (!StringUtils.isEmpty(workplan2.getCategory2())) {
                view4.showDoseError(workplan2.getCategory2());
            }
        }
    }

    /**
     * Strategy for ExtendedExamRecord tasks: adds the reason line and the auxiliary data view, and
     * empties the base count note, option, count and validation hooks.
     */
    private static class ExtendedExamActions extends BaseActions
            implements ConfirmationActions {
        private final ExtendedExamRecord workplan2;
        private final Dimensions progress;
        private final ConfirmationView view3;

        public ExtendedExamActions(ExtendedExamRecord workplan2, List<SelectOption> items, Dimensions progress, ConfirmationView view) {
            super(workplan2, items, view);
            this.workplan2 = workplan2;
            this.progress = progress;
            this.view3 = view;

        }

        @Override
        public void refreshSchedule() {
            // The reason is shown only when extraCode has text.
            if (!StringUtils.isEmpty(workplan2.getExtraCode())) {
                view3.showReason(workplan2.getExtraCode());
            }
        }

        /**
         * Empty, which suppresses the base count note for extended exams.
         */
        @Override
        public void refreshRoute() {

        }

        @Override
        public void refreshView() {
            // Uses the progress captured at construction, which onTasksLoaded assigns before
            // building this strategy.
            view3.showAuxData(workplan2, progress);
        }

        @Override
        public void onOption(SelectOption selected) {

        }

        @Override
        public void onInteger(int value) {

        }

        @Override
        public void validate() {
        }
    }

    private void refreshEditMode() {
        actions.refreshStatus();
    }

    private void refreshDisplayFields() {
        actions.refreshRoute();
        actions.refreshRate();
    }

    private void refreshStatus() {
        actions.refreshDoses();
    }

    /**
     * The source header is shown first; the missing-type notice depends on reference having text,
     * and the warning on isValid.
     */
    private void updateHeader() {
        view.showHeader(workplan.getSource());

        if (!StringUtils.isEmpty(workplan.getReference())) {
            view.showMissingType();
        }

        if (workplan.isValid()) {
            view.showWarning();
        }
    }

    /**
     * Chooses between the read-only confirmed state and editing by comparing the workplan's notes
     * with the CONFIRMED status text. When editing, the status list preselects index 1 if no
     * confirmation label was given and index 0 otherwise.
     */
    private void showConfirmationState() {
        if (AppointmentStatus.CONFIRMED.getStatusText().equals(workplan.getNotes())) {
            view.showConfirmed();
        } else {
            view.showEditing();
            render(StringUtils.isEmpty(confirmation) ? 1 : 0);
        }
    }

    /**
     * Repaints every part of the screen in one fixed order, header and strategy hooks first, then
     * dates, input reset, status filter and note; index is only passed on to showStatusFilter as
     * the preselected position.
     */
    private void render(int index) {
        updateHeader();
        refreshDisplayFields();
        actions.refreshDisplay();
        refreshEditMode();
        refreshStatus();
        refreshSchedule();
        actions.refreshView();

        // The start date is formatted only when set, while the end date goes to the Calendar
        // overload unchecked.
        if (workplan.getStartDate() != null) {
            view.showDate(DateFormatter.formatDateTime(workplan.getStartDate().getTime()));
        }

        view.showDate(workplan.getEndDate());

        resetInputs();
        showStatusFilter(confirmation, index);
        view.showNote(workplan.getRequirement());
    }

    private void refreshSchedule() {
        actions.refreshSchedule();
    }

    /**
     * An empty label offers every status with selected as the chosen position, e.g. render(1) with
     * an empty label preselects the second of all statuses; a non-empty label offers the single
     * status from fromLabel plus the filter-applied notice.
     */
    private void showStatusFilter(String label, int selected) {
        List<AppointmentStatus> statuses = label.isEmpty() ?
                Arrays.asList(AppointmentStatus.values())
                : Collections.singletonList(AppointmentStatus.fromLabel(label, resources));
        view.showUnits(statuses, selected);

        if (!label.isEmpty()) {
            view.showFilterApplied();
        }
    }

    /**
     * Builds a fresh Dimensions the same way onTasksLoaded builds progress, used only for the
     * header; the progress field is not touched.
     */
    private void showWorkplan(Worker kind, FormField patient, Booking entry, Encounter schedule) {
        Dimensions progress = new Dimensions(new LabelResolver(resources).resolveLabel(entry, schedule), -1);
        view.showHeader(kind, patient, entry, schedule, progress);
    }

    /**
     * The loading indicator shown here is hidden at the end of onTasksLoaded.
     */
    private void startLoad(EpisodeReference parameters, NursingTask patient, FilterCriteria session) {
        taskRunner.getView().showLoading();
        loader.loadTasks(parameters, patient, session, new LoadCallback());
    }

    @Override
    public void registerView(ActivityResultHandler fragmentView) {

    }

    @Override
    public void unregisterView(ActivityResultHandler fragmentView) {

    }

    /** System back and the toolbar's home arrow: the screen closes. */
    public void showProgressDialog() {
        taskRunner.getView().close();
    }

    public void closeView() {
        // The busy state is shown before the host finishes.
        view.showBusy();
        taskRunner.getView().finish();
    }

    /**
     * Must be set before loading completes, because onTasksLoaded hands this view to the strategy
     * it creates and calls it directly.
     */
    public void setView(ConfirmationView view) {
        this.view = view;
    }

    /**
     * Session and confirmation are stored before the login-gated load so the load callback and
     * later saves can read them; the load starts only when runAfterLogin runs the lambda.
     */
    public void loadWorkplan(EpisodeReference parameters, NursingTask patient, FilterCriteria session, String confirmation) {
        this.session = session;
        this.confirmation = confirmation;
        taskRunner.runAfterLogin(() -> startLoad(parameters, patient, session));
    }

    public void saveWorkplan() {
        // Sends no selected object and no answers; ConfirmCallback captures the workplan as it is
        // now so its message reflects this save.
        submitter.saveTask(workplanKind, patient, entry, schedule,
                (Appointment) session.getItems().get(0), workplan, null, null,
                new ConfirmCallback(workplan));
    }

    /**
     * These host getters read fields filled by onTasksLoaded: the entry id, the schedule name as
     * user id and the schedule code as language.
     */
    @Override
    public String getPlanTaskId() {
        return entry.getId();
    }

    @Override
    public String getPlanUserId() {
        return schedule.getName();
    }

    @Override
    public String getLanguage() {
        return schedule.getCode();
    }

    @Override
    public String getSessionId() {
        return confirmation;
    }

    @Override
    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    public int getPrimaryColor() {
        // Returns progress's width, the same number passed first to applyColors on load.
        return progress.getWidth();
    }

    @Override
    public int getSecondaryColor() {
        // Taken from the resource provider's screen width.
        return resources.getScreenWidth();
    }

    @Override
    public List<SelectOption> getDateEntries() {
        // Returns the list stored from the loader's alerts argument.
        return items;
    }

    @Override
    public void selectDate(int position, DateEntry id) {
        // Stores the chosen position for getSelectedPosition and copies the entry's start text
        // into the workplan.
        selectedIndex = position;
        workplan.setStartText(id.getStartText());
    }

    @Override
    public Dimensions getWorkPlan() {
        return progress;
    }

    public void showReloading() {
        view.showReload();
    }

    public void showAlerts() {
        // alerts holds the loader's locations list.
        view.showListDialog(alerts);
    }

    public void showNotes() {
        view.showComment(workplan.getReference());
    }

    public void showConfirmDialog() {
        view.showNotification(patient, entry, schedule);
    }

    @Override
    public void onAnswersChanged(Patient selectedObject, List answers) {
        // Answers are forwarded only when the notes equal the CONFIRMED status text; for any other
        // notes value, including null, null is sent instead.
        submitter.saveTask(workplanKind, patient, entry, schedule,
                (Appointment) session.getItems().get(0), workplan, selectedObject,
                !AppointmentStatus.CONFIRMED.getStatusText().equals(workplan.getNotes()) ? null : answers,
                new ConfirmCallback(workplan));
    }

    public FormField getPatient() {
        return patient;
    }

    public Encounter getSchedule() {
        return schedule;
    }

    public void onStatusChanged(AppointmentStatus status) {
        // Ignored until a workplan has been loaded.
        if (workplan != null) {
            workplan.setStatus(status.getStatusText());

            ExamRecord.FormRequirement requirement = ExamRecord.FormRequirement.fromLabel(workplan.getCategory(),
                    workplan.getProviderCode());

            // Only a requirement that is neither NONE nor associated re-evaluates the confirmation
            // state, and only for CONFIRMED; all others go straight to the cancelled or saved
            // notice.
            if (requirement != ExamRecord.FormRequirement.NONE
                    && !requirement.isAssociated()
                    && status.equals(AppointmentStatus.CONFIRMED)) {
                showConfirmationState();
            }

            // CANCELED shows the cancelled notice; every other status shows the saved notice.
            if (status.equals(AppointmentStatus.CANCELED)) {
                view.showCancelled();
            } else {
                view.showSaved();
            }
        }
    }

    public Booking getEntry() {
        return entry;
    }

    public void setRemark(String str) {
        workplan.setComment(str);
    }

    @Override
    public void onSaveRequested() {
        // Marks the workplan CANCELED before re-evaluating the confirmation state.
        workplan.setStatus(AppointmentStatus.CANCELED.getStatusText());
        showConfirmationState();
    }

    @Override
    public ExamRecord getFormType() {
        return workplan;
    }

    /**
     * Delegates to applyEditMode, which only procedures implement: it shows category2 as a dose
     * error.
     */
    public void resetInputs() {
        actions.applyEditMode();
    }

    public void onSupplierSelected(SelectOption selected) {
        actions.onSupplierChosen(selected);
    }

    public void onOptionSelected(SelectOption selected) {
        actions.onOption(selected);
    }

    public void onTextChanged(String text) {
        // Only procedures parse this text into a dose.
        actions.onDecimal(text);
    }


    public void onIntegerInput(String text) {
        // Text that is not a whole number, such as "3.5" or "", is passed on as 0, while "007"
        // becomes 7; procedures and extended exams ignore onInteger, so only the base strategy
        // stores it as the count.
        try {
            int v = Integer.parseInt(text);
            actions.onInteger(v);
        } catch (Exception ex) {
            actions.onInteger(0);
        }
    }

    public void onQuantityInput(String text) {
        // Same fallback to 0; only procedures store the value, as the sequence.
        try {
            int v = Integer.parseInt(text);
            actions.onQuantity(v);
        } catch (Exception ex) {
            actions.onQuantity(0);
        }
    }

    public void setDetail(SelectOption selected) {
        // Other workplan types ignore the detail selection.
        if (workplan instanceof Procedure) {
            ((Procedure)workplan).setSecondaryPlan(selected);
        }
    }

    public void setNote(String note) {
        workplan.setObservation(note);
    }

    @Override
    public FormField getFormConfig() {
        return patient;
    }

    public void setDate(Calendar calendar) {
        workplan.setDate(calendar);
    }

    public void onSelectionChanged(SelectOption selected) {
        // Only procedures store this, as the selected id.
        actions.onSelect(selected);
    }

    @Override
    public void showConfirmation() {
        // The order comes from an ExtendedExamRecord and is 0 for every other type.
        ConfirmationView view1 = view;
        FormField patient = this.patient;
        Dimensions progress = this.progress;
        ExamRecord workplan = this.workplan;
        view1.startTransfer(patient, progress, workplan instanceof ExtendedExamRecord
                ? ((ExtendedExamRecord) workplan).getOrder() : 0);
    }

    /**
     * Receives the loaded task, passing the shared taskRunner and a true flag to its base error
     * handler.
     */
    private class LoadCallback
            extends BaseErrorHandlerInline
            implements LoadTasksUseCase.LoadTasksCallback {

        public LoadCallback() {
            super(NursingWorkplanConfirmationPresenter.this.taskRunner,
                    true);
        }

        @Override
        public void onTasksLoaded(Worker workplanKind, FormField patient,
                      Booking entry, Encounter schedule,
                      ExamRecord workplan, List parameters,
                      List alerts, List lists,
                      List users, List locations) {
            // Fields are filled before any view call, since render and the strategies read them;
            // note that alerts is stored as items and locations as alerts.
            NursingWorkplanConfirmationPresenter.this.patient = patient;
            NursingWorkplanConfirmationPresenter.this.workplanKind = workplanKind;
            NursingWorkplanConfirmationPresenter.this.schedule = schedule;
            NursingWorkplanConfirmationPresenter.this.entry = entry;
            NursingWorkplanConfirmationPresenter.this.workplan = workplan;
            NursingWorkplanConfirmationPresenter.this.items = alerts;
            NursingWorkplanConfirmationPresenter.this.alerts = locations;
            // Assigned before the strategy is built so ExtendedExamActions receives this instance.
            NursingWorkplanConfirmationPresenter.this.progress = new Dimensions(new LabelResolver(NursingWorkplanConfirmationPresenter.this.resources).resolveLabel(entry, schedule), -1);

            // Set the actions for the workplan type
            if (workplan instanceof Procedure) {
                Procedure workplan2 = (Procedure) workplan;
                // The loader's parameters become items, lists stays lists, users become extraLists
                // and locations become extraItems.
                actions = new ProcedureActions(workplan2, parameters, lists, users, locations, view);
            } else if (workplan instanceof ExtendedExamRecord) {
                ExtendedExamRecord workplan3 = (ExtendedExamRecord) workplan;
                actions = new ExtendedExamActions(workplan3, parameters, progress, view);
            } else {
                // Any other workplan type gets the base strategy.
                actions = new BaseActions(workplan, parameters, view);
            }

            showWorkplan(workplanKind, patient, entry, schedule);
            // Colours come from progress's width and height.
            view.applyColors(progress.getWidth(), progress.getHeight());

            ExamRecord.FormRequirement requirement = ExamRecord.FormRequirement.fromLabel(
                    workplan.getCategory(), workplan.getProviderCode());

            // NONE and associated requirements render straight away with index 0, associated ones
            // after showing tabs; any other requirement first writes a status, the CONFIRMED text
            // when confirmation is empty or the confirmation label otherwise, and lets
            // showConfirmationState decide. Example: with an empty confirmation and notes not
            // equal to CONFIRMED, the screen goes to editing and render(1).
            if (requirement != ExamRecord.FormRequirement.NONE) {
                if (requirement.isAssociated()) {
                    view.showTabs(progress);
                    render(0);
                } else {
                    workplan.setStatus(StringUtils.isEmpty(confirmation) ? AppointmentStatus.CONFIRMED.getStatusText()
                            : confirmation);
                    showConfirmationState();
                }
            } else {
                render(0);
            }

            // Validation runs after rendering, and the loading indicator is hidden only at the
            // very end.
            actions.validate();
            taskRunner.getView().hideLoading();
        }
    }

    /**
     * Reports the result of a save for the workplan captured at save time, and turns an offline
     * save into a PIN-gated retry; it passes false to its base error handler where LoadCallback
     * passes true.
     */
    private class ConfirmCallback
            extends BaseErrorHandler
            implements SaveTaskUseCase.TaskCallback {

        private final ExamRecord workplan;

        public ConfirmCallback(ExamRecord workplan) {
            super(NursingWorkplanConfirmationPresenter.this.taskRunner,
                    false);
            this.workplan = workplan;
        }

        /**
         * Picks one of two messages by whether the captured workplan's notes equal the CONFIRMED
         * status text.
         */
        public void showResult(Void aVoid) {
            if (workplan
                    .getNotes()
                    .equals(AppointmentStatus.CONFIRMED.getStatusText())) {
                view.showMessage(resources.getString(R.string.nursing_workplan_confirmation_presenter_2));
            } else {
                view.showMessage(resources.getString(R.string.nursing_workplan_confirmation_presenter));
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The value itself is not used; the cast to Void accepts a null result.
            showResult((Void) result);
        }

        @Override
        public void saveOffline(Worker kind, FormField patient, Booking entry, Encounter schedule, ExamRecord workplan,
                                List answers, SaveTaskUseCase.TaskCallback callback) {
            // The listener keeps every argument so the save can be repeated after the PIN is
            // accepted, and it is installed before verification starts.
            navigator.setListener(new SubmitTask(
                    kind, patient, entry, schedule,
                    workplan, answers, callback));

            // Passes false and the patient's description to the PIN prompt.
            navigator.verifyPinWith(false, patient.getDescription());
        }
    }

    /**
     * Holds one pending offline save until PIN verification answers.
     */
    private class SubmitTask extends BaseViewModel
            implements ActionCallback {
        private final Worker kind;
        private final FormField patient;
        private final Booking entry;
        private final Encounter schedule;
        private final ExamRecord workplan;
        private final List answers;
        private final SaveTaskUseCase.TaskCallback callback;

        public SubmitTask(Worker kind, FormField patient,
                          Booking entry, Encounter schedule, ExamRecord workplan, List answers,
                          SaveTaskUseCase.TaskCallback callback) {
            super(NursingWorkplanConfirmationPresenter.this.taskRunner);
            this.kind = kind;
            this.patient = patient;
            this.entry = entry;
            this.schedule = schedule;
            this.workplan = workplan;
            this.answers = answers;
            this.callback = callback;
        }

        @Override
        public void onAccept() {
            // Repeats the save through saveTaskAndRecordSync, taking the Appointment from the
            // current session's first item rather than from the captured values, and reports to
            // the original callback.
            submitter.saveTaskAndRecordSync(kind, patient, entry,
                    schedule, (Appointment) session.getItems().get(0), workplan, answers,
                    callback);
        }

        /**
         * A retry from PIN verification does nothing.
         */
        @Override
        public void onRetry() {

        }
    }


}
