/*
 * Drives the diet screen. A load method stores the request, plan, category, view and AuthFlow,
 * then starts SchedulePresenter with a completion callback that chooses a ScheduleView delegate
 * for the selected node. Diet-document nodes go to DocumentPresenter, isolation and NonDrugItem
 * nodes go to PrescriptionEditPresenter, and all others go to BasicDietPresenter, each built fresh
 * with the services it needs. Most DetailView events are then passed one-to-one to the current
 * delegate, so they need a render or showDocument to have set one. showDocument repeats the choice
 * when another diet summary is picked.
 */
package app.prescription2;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CodedItem;
import app.model3.Diet;
import app.model3.EmptyPrescription;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.NonDrugItem;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;
import app.petition.data.ApiService;
import app.petition.data.ListQueryService;
import app.ui.LabelResolver;
import app.usecase.DataLoader;
import app.usecase.EntryLoader;
import app.usecase.ItemListByDateLoader;

import java.util.List;

public class DietPresenter implements DetailView {
    private final SchedulePresenter host;
    /**
     * None of these services is called here; each is handed to the delegate that uses it: api to
     * BasicDietPresenter, storage and database to DocumentPresenter, sync and offlineStore to
     * PrescriptionEditPresenter.
     */
    private final ApiService api;
    private final ItemListByDateLoader storage;
    private final EntryLoader sync;
    private final ListQueryService database;
    private final DataLoader offlineStore;
    private final ResourceProvider resources;

    private Booking dietPlan;
    private Encounter category;
    /**
     * content and loadingEnabled are set only by loadForSelected, so loadForDuration keeps
     * whatever an earlier call left (null and false at first).
     */
    private TreeNode content;
    private DietView view;
    private AuthFlow loader;
    private boolean loadingEnabled;
    /**
     * Replaced on every render or showDocument and null before the first one; the previous
     * delegate and its state are dropped.
     */
    private ScheduleView delegate;
    private FormField request;

    public DietPresenter(SchedulePresenter host, ApiService api, ItemListByDateLoader storage, EntryLoader sync,
                         ListQueryService database, DataLoader offlineStore, ResourceProvider resources) {
        this.host = host;
        this.api = api;
        this.offlineStore = offlineStore;
        this.storage = storage;
        this.sync = sync;
        this.database = database;
        this.resources = resources;
    }

    /**
     * A null diet skips rendering entirely, so no delegate is created.
     */
    private void renderIfPresent(Diet diet) {
        if (diet != null) {
            renderContent(diet);
        }
    }

    private void render(TreeNode node) {
        renderContent(node);
    }

    // Picks the delegate presenter that matches the kind of the selected node.
    private void renderContent(TreeNode node) {
        Diet diet;

        // Branch order matters: a Diet flagged both as diet and as isolation takes this first
        // branch. In this case the delegate is shown a placeholder NON_PHARMACOLOGICAL Diet named
        // and identified DIETA, not the node itself.
        if (node instanceof EmptyPrescription || (node instanceof Diet && ((Diet) node).isDiet())) {
            delegate = new DocumentPresenter(host, storage, database, resources);
            diet = new Diet(); diet.setType(FilterType.NON_PHARMACOLOGICAL); diet.setIdentifier("DIETA"); diet.setName("DIETA");
        } else if (node instanceof NonDrugItem || (node instanceof Diet && ((Diet) node).isIsolation())) {
            delegate = new PrescriptionEditPresenter(host, sync, offlineStore, resources);
            diet = (node instanceof Diet) ? (Diet) node : ((NonDrugItem) node).getDiet();
        } else {
            // Any remaining node must be a Diet or a Prescription; for example a Prescription is
            // shown through its parent Diet, while any other type fails the cast.
            delegate = new BasicDietPresenter(host, api, resources);
            diet = (node instanceof Diet) ? (Diet) node : ((Prescription) node).getParent();
        }

        // loadScreen must come before showSummary, because the delegate reads the view, AuthFlow
        // and content stored there. The view is then made non-interactive and its loading state is
        // ended.
        delegate.loadScreen(request, category, content, loadingEnabled, view, loader);
        delegate.showSummary(diet);
        view.setInteractive(false);
        view.finishLoading();
    }

    /**
     * This and the event methods below forward straight to the current delegate and fail if no
     * render or showDocument has set one yet.
     */
    @Override
    public void setDose(int scale, float selected) {
        delegate.setWeight(scale, selected);
    }

    @Override
    public void onItemChecked() {
        delegate.clearForm();
    }

    @Override
    public void onEnabledChanged(boolean running) {
        delegate.setRunning(running);
    }

    @Override
    public void onGroupSelected(app.model3.SelectOption value) {
        delegate.showLabel(value);
    }

    @Override
    public void onDialogCancelled() {
        delegate.hideAll();
    }

    @Override
    public void onAlarmChanged(boolean loading) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFieldUpdated(Prescription item, String note) {
    }

    @Override
    public void onNoteChanged(boolean warning, String message) {
        throw new UnsupportedOperationException();
    }

    /**
     * Resets the host search instead of going to the delegate.
     */
    @Override
    public void refresh() {
        host.resetSearch();
    }

    @Override
    public void onQuantityChanged(int position) {
    }

