/*
 * Coordinates a medication prescription form. loadForDuration or loadForSelected binds the
 * patient, view and auth flow and starts the schedule editor, which later runs showDocument for
 * the chosen diet. showDocument defers a drug-detail query until login, through one of two
 * services. The matching callback creates or updates the shared order and pushes its values to the
 * view through populateOrder and applyResult. Most view events forward to the schedule editor
 * together with the current order, or set order fields directly. onConfirm validates and saves,
 * then shows the returned choices or the prescription.
 */
package app.prescription2;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.LabeledNode;
import app.model3.Measurement;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.CodedItem;
import app.model3.Weekday;
import app.petition.data.ApiService;
import app.petition.data.DetailQueryService;
import app.petition.data.ListSaveService;
import app.petition.data.DurationFrequencyLoader;
import app.ui.LabelResolver;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.ErrorMessageResolver;

import java.util.List;

public class MedicationOrderPresenter implements DetailView {

    private final ApiService pharmacologyService;
    private final DetailQueryService guideService;
    private final ListSaveService saveService;
    private final DurationFrequencyLoader lookupService;
    private final ResourceProvider context;
    final SchedulePresenter orderEditor;
    /**
     * The prescription being edited, shared with both fetch callbacks. It is null until a callback
     * builds one for a new drug or loadForSelected assigns an existing node, so handlers that read
     * it must not run before then.
     */
    Prescription order;
    DietView view;
    private FormField episode;
    private Booking patient;
    private Encounter prescriber;
    /**
     * When true, applyResult leaves the instruction text untouched, and the flag is passed on to
     * the editor and to saveList.
     */
    private boolean draft;
    /**
     * True only after loadForSelected; it stops showDocument from discarding the loaded order.
     */
    private boolean persisted;
    AuthFlow authFlow;

    /**
     * The view, auth flow, patient and episode are not set here; loadForDuration or
     * loadForSelected must run before any handler that uses them.
     */
    public MedicationOrderPresenter(SchedulePresenter orderEditor, ApiService pharmacologyService,
                                    DetailQueryService guideService, ListSaveService saveService,
                                    DurationFrequencyLoader lookupService, ResourceProvider context) {
        this.orderEditor = orderEditor;
        this.pharmacologyService = pharmacologyService;
        this.guideService = guideService;
        this.saveService = saveService;
        this.lookupService = lookupService;
        this.context = context;
    }

    private void refreshDisplay(float amount, SelectOption unit, List children, boolean flag) {

        view.showAmount(amount, unit, children, flag);
    }

    /**
     * Copies the fetched item's amount, unit and note into a new order before calling applyResult,
     * because applyResult reads amount, unit and note back from the order to draw the view. A null
     * index or order on the item leaves the order's existing values.
     */
    final void populateOrder(FormItem item) {
        order.setAmount(item.getWeight());
        order.setUnit(item.getValue());
        order.setNote(item.getHint());
        if (item.getIndex() != null) order.setTimesPerDay(item.getIndex());
        if (item.getOrder() != null) order.setFrequency(item.getOrder());
        order.setAsNeeded(item.isHidden());
        applyResult(item, order, true);
    }

    /**
     * Pushes an order and its fetched item to the view, and writes the item's as-needed flag,
     * optional schedule values and description into the order. The flag is true only on the first
     * fill from populateOrder. A zero minimum length skips the count field.
     */
    final void applyResult(FormItem item, Prescription target, boolean flag) {

        refreshDisplay(target.getAmount(), target.getUnit(), item.getChildren(), flag);
        showTags(target.getNote(), item.getAnswers());
        showTitle(item.getTitle());
        if (target.getHint() != null && !draft) view.setInstructionText(target.getHint());
        if (item.getMinLength() != 0) {
            view.setCountValue(item.getMinLength(), item.getMaxLength(), item.isActive());
            target.setQuantity(target.getQuantity());
            target.setSequence(target.getSequence());
        }
        target.setAsNeeded(item.isHidden());
        if (item.getIndex() != null) target.setTimesPerDay(item.getIndex());
        if (item.getOrder() != null) target.setFrequency(item.getOrder());
        target.setObservations(item.getDescription());
    }

    private void showTitle(String title) {

        view.setNameText(title);
    }

    private void showTags(String note, List answers) {

        view.showReasonOptions(note, answers);
    }

    /**
     * Shows loading, which both callbacks hide in handleResult. The guide service answers through
     * CreateOrderCallback; the pharmacology service, filtered as pharmacological, answers through
     * SaveOrderCallback. Both use the patient's key2 and the diet id.
     */
    private void fetchPharmacology(Diet diet) {
        authFlow.getView().showLoading();
        // The view's action label decides which service loads the drug detail
        if (view.getSelectedPreset() != null && view.getSelectedPreset().equals(context.getString(R.string.menu_corregir)))
            guideService.queryDetail(patient.getKey2(), diet.getId(), new CreateOrderCallback(this, diet));
        else pharmacologyService.queryDetail(patient.getKey2(), FilterType.PHARMACOLOGICAL,
                diet.getId(), new SaveOrderCallback(this, diet));
    }

