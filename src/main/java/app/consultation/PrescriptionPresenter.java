/*
 * Presents an encounter's prescriptions, filtered by schedule type and color, with per-record
 * actions and batch actions behind a PIN check. attach shows loading and, after login, loads a
 * detail text. StringCallback then calls onDetailsLoadedText, which fetches forms, chooses the
 * allowed types, sets up the selections and loads items through ReloadCallback. Every result list
 * goes through applyResults: ListFilter narrows it by the selected types and colors, and
 * storeResults keeps both lists. The picker edits the selections; emitSelection saves them and
 * snapshotSelection restores them.
 */
package app.consultation;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ColorEntry;
import app.model3.Department;
import app.model3.FormField;
import app.model3.PrescriptionOrder;
import app.model3.ScheduleType;
import app.model3.ErrorInfo;
import app.petition.data.IconChooser;
import app.petition.data.ItemLabelFormatter;
import app.petition.data.ItemSource;
import app.petition.data.ListFetcher;
import app.petition.data.ListFilter;
import app.petition.data.LoadTaskRunner;
import app.pin.PinFlowController;
import app.repository.FieldPermissionService;
import app.tour.StepType;
import app.ui.LabelResolver;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.ResultCallback;
import app.usecase.StringLoader;
import app.util2.StringUtils;

public class PrescriptionPresenter {

    // Dependencies

    final ResourceProvider resources;
    private final ItemSource itemSource;
    private final ItemLabelFormatter labelFormatter;
    private final ListFilter filter;
    private final LoadTaskRunner taskRunner;
    private final StringLoader loader;
    private final ListFetcher fetcher;
    private final BatchUpdater batchUpdater;
    private final PinFlowController pinFlow;
    private final BatchSaver batchSaver;

    // State

    PrescriptionView view;
    private Encounter detail;
    private List fetched;
    private List scheduleTypes;
    private List savedColors;
    private List savedTypes;
    private List selectedTypes;
    private List baseItems;
    private List selectedItems;
    List checked;
    private List selectedColors;
    private Booking source;
    private FormField scope;
    AuthFlow authFlow;

    /**
     * The constructor is package-private, and PrescriptionPresenterFactory.create calls it.
     * Nothing loads until attach.
     */
    PrescriptionPresenter(AndroidEnvironment resources,
                          ListFilter filter,
                          StringLoader loader,
                          ItemSource itemSource,
                          ItemLabelFormatter labelFormatter,
                          LoadTaskRunner taskRunner,
                          ListFetcher fetcher,
                          PinFlowController pinFlow,
                          BatchUpdater batchUpdater,
                          BatchSaver batchSaver) {
        this.resources = resources;
        this.filter = filter;
        this.loader = loader;
        this.itemSource = itemSource;
        this.labelFormatter = labelFormatter;
        this.taskRunner = taskRunner;
        this.fetcher = fetcher;
        this.pinFlow = pinFlow;
        this.batchUpdater = batchUpdater;
        this.batchSaver = batchSaver;
    }

    // Selection

    final void updateTitle() {
        // When exactly one type is allowed, a single-item state is shown instead of a count.
        // scheduleTypes is set in loadOptions and must exist before this runs, or size() throws
        // NullPointerException.
        String title = buildSummary();
        view.showTitle(title);
        if (scheduleTypes.size() == 1) {
            view.showSingleItem();
        } else {
            view.showCount(countSelected());
        }
    }

// Private helpers

    // Filter the results, then store them and update the display
    final void applyResults(List results) {
        // The unfiltered results and the filtered list reach storeResults together. Later filter
        // changes in applyFilters start again from these results.
        filter.filter(selectedTypes, selectedColors, results, list -> storeResults(results, list));
    }

    private int countSelected() {
        return new IconChooser().chooseIcon(
                selectedTypes, scheduleTypes, selectedColors, fetched);
    }

    private String buildSummary() {
        return labelFormatter.joinLabels(selectedTypes, scheduleTypes);
    }