    /**
     * Starts the host with manual mode off and renders the given diet from the completion
     * callback; the diet, not a preselected node, decides the delegate.
     */
    @Override
    public void loadForDuration(FormField request, Booking dietPlan, Encounter category,
                      Diet diet, DietView view, AuthFlow loader) {
        this.request = request;
        this.dietPlan = dietPlan;
        this.category = category;
        this.view = view;
        this.loader = loader;
        host.start(request, dietPlan.getAppointment(), FilterType.NON_PHARMACOLOGICAL,
                false, loader, view, () -> renderIfPresent(diet));
    }

    /**
     * The label resolved from the plan and category is an int that the delegate receives as its
     * step.
     */
    @Override
    public void onLinkTapped() {
        delegate.setStep(new LabelResolver(resources).resolveLabel(dietPlan, category));
    }

    /**
     * Passes the text to the host as a changed query, not to the delegate.
     */
    @Override
    public void showError(String query) {
        host.onQueryChanged(query);
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onCountSet(int position) {
    }

    @Override
    public void onInstructionChanged(String message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTitleChanged(String text) {
    }

    @Override
    public void onInputChanged(String filter) {
    }

    @Override
    public void onFreeTextChanged(String message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRepeatChanged(int position) {
    }

    @Override
    public void onAmountChanged(float scale) {
        throw new UnsupportedOperationException();
    }

    /**
     * Also keeps the preselected node as content and the manual flag, then renders that node
     * itself. The node can be a Prescription, NonDrugItem or EmptyPrescription as well as a Diet.
     */
    @Override
    public void loadForSelected(FormField request, Booking dietPlan, Encounter category,
                              TreeNode preselected, DietView view, AuthFlow loader, boolean manual) {
        this.request = request;
        this.dietPlan = dietPlan;
        this.category = category;
        this.content = preselected;
        this.view = view;
        this.loader = loader;
        this.loadingEnabled = manual;
        host.start(request, dietPlan.getAppointment(), FilterType.NON_PHARMACOLOGICAL,
                manual, loader, view, () -> render(preselected));
    }

    @Override public void onIntervalSelected(SelectOption option) { throw new UnsupportedOperationException(); }
    @Override public void onSlotScheduled(String label, int min, int max) { throw new UnsupportedOperationException(); }
    @Override public void onBlisterChanged(boolean busy) { delegate.setBusy(busy); }
    @Override public void onTypeSelected(SelectOption duration) { delegate.showDuration(duration); }
    @Override public void onItemUnchecked() { delegate.finish(); }
    @Override public void onPrnChanged(boolean on) { delegate.setOn(on); }
    @Override public void onRefresh() { delegate.showEmptyState(); }
    /**
     * Maps confirm to the delegate's refresh; in BasicDietPresenter that checks the shift status
     * before redrawing.
     */
    @Override public void onConfirm() { delegate.refresh(); }
    @Override public void onCategorySelected(String message) { delegate.showMessage(message); }
    @Override public void onDurationSelected(SelectOption title) { delegate.showTitle(title); }
    @Override public void onDoseChanged(int count) { delegate.setCount(count); }
    @Override public void onFieldEdited(String name, Prescription item) { }
    @Override public void onSlotSelected(String message) { delegate.showError(message); }
    @Override public void onIntakeChanged(int index) { delegate.setIndex(index); }

    /**
     * The choice here uses only the Diet flags, so the summary must be a Diet. Unlike
     * renderContent, the delegate gets the plan's appointment as its category and is shown the
     * summary itself rather than a derived Diet.
     */
    @Override
    public void showDocument(LabeledNode summary) {
        Diet selected = (Diet) summary;
        if (selected.isDiet()) {
            delegate = new DocumentPresenter(host, storage, database, resources);
        } else if (selected.isIsolation()) {
            delegate = new PrescriptionEditPresenter(host, sync, offlineStore, resources);
        } else {
            delegate = new BasicDietPresenter(host, api, resources);
        }
        delegate.loadScreen(request, dietPlan.getAppointment(), content, loadingEnabled, view, loader);
        delegate.showSummary(summary);
        view.setInteractive(false);
        view.finishLoading();
    }

    @Override public void onTherapyChanged(StepInfo slot) { delegate.showSlot(slot); }
    @Override public void onTimeChanged(boolean visible, int hours, int minutes) { delegate.setTime(visible, hours, minutes); }
    @Override public void onWeekdayToggled(Weekday day, boolean selected) { delegate.setSelectedType(day, selected); }
    @Override public void onPausedChanged(boolean visible) { delegate.setVisible(visible); }
    @Override public void onHelp() { delegate.showProgress(); }
    @Override public void onModeChanged(int value) { delegate.setValue(value); }
    @Override public void onPrescriptionChosen(CodedItem options) { delegate.showOptions(options); }
    @Override public void onSectionSelected(SelectOption detail) { delegate.showDetail(detail); }
    @Override public void onUrgentChanged(boolean enabled) { delegate.setEnabledFlag(enabled); }
    @Override public void onDescriptionChanged(String note) { delegate.showNote(note); }
    @Override public void onMedicationsPicked(List items) { delegate.showItems(items); }
    @Override public void onDateChanged(boolean visible, int year, int month, int day) { delegate.setDateTime(visible, year, month, day); }
    @Override public void onRouteSelected(SelectOption period) { delegate.showPeriod(period); }
    @Override public void onFlagChanged(boolean checked) { delegate.setChecked(checked); }
}