    private void publishOrder(Diet diet) {

        if (diet != null) showDocument(diet);
    }

    private void publishCurrentOrder() {

        showDocument(order.getParent());
    }

    /**
     * A null diet is ignored; otherwise the fetch is handed to authFlow.runAfterLogin.
     */
    private void scheduleFetch(Diet diet) {
        if (diet == null) return;
        authFlow.runAfterLogin(() -> fetchPharmacology(diet));
    }

    @Override
    public void setDose(int index, float value) {

        orderEditor.addValue(index, value, order);
    }

    @Override
    public void onItemChecked() {

        orderEditor.selectAllDays(order);
    }

    @Override
    public void onUrgentChanged(boolean flag) {

        orderEditor.setActive(flag, order);
    }

    @Override
    public void onSectionSelected(SelectOption option) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onFlagChanged(boolean flag) {

        orderEditor.setConfirmed(flag, order);
    }

    @Override
    public void onFieldUpdated(Prescription target, String text) {

        orderEditor.setLabel(target, text);
    }

    @Override
    public void onNoteChanged(boolean flag, String text) {
        if (flag) {
            view.showNoticeOrHide(text);
        } else {
            view.showNoticeOrHide("");
        }
    }

    @Override
    public void refresh() {

        orderEditor.resetSearch();
    }

    @Override
    public void onCountSet(int index) {

        orderEditor.setIndex(index, order);
    }

    /**
     * Starts a new-drug flow. It clears the order and the persisted state so the fetch callback
     * creates a fresh Prescription, and gives the editor publishOrder with this diet as the action
     * it runs when ready.
     */
    @Override
    public void loadForDuration(FormField rule, Booking patient, Encounter prescriber, Diet diet,
                         DietView view, AuthFlow authFlow) {

        this.authFlow = authFlow;
        this.episode = rule;
        this.patient = patient;
        this.prescriber = prescriber;
        this.view = view;
        order = null;
        persisted = false;
        orderEditor.start(rule, patient.getAppointment(), FilterType.PHARMACOLOGICAL, false,
                authFlow, view, () -> publishOrder(diet));
    }

    @Override
    public void onLinkTapped() {

        orderEditor.showPicker(new LabelResolver(context).resolveLabel(patient, prescriber), order);
    }

    @Override
    public void showError(String query) {

        orderEditor.onQueryChanged(query);
    }

    @Override
    public void onResumed() {

        // Requires a non-null order. When fixed hours exist, they replace the order's hours,
        // single-dose mode is turned off and the list is shown.
        List list = order.getFixedHours();
        if (list != null) {
            order.setHours(list);
            order.setOnlyOne(false);
            view.showSuggestionList(list);
        }
    }

    @Override
    public void onRepeatChanged(int index) {

        // The days field (fillDose shows the summary there) gives its count as text.
        order.setSummary(String.valueOf(index));
    }

    @Override
    public void onInstructionChanged(String hint) {

        order.setHint(hint);
    }

    @Override
    public void onSlotSelected(String category) {

        orderEditor.setCode(category, order);
        // The category goes to the editor as a code and is also stored as the observations text.
        order.setObservations(category);
    }

    @Override
    public void onTitleChanged(String text) {

        orderEditor.setFrequencyName(text, order);
    }

    @Override
    public void onCategorySelected(String note) {

        order.setNote(note);
    }

    @Override
    public void onQuantityChanged(int count) {

        orderEditor.setQuantity(count, order);
    }

    @Override
    public void onAmountChanged(float amount) {

        // The amount is stored even when there are no hours to update.
        order.setAmount(amount);
        if (CollectionUtils.isEmptyList(order.getHours())) return;
        // Carry the new amount over to the hours that follow the order's amount
        for (Measurement measurement : ((List<Measurement>) order.getHours())) {
            // Hours is non-empty here, so the bracketed test passes and the flag decides the
            // outcome. A null flag always takes the new amount, a true flag takes it only if the
            // current amount is nonzero, and a false flag keeps its amount. Example with 2.5: hour
            // amounts 1 (null), 0 (true) and 3 (false) become 2.5, 0 and 3.
            if (measurement != null && (order.getPeriod()!=null || order.getPeriodCount() != 0 ||
                    !order.getHours().isEmpty())
                    && measurement.getFlag() == null)
                measurement.setAmount(amount);else if (measurement != null && measurement.getAmount()
                    != 0.0D && measurement.getFlag() !=null && measurement.getFlag())
                measurement.setAmount(amount);
        }
        // The updated hours then reach the editor by the same path as a picked list.
        onMedicationsPicked(order.getHours());
    }