    private void storeResults(List baseItems, List selectedItems) {
        // Also hides the global loading that attach or a batch action started.
        this.baseItems = baseItems;
        this.selectedItems = selectedItems;
        authFlow.getView().hideLoading();
        view.showSelectedItems(selectedItems);
    }

    private void loadChildren(Encounter detail) {
        // Uses true-less loading (false) with ReloadCallback, which also updates the count and
        // title. loadPrescription passes true with ListCallback instead.
        itemSource.loadItems(false, scope, detail, new ReloadCallback(this));
    }

    private void loadDetail(Encounter detail) {
        // The text is keyed by the encounter's display name. StringCallback passes it on, or
        // passes null after an error.
        loader.load(scope, detail.getDisplayName(), new StringCallback(this, detail));
    }

    private void handleRefresh(boolean refresh) {
        // Only a false value from batchUpdater builds the filter choices and records the open;
        // true does nothing.
        if (!refresh) {
            buildFilterChoices();
            trackOpen();
        }
    }

    private void applyFilter(List filtered) {
        // Unlike storeResults, this keeps baseItems. It also pushes the retained selections and
        // the title to the view.
        selectedItems = filtered;
        view.showSelectedItems(filtered);
        view.setRetainedSelections(selectedTypes);
        view.setRetainedItems(selectedColors);
        updateTitle();
    }

    private void loadPrescription() {
        itemSource.loadItems(true, scope, detail, new ListCallback(this));
    }

    private void loadOptions(Encounter detail) {
        fetcher.fetchAsync(new ListFetcher.FetchCallback() {
            // Allowed types: both pharmacological kinds when the scope is visible. Otherwise, only
            // out-patient when the encounter is external-consultation blocked, and every
            // ScheduleType value in all other cases. For example, an invisible scope with a null
            // detail gets all values.
            @Override
            public void onLoaded(List forms) {
                List types;
                if (scope.isVisible()) {
                    types = Arrays.asList(ScheduleType.PHARMACOLOGICAL, ScheduleType.NON_PHARMACOLOGICAL);
                } else {
                    Encounter rs = detail;
                    if (rs != null && Department.isExternalConsultationBlocked(rs.getName(), scope)) {
                        types = Collections.singletonList(ScheduleType.OUT_PATIENT);
                    } else {
                        types = Arrays.asList(ScheduleType.values());
                    }
                }
                // Both fields are set before initLists, so the item load and updateTitle can read
                // them.
                scheduleTypes = types;
                fetched = forms;
                initLists(detail);
            }

            @Override
            public void onFailed() {
                // On failure no items load, and the loading shown by attach is hidden.
                authFlow.getView().hideLoading();
                authFlow.getView().showError(resources.getString(R.string.message_with_action), false);
            }
        });
    }

    private void runLoad(Encounter detail) {
        authFlow.runAfterLogin(() -> loadChildren(detail));
    }

    private void runDetailLoad(Encounter detail) {
        authFlow.runAfterLogin(() -> loadDetail(detail));
    }

    private void trackOpen() {
        // Saves the prescription patient field through batchSaver.
        batchSaver.saveOne(FieldPermissionService.PatientField.FIELD_PATIENT_PRESCRIPTION);
    }

    /**
     * Collects the two prescription step types for the view. The view must also implement
     * ItemsConsumer, or the cast throws ClassCastException.
     */
    private void buildFilterChoices() {
        ArrayList items = new ArrayList<>();
        collectModifiers(items);
        ((ItemsConsumer) view).onItems(items);
    }

    final void onCountChanged(int count) {
        // Only a non-empty list triggers the batch update, whose result goes to handleRefresh. For
        // example, 3 items call updateBatch, while 0 items do nothing.
        if (count > 0) {
            batchUpdater.updateBatch(FieldPermissionService.PatientField.FIELD_PATIENT_PRESCRIPTION,
                    refresh -> handleRefresh(refresh));
        }
    }

