/*
 * Loads and shows a patient's history for one booking and encounter. start stores the context,
 * shows the attachment and loading, then defers the load until after login.
 * HistoryRepositoryCallback sends results to onHistoryLoaded or showHistoryError, and both hide
 * loading. updateHistory persists the given groups and reloads with them. onResume subscribes to
 * batch updates for the patient-history field, and a false update shows the default filters and
 * records a view. batchUpdater and batchSaver are set through HistoryPresenterAccessor, not the
 * constructor, and start must run first because authFlow and pageNavigator come from it.
 */
package app.consultation;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.repository.FieldPermissionService.PatientField;
import app.tour.StepType;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.ItemPersister;
import app.usecase.ItemsLoader;
import app.usecase.HistoryLoader;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter {
    BatchUpdater batchUpdater;
    private final ResourceProvider resources;
    private final ItemPersister itemPersister;
    private final ItemsLoader itemsLoader;
    BatchSaver batchSaver;
    private final HistoryLoader listLoader;
    private FormField formField;
    private Booking booking;
    private Encounter appointment;
    private ReportView reportView;
    private AuthFlow authFlow;
    private PageNavigator pageNavigator;

    public HistoryPresenter(HistoryLoader listLoader, ItemPersister itemPersister, ItemsLoader itemsLoader, ResourceProvider resources) {
        this.listLoader = listLoader;
        this.itemPersister = itemPersister;
        this.itemsLoader = itemsLoader;
        this.resources = resources;
    }

    private void onHistoryLoaded(List medicalEntries, List activities) {
        // If no view is attached, the result is dropped and loading is left as it is.
        if (reportView == null) {
            return;
        }
        reportView.showGroups(medicalEntries, activities);
        // Visible only for 1 to 3 or 5 and more entries. An empty list or exactly 4 entries hides
        // it. Example: size 3 gives true, size 4 gives false.
        reportView.setVisible((medicalEntries.isEmpty() || medicalEntries.size() == 4) ? false : true);
        pageNavigator.hideLoading();
    }

    private void showHistoryError() {
        if (reportView == null) {
            return;
        }
        pageNavigator.showMessage(resources.getString(R.string.message_with_action), false);
        // Empty lists clear any groups shown before the error.
        reportView.showGroups(new ArrayList(), new ArrayList());
        pageNavigator.hideLoading();
    }

    private List defaultHistoryFilters() {
        List items = new ArrayList();
        items.add(StepType.HISTORY_ALLERGY);
        items.add(StepType.HISTORY_FILTER);
        items.add(StepType.HISTORY_EPISODE);
        return items;
    }

    private void loadHistoryNow(boolean forced, Booking booking, Encounter appointment) {
        listLoader.loadList(forced, booking, appointment, new HistoryRepositoryCallback());
    }

    private void onFilterChanged(boolean batchId) {
        // Only a false value shows the filters and records a history view. A true value does
        // nothing.
        if (!batchId) {
            showHistoryFilters();
            trackHistoryView();
        }
    }

    private void refreshHistory(List groups) {
        pageNavigator.showLoading();
        // The reload is issued right after persistItems is called, not from its callback. It gets
        // the groups directly, and VoidCallback ignores the persist outcome.
        itemPersister.persistItems(groups, new VoidCallback(this));
        listLoader.loadListWithItems(false, booking, appointment, groups, new HistoryRepositoryCallback());
    }

    private void scheduleHistoryLoad(boolean forced, Booking booking, Encounter appointment) {
        authFlow.runAfterLogin(() -> loadHistoryNow(forced, booking, appointment));
    }

    private void trackHistoryView() {
        batchSaver.saveOne(PatientField.FIELD_PATIENT_HISTORY);
    }

    private void showHistoryFilters() {
        ((HistoryView) reportView).showHistory(defaultHistoryFilters());
    }

    private void listenForHistory() {
        batchUpdater.updateBatch(PatientField.FIELD_PATIENT_HISTORY, batchId -> onFilterChanged(batchId));
    }

    public void updateHistory(List groups) {
        authFlow.runAfterLogin(() -> refreshHistory(groups));
    }

    public void reloadHistory() {
        // Unlike reloadHistoryForced, this shows loading itself. Both paths hide it when the
        // callback arrives.
        pageNavigator.showLoading();
        scheduleHistoryLoad(false, booking, appointment);
    }

    public void reloadHistoryForced() {
        scheduleHistoryLoad(true, booking, appointment);
    }

    public void onResume() {
        pageNavigator.hideLoading();
        listenForHistory();
    }

    public void onEntrySelected(MedicalRecord activity) {
        reportView.showSummary(activity);
    }

    public void loadEntryDetails(MedicalRecord entry) {
        // On error only a message is shown, and the view keeps what it had.
        itemsLoader.loadItems(formField, booking, entry, 0, new ItemsLoader.ItemsCallback() {
            @Override
            public void onItems(List subGroups) {
                reportView.showEntries(entry, subGroups);
            }

            @Override
            public void onError(ErrorInfo result) {
                pageNavigator.showMessage(resources.getString(R.string.list_presenter_error), false);
            }
        });
    }

    public Encounter getHistoryDate() {
        return appointment;
    }

    public FormField getPatientInfo() {
        return formField;
    }

    public Booking getPatientId() {
        return booking;
    }

    public void start(FormField formField, Booking booking, Encounter appointment, ReportView view, AuthFlow authFlow, PageNavigator pageNavigator, boolean showAttachments) {
        this.formField = formField;
        this.booking = booking;
        this.appointment = appointment;
        this.reportView = view;
        this.authFlow = authFlow;
        this.pageNavigator = pageNavigator;
        view.showAttachment(appointment);
        pageNavigator.showLoading();
        // The attachment flag becomes the forced argument of the first history load.
        scheduleHistoryLoad(showAttachments, booking, appointment);
    }

    public void setHistoryView(ReportView view) {
        this.reportView = view;
    }

    public interface HistoryView {
        void showHistory(List items);
    }

    private class HistoryRepositoryCallback implements HistoryLoader.ListCallback {
        @Override
        public void onError(ErrorInfo result) {
            HistoryPresenter.this.showHistoryError();
        }

        @Override
        public void onListsLoaded(List medicalEntries, List activities) {
            HistoryPresenter.this.onHistoryLoaded(medicalEntries, activities);
        }
    }
}