    /**
     * Opens an existing order. Setting persisted stops showDocument from clearing it, and the
     * node, which must be a Prescription, becomes the order after the editor starts with
     * publishCurrentOrder as its action.
     */
    @Override
    public void loadForSelected(FormField rule, Booking patient, Encounter prescriber,
                          TreeNode node, DietView view, AuthFlow authFlow, boolean draft) {

        this.episode = rule;
        this.patient = patient;
        this.prescriber = prescriber;
        this.view = view;
        this.draft = draft;
        this.authFlow = authFlow;
        persisted = true;
        orderEditor.start(rule, patient.getAppointment(), FilterType.PHARMACOLOGICAL,
                draft, authFlow, view, () -> publishCurrentOrder());
        order = (Prescription) node;
    }

    @Override
    public void onIntervalSelected(SelectOption unit) {

        order.setUnit(unit);
    }

    @Override
    public void onSlotScheduled(String query, int offset, int limit) {

        // Duration and frequency options are searched within the episode. On success the view gets
        // them along with the original query, offset and limit; on error only the link button is
        // hidden.
        lookupService.search(episode, query, new DurationFrequencyLoader.LoadCallback() {
            @Override
            public void onLoaded(List list) {

                view.setDurationOptions(list, query, offset, limit);
            }

            @Override
            public void onError(ErrorInfo error) {

                view.hideLinkButton();
            }
        });
    }

    @Override
    public void onAlarmChanged(boolean editable) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onDurationSelected(SelectOption label) {

        orderEditor.setPeriodUnit(label, order);
    }

    @Override
    public void onItemUnchecked() {

        orderEditor.clearIfNotOnlyOne(order);
    }

    @Override
    public void onBlisterChanged(boolean readOnly) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onRefresh() {

        orderEditor.clearStart(order);
    }

    @Override
    public void onConfirm() {

        // A non-empty message from the resolver blocks the save and is shown as an error.
        String message = new ErrorMessageResolver().resolveMessage(order, context);
        if (!message.isEmpty())
            authFlow.getView().showError(message);
        else {
            authFlow.getView().showLoading();
            saveService.saveList(episode, patient.getAppointment(), order, draft, new ResultCallback() {
                // An empty or missing result list leaves nothing to choose, so the prescription
                // itself is shown; otherwise the user picks from the returned nodes.
                public void onLoaded(List nodes) {

                    authFlow.getView().hideLoading();
                    if (CollectionUtils.isEmptyList(nodes)) onDialogCancelled();
                    else view.showChoiceDialog(nodes);
                }

                @Override
                public void onError(ErrorInfo error) {

                    authFlow.getLoginPresenter().handleError(error, false);
                }

                @Override
                public void onSuccess(Object o) {

                    onLoaded((List) o);
                }
            });
        }
    }

    @Override
    public void onDialogCancelled() {

        view.showPrescription(order);
    }

    @Override
    public void onInputChanged(String subtitle) {

        orderEditor.setComment(subtitle, order);
    }

    @Override
    public void onTypeSelected(SelectOption label) {

        orderEditor.setFromType(label, order);
    }

    @Override
    public void onDoseChanged(int rating) {

        orderEditor.setRepeatUnit(rating, order);
    }

    @Override
    public void onFieldEdited(String label, Prescription target) {

        orderEditor.setName(label, target);
    }

    @Override
    public void onDescriptionChanged(String query) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onModeChanged(int value) {

        orderEditor.setPeriodCount(value, order);
    }

    @Override
    public void showDocument(LabeledNode node) {

        // For a new drug the order is dropped so the fetch callback creates one; a persisted order
        // is kept and updated instead. The node must be a Diet, or the cast fails.
        if (!persisted) order = null;
        orderEditor.showDetail(node);
        scheduleFetch((Diet) node);
        view.setInteractive(true);
    }

    @Override
    public void onTherapyChanged(StepInfo step) {

        orderEditor.setPeriod(step, order);
    }

    @Override
    public void onTimeChanged(boolean isStart, int hour, int minute) {

        orderEditor.setTime(isStart, hour, minute, order);
    }

    @Override
    public void onWeekdayToggled(Weekday weekday, boolean selected) {

        orderEditor.setDaySelected(weekday, selected, order);
    }

    @Override
    public void onPausedChanged(boolean enabled) {

        orderEditor.setOnlyOne(enabled, order);
    }

    @Override
    public void onHelp() {

        orderEditor.clearEnd(order);
    }

    @Override
    public void onIntakeChanged(int components) {

        orderEditor.setInterval(components, order);
    }

    @Override
    public void onPrescriptionChosen(CodedItem item) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onGroupSelected(SelectOption option) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onEnabledChanged(boolean selected) {

        orderEditor.showRangePicker(selected, order);
    }

    @Override
    public void onFreeTextChanged(String text) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void onMedicationsPicked(List list) {

        orderEditor.setHours(list, order);
    }

    @Override
    public void onDateChanged(boolean isStart, int year, int month, int day) {

        orderEditor.setDate(isStart, year, month, day, order);
    }

    @Override
    public void onRouteSelected(SelectOption summary) {

        orderEditor.setSelectedOption(summary, order);
    }

    @Override
    public void onPrnChanged(boolean pending) {

        throw new UnsupportedOperationException();
    }
}