    private void initLists(Encounter detail) {
        // Lists are created only when both are null. If attach gave one list but not the other,
        // both stay as given.
        if (selectedTypes == null && selectedColors == null) {
            selectedTypes = new ArrayList<>();
            selectedColors = new ArrayList<>();
        }
        runLoad(detail);
    }

    final void onDetailsLoadedText(Encounter detail, String text) {
        // Empty or null text shows the empty state, and other text goes to showDetailError. In
        // either case options load next, so the flow continues after a text error.
        if (StringUtils.isEmpty(text)) {
            view.showEmptyState();
        } else {
            view.showDetailError(text);
        }
        loadOptions(detail);
    }

    // Checked items

    public boolean isChecked(PrescriptionOrder record) {
        // checked stays null until the first toggle or reset, which is why both checks test for
        // null.
        return checked != null && checked.contains(record);
    }

    public boolean hasChecked() {
        return checked != null && !checked.isEmpty();
    }

    public void resetChecked() {
        // A new empty list is assigned rather than clearing the old one, which reloadAll has just
        // handed to taskRunner.
        checked = new ArrayList<>();
    }

    public void showRecord(PrescriptionOrder record) {
        view.showRecordDetail(source, detail, record);
    }

    // Show void confirmation dialog
    public void deleteRecord(PrescriptionOrder record) {
        // Only on accept is the record submitted alone. Success filters the returned list again.
        // Failure reports the error and filters the previous baseItems again, which redraws the
        // list.
        pinFlow.setTitle(resources.getFormattedString(
                R.string.prescription_presenter_dialogs,
                resources.getString(R.string.prescription_presenter)));
        pinFlow.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                authFlow.getView().showLoading();
                taskRunner.submitLoad(scope, detail,
                        Collections.singletonList(record),
                        null,
                        new ResultCallback() {
                            public void onList(List results) {
                                applyResults(results);
                            }

                            @Override
                            public void onError(ErrorInfo error) {
                                authFlow.getLoginPresenter().handleError(error,
                                        resources.getString(R.string.prescription_presenter_error), false);
                                applyResults(baseItems);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                onList((List) result);
                            }
                        });
            }

            @Override
            public void onRetry() {
                // Retry only redraws the list already shown.
                view.showSelectedItems(selectedItems);
            }

            @Override
            public void hideProgress() {
                authFlow.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                authFlow.getView().showLoading();
            }
        });
        pinFlow.requestPinCheck(scope.getDescription());
    }

    public void collectModifiers(List out) {
        // Appends the same two step types and keeps anything already in out.
        out.add(StepType.PRESCRIPTION_MODIFY);
        out.add(StepType.PRESCRIPTION_SUSPENSION);
    }

    // Filter picker

    public void openFilters() {
        view.showPicker();
    }

    public void snapshotSelection() {
        // Restores the selection saved by emitSelection, as copies, so later toggles leave the
        // saved lists intact. Before any emitSelection the saved lists are null, and the copy
        // throws NullPointerException.
        selectedTypes = new ArrayList<>(savedTypes);
        selectedColors = new ArrayList<>(savedColors);
    }

    public void toggleItem(ColorEntry c, boolean selected) {
        // A color is added only if absent and removed when deselected. selectedColors must already
        // exist.
        if (selected) {
            if (!selectedColors.contains(c)) {
                selectedColors.add(c);
            }
        } else {
            selectedColors.remove(c);
        }
    }

    // Multi-select: toggles a single status.
    public void toggleStatus(ScheduleType status, boolean selected) {
        // Same rule for types: selecting a type twice leaves one entry.
        if (selected) {
            if (!selectedTypes.contains(status)) {
                selectedTypes.add(status);
            }
        } else {
            selectedTypes.remove(status);
        }
    }

    public void applyFilters() {
        // Filters the stored unfiltered baseItems again, so widening the filter brings back items
        // without a reload.
        filter.filter(selectedTypes, selectedColors, baseItems, list -> applyFilter(list));
    }

    public void toggleChecked(PrescriptionOrder record) {
        // Creates the list on first use and flips the record's membership. The filter control is
        // enabled only while at least one record is checked.
        if (checked == null) {
            checked = new ArrayList<>();
        }
        if (checked.contains(record)) {
            checked.remove(record);
        } else {
            checked.add(record);
        }
        view.setFilterEnabled(hasChecked());
    }

    // Saves the current selection so it can be restored, then hands the lists over
    public void emitSelection(ListsSink sink) {
        // The saved lists are copies, but the sink receives the live selected lists that the
        // toggles change.
        savedTypes = new ArrayList<>(selectedTypes);
        savedColors = new ArrayList<>(selectedColors);
        sink.onListsReady(scheduleTypes, selectedTypes, fetched, selectedColors);
    }

    public void editRecord(PrescriptionOrder record) {
        // Nothing happens unless the record can be cancelled. An active booking opens the editor;
        // otherwise the detail is shown.
        if (record.canBeCancelled(source, detail)) {
            if (source.isActive()) {
                view.openRecordEditor(record);
            } else {
                showRecord(record);
            }
        }
    }

    public void startLoad() {
        authFlow.runAfterLogin(() -> loadPrescription());
    }

    public void attach(FormField scope, Booking source, Encounter detail,
                      List selectedTypes, List selectedColors,
                      PrescriptionView view, AuthFlow authFlow) {
        // The selection lists are kept by reference. If both are null, initLists creates them
        // later.
        this.scope = scope;
        this.view = view;
        this.detail = detail;
        this.authFlow = authFlow;
        this.source = source;
        this.selectedTypes = selectedTypes;
        this.selectedColors = selectedColors;

        // Resolve screen label
        LabelResolver labelResolver = new LabelResolver(resources);
        int label = labelResolver.resolveLabel(source, detail);
        view.applyColors(label, -1);

        authFlow.getView().showLoading();
        runDetailLoad(detail);
    }

    public void showLoading() {
        // These are the view's own indicators, separate from the authFlow's global loading.
        view.showBusy();
    }

    public void hideLoading() {
        view.hideSpinner();
    }

    public void reloadAll() {
        // Batch action on all checked records behind a PIN check. Success resets the checks,
        // filters the result and disables the filter control. An error only reports and ends
        // loading.
        view.showBusy();
        pinFlow.setTitle(resources.getFormattedString(
                R.string.prescription_presenter_dialogs,
                resources.getString(R.string.prescription_presenter)));
        pinFlow.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                authFlow.getView().showLoading();
                // The checked list itself is sent. resetChecked on success then assigns a new list
                // instead of clearing this one.
                taskRunner.submitLoad(scope, detail, checked, null, new ResultCallback() {
                    public void onList(List results) {
                        resetChecked();
                        applyResults(results);
                        view.setFilterEnabled(false);
                        authFlow.getView().hideLoading();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().reportError(error, false);
                        authFlow.getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onList((List) result);
                    }
                });
            }

            @Override
            public void onRetry() {
                view.showSelectedItems(selectedItems);
            }

            @Override
            public void hideProgress() {
                authFlow.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                authFlow.getView().showLoading();
            }
        });
        pinFlow.requestPinCheck(scope.getDescription());
    }

        // Inner View type
        public interface PrescriptionView extends BaseView {
            void hideSpinner();

            void openRecordEditor(PrescriptionOrder record);

            void showBusy();

            void setFilterEnabled(boolean enabled);

            void showSelectedItems(List items);

            void showRecordDetail(Booking source, Encounter detail, PrescriptionOrder record);

            void showPicker();

            void setRetainedItems(List selectedColors);

            void setRetainedSelections(List selectedTypes);

            void showDetailError(String message);

            void showLoadError();

            void showEmptyState();

            void showTitle(String title);

            void showSingleItem();

            void showCount(int count);
        }

        // Inner ItemsConsumer type
        public interface ItemsConsumer {
            /**
             * Receives the filter choices built in buildFilterChoices.
             */
            void onItems(List items);
        }
}
