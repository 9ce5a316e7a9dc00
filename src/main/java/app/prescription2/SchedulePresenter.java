/*
 * Drives a prescription schedule form by keeping a Prescription and its widgets in step. start
 * must run first: it stores the form field, encounter, filter type, notify flag, messages and
 * view, creates the Handler in init, and has loadData fill the period list `items` before running
 * the caller's action. renderRow fills the view from a saved Prescription, and renderNewRow
 * prefills a new one from a FormItem. The public setters change the Prescription and then most of
 * them re-validate the row through refreshRow and updateRowState. Search text is debounced through
 * the Handler and sent to one of two loaders, whose callbacks read this presenter's view, messages
 * and query.
 */
package app.prescription2;

import android.os.Handler;

import app.petition.data.CatalogLoader;
import app.petition.data.ItemFinder;
import app.petition.data.ItemLoader;
import app.petition.data.ItemQueryService;
import app.petition.data.ListLoader;
import app.petition.data.OptionLoader;
import app.petition.data.RecordLoader;
import app.petition.data.TypedLoader;

import app.login.AuthFlow;
import app.login.AuthFlowController;

import app.events.ResourceProvider;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatter;
import app.util2.SeriesBuilder;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model3.Encounter;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.LabeledNode;
import app.model3.Measurement;
import app.model3.Prescription;
import app.model3.ScheduleUnitField;
import app.model3.ScheduledNode;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreatmentScope;
import app.model3.ErrorInfo;
import app.model3.Weekday;

import app.usecase.OptionsBuilder;
import app.usecase.ResultCallback;
import app.usecase.TextLengthValidator;

public class SchedulePresenter{

    private final TypedLoader loader;
    private final ItemQueryService periodLoader;
    private final AuthFlowController ui;
    private final ResourceProvider resources;
    private final RecordLoader fetcher;
    private final ItemLoader reader;
    private final ListLoader slotLoader;
    private final CatalogLoader listLoader;
    private final OptionLoader detailLoader;
    /**
     * Package-private so FilterCallback and PeriodCallback can drive the view; null until start.
     */
    DietView view;
    /**
     * Also read by the search callbacks to reach the login presenter for error handling.
     */
    AuthFlow messages;
    private FormField formField;
    private Encounter appointment;
    private FilterType filterType;
    private boolean notifyEnabled;
    /**
     * Created in init, so it is null until start has run, and onQueryChanged needs it.
     */
    private Handler handler;
    /**
     * Last trimmed search text, set by onQueryChanged and re-read by isQueryBlank each time a
     * search callback fires.
     */
    private String query;
    /**
     * Period options stored by loadData; they stay null until the first successful load and feed
     * the therapy options and the lookup by period code.
     */
    private List items;
    /**
     * The same instance must be passed to removeCallbacks, so it is cached and replaced only when
     * the preset changes.
     */
    private Runnable pendingAction;
    /**
     * Preset label in effect when pendingAction was last built.
     */
    private String lastLabel;

    public SchedulePresenter(TypedLoader loader, ItemQueryService periodLoader, AuthFlowController ui, ResourceProvider resources, RecordLoader fetcher, ItemLoader reader, ListLoader slotLoader, CatalogLoader listLoader, OptionLoader detailLoader) {
        this.loader = loader;
        this.periodLoader = periodLoader;
        this.ui = ui;
        this.resources = resources;
        this.fetcher = fetcher;
        this.reader = reader;
        this.slotLoader = slotLoader;
        this.listLoader = listLoader;
        this.detailLoader = detailLoader;
    }

    /**
     * Restores a saved prescription into the form; the weekday, hours, period and time widgets are
     * set on every call.
     */
    void renderRow(final Prescription item,  final FormItem formItem){
        view.resetFormFields();
        view.showPresetSpinner();
        view.setDefaultChecked(item.isConfirmed());
        view.showTherapyOptions(items);
        view.selectTherapy(item.getPeriod());
        updateRowState(item.getPeriod(), item.getPeriodCount(), item.getPeriodUnit());
        view.setUrgentChecked(item.isActive());
        view.setSwitchSilently(item.isOnlyOne());
        view.setCount(item.getPeriodCount());

        // Only prescriptions that have an id get the header, the mixture text and the three
        // asynchronous loads.
        if(item.getId() != null){
            view.onFieldChanged(resources.getString(R.string.schedule_presenter_header), item);
            view.showMixtureText(item.getSelection());
            loadSlots(item.getObservations(), formItem.getIndex(), item.getRepeatCount());
            loadList();
            view.fillDose(item.getSummary(), item.getSequence());
            view.updateField(formItem.getPrompt(), item);
            view.hideBanner();
            view.setDoseText(item.getRepeatCount());
            view.onPrescriptionSaved();
            loadDetails();
            view.refreshSuggestions(item.getHours());
        }
        view.fillDurationOptions(item.getPeriodUnit(), new OptionsBuilder().buildOptions(item.getParent().getType(), ScheduleUnitField.EVERY_CERTAIN_AMOUNT_TIME));
        view.clearWeekdays();
        if (!CollectionUtils.isEmptyList(item.getTypes())) {
            // If the types list has as many entries as Weekday has constants, every box is checked
            // at once; otherwise each day is checked or cleared one by one.
            if(item.getTypes().size() == Weekday.values().length)
                view.resetAllChecks();
            else {
                for (Weekday scheduleType : Weekday.values()) {
                    view.setWeekdayChecked(scheduleType, item.getTypes().contains(scheduleType));
                }
            }
        }
        view.showSuggestionList(item.getHours());
        // A continued period locks the weekdays and hides the suggestions, so this must follow the
        // weekday setup above.
        if(item.getPeriod() != null)
            handleSlotResult(item.getPeriod(), item);

        // Fills the interval, unit, repeat and date widgets from the same object, which
        // Prescription provides as a ScheduledNode.
        applyTimes(item);

        view.setNameText(item.getFrequencyName());
    }

    /**
     * The order matters: the urgent flag, default start unit, dates, note unit and cleared
     * weekdays are set before applyFormItem picks a scheduling mode, which then overwrites parts
     * of them.
     */
    void renderNewRow(FormItem item, Prescription info){
        view.resetFormFields();
        view.showPresetSpinner();
        setFlagValue(item.isActive(), info);
        applyDefaultStart(info);
        // The start becomes the current time and the end is cleared.
        initDates(info);
        addNote(info);
        clearOptions(info);
        applyFormItem(item, info);
        // The header, async loads and cleared mixture and dose are applied only when Department
        // reports the consultation as blocked for this encounter and field.
        if(Department.isExternalConsultationBlocked(appointment.getName(), formField)) {
            view.onFieldChanged(resources.getString(R.string.schedule_presenter_header), info);
            clearSelectedItem();
            loadSlots(item.getDescription(), item.getIndex(), info.getRepeatCount());
            loadDetails();
            loadList();
            clearSummary();
            view.updateField(item.getPrompt(), info);
        }
        // Runs last, so the period unit ends as the form item's unit whichever branch
        // applyFormItem took.
        applyLabel(new SelectOption(item.getPeriodUnit().toString(), item.getPeriodUnit().toString()), info);
    }

    private void setFlagValue(boolean active, Prescription info) {
        info.setActive(active);
        view.setUrgentChecked(active);
    }

    private void initDates(Prescription info) {
        setNow(info);
        clearEnd(info);
    }

    /**
     * Weekdays are kept for one-off prescriptions and cleared for all others.
     */
    public void clearIfNotOnlyOne(Prescription info) {
        if(!info.isOnlyOne())
            clearOptions(info);
    }

    // Picks how the schedule is prefilled from the form item: one-off entry, fixed count, explicit hours or a known period.
    private void applyFormItem(FormItem item, Prescription info) {
        view.showTherapyOptions(items);
        if (item.isOnlyOne()) {
            setVisibleFlag(true, info);
            applyNewEntry(info);
        } else {
            setVisibleFlag(false, info);
            // Example: an empty period code with a count of 3 uses fixed times; an empty code with
            // a count of 0 and some hours distributes those hours; any non-empty code looks up a
            // period in items.
            if (StringUtils.isEmpty(item.getPeriodCode()) && item.getPeriodCount() != 0) {
                applyFixedTimes(item, info);
            } else if (StringUtils.isEmpty(item.getPeriodCode()) && !CollectionUtils.isEmptyList(item.getHours())) {
                applyPartialTimes(item, info);
            } else if (!StringUtils.isEmpty(item.getPeriodCode())) {
                applyNewTimes(item, info);
            } else {
                // With no code, no count and no hours, the suggestion list is emptied and the
                // banner shown.
                view.showSuggestionList(new ArrayList<>());
                view.showBanner();
                if (item.isAllDays())
                    markIfDone(item, info);
            }
        }
    }

    /**
     * Fetches subtype options for the form field asynchronously; a failure only shows the close
     * dialog and leaves the subtype options unchanged.
     */
    private void loadDetails() {
        detailLoader.fetchAsync(formField, new OptionLoader.OptionCallback() {
            @Override
            public void onLoaded(List result) {
                view.clearNameText();
                view.fillSubtypeOptions(result);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showCloseDialog();
            }
        });
    }

    private void clearSelectedItem() {
        view.showMixtureText(null);
    }

    /**
     * code, index and count are captured now and handed to fillSchedule together with the slots
     * when they arrive.
     */
    private void loadSlots(final String code, final int index, final int count) {
        slotLoader.fetchAsync(formField, new ListLoader.ListCallback() {
            @Override
            public void onLoaded(List result) {
                view.fillSchedule(result, code, index, count);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showCloseDialog();
            }
        });
    }

    private void clearSummary() {
        view.fillDose("", 0);
    }

    /**
     * Sets the node start to now and shows it formatted; with notifications enabled the link
     * button is disabled afterwards.
     */
    void setNow(ScheduledNode node){
        Calendar c2 = CalendarUtils.now();
        String fechaFormat = DateFormatter.formatDateTime(c2.getTime());

        node.setStartDate(c2);
        view.setLinkText(fechaFormat);
        if(notifyEnabled)
            view.disableLinkButton();
    }

    /**
     * Turns the row into a single dose: the period and weekdays are cleared, the weekday is taken
     * from CalendarUtils.inOneHour(), and one measurement is added before the count is reset and
     * the row re-validated.
     */
    private void applyNewEntry(Prescription info) {
        clearPeriod(info);
        clearOptions(info);
        setDaySelected(Weekday.fromCalendarDay(CalendarUtils.inOneHour().get(Calendar.DAY_OF_WEEK)), true, info);
        addItemsList(info);
        resetAndRefreshRow(info);
    }

    /**
     * The duration unit defaults to the option built from the rem_note string, whose code and
     * label are both that text.
     */
    private void addNote(Prescription info) {
        String not = resources.getString(R.string.rem_note);
        SelectOption eleNota = new SelectOption(not, not);
        info.setSelectedOption(eleNota);
        view.selectDurationUnit(eleNota, new OptionsBuilder().buildOptions(filterType, ScheduleUnitField.DURATION));
        view.clearCountFields();
    }

    private void loadList() {
        listLoader.fetchAsync(formField, new CatalogLoader.CatalogCallback() {
            @Override
            public void onLoaded(List result) {
                view.showTypeOptions(result);
            }

            @Override
            public void onError(ErrorInfo error) {
                  view.showCloseDialog();
            }
        });
    }

    /**
     * Shows progress while the period options load; a successful load replaces items and then runs
     * the caller's action, so that action can rely on items.
     */
    private void loadData(FormField item, FilterType filterType, final Runnable actionRunnable) {
        ui.getView().showProgress();
        periodLoader.queryItems(item, filterType, new ResultCallback() {
            public void onLoaded(List result) {
                ui.getView().hideProgress();
                items = result;
                actionRunnable.run();
            }

            @Override
            public void onError(ErrorInfo error) {
                // actionRunnable never runs on this path.
                ui.getView().hideProgress();
                ui.getLoginPresenter().showError(error, resources.getString(R.string.rem_prescripction), true);
            }

            @Override
            public void onSuccess(Object datum) {
                onLoaded((List)datum);
            }
        });
    }

    /**
     * Builds a one-entry hours list at the hour from a fresh inOneHour() call with the
     * prescription amount; the weekday label is added only when the prescription has a detail.
     */
    private void addItemsList(Prescription info) {
        List addItems = new ArrayList();
        Calendar nextHour = CalendarUtils.inOneHour();
        if(info.getDetail() != null)
            addItems.add(new Measurement(nextHour.get(Calendar.HOUR_OF_DAY), info.getAmount(), Weekday.fromCalendarDay(nextHour.get(Calendar.DAY_OF_WEEK)).getLabel(resources)));
        else
            addItems.add(new Measurement(nextHour.get(Calendar.HOUR_OF_DAY), info.getAmount()));

        setHours(addItems, info);
    }

    // Reuses the search action until the selected label changes.
    private Runnable getPollAction(){
        // A new action is built when none exists, or when the selected preset is non-null and
        // differs from lastLabel; a null selection keeps the cached action.
        if(pendingAction == null
            || (!(view.getSelectedPreset() == null || view.getSelectedPreset().equals(lastLabel)))){
            // The rem_without preset selects the filtered search; any other preset, or none,
            // selects the period search.
            if(view.getSelectedPreset() != null && resources.getString(R.string.rem_without).equals(view.getSelectedPreset()))
                pendingAction = () -> fetchFiltered();
            else
                pendingAction = () -> fetchPeriod();
            lastLabel = view.getSelectedPreset();
        }
        return pendingAction;
    }

    /**
     * Loads prescription options only for a hidden field on a blocked consultation; the Handler is
     * created on every call.
     */
    private void init(){
        if(!formField.isVisible() && Department.isExternalConsultationBlocked(appointment.getName(), formField)) {
            view.showHelpIfAllowed();
            resetRow();
        }

        handler = new Handler();
    }

    private void fetchFiltered() {
        // Uses the query current at the moment the delayed action fires, not the one typed when it
        // was posted.
        reader.loadItems(formField, appointment, view.getSelectedTag(), query, new FilterCallback(this));
    }

    private void fetchPeriod() {
        // The filter type is mapped to a TreatmentScope for the period search.
        loader.loadByType(formField, appointment, query, TreatmentScope.from(filterType), new PeriodCallback(this));
    }

    /**
     * "Blank" means shorter than TextLengthValidator allows, not only empty, so short input counts
     * as no query.
     */
    final boolean isQueryBlank() {
        return !new TextLengthValidator().isLongEnough(query);
    }

    public void resetScreen() {
        view.hideStatusPanel();
        view.finishLoading();
        view.showEmptyState2();
        resetSearch();
    }

    /**
     * Returns the encounter stored by start, despite the method name.
     */
    public Encounter getPeriod() {
        return appointment;
    }

    /**
     * Returns the form field stored by start.
     */
    public FormField getState() {
        return formField;
    }

    /**
     * The fields are assigned before init because init reads formField, appointment and the view.
     */
    public void start(FormField formField, Encounter appointment, FilterType filterType, boolean notifyEnabled, AuthFlow messages, DietView view,
                  final Runnable actionRunnable) {
        this.formField = formField;
        this.appointment = appointment;
        this.filterType = filterType;
        this.messages = messages;
        this.notifyEnabled = notifyEnabled;
        this.view = view;
        init();
        loadData(formField, filterType, actionRunnable);
    }

    /**
     * Appends to the prescription's own hours list through SeriesBuilder rather than replacing it.
     */
    public void addValue(int amount, float amount2, Prescription info) {
        new SeriesBuilder().addValue(amount, amount2, info.getHours());
    }

    public void setDaySelected(Weekday type, boolean flag, Prescription info) {
        // Checking a day on a one-off prescription clears the other days first, so at most that
        // one day stays selected.
        if(flag && info.isOnlyOne())
           clearOptions(info);
        if(!flag)
            view.clearDefaultCheck();
        if (flag)
            info.addType(type);
        else
            info.removeType(type);
        view.setWeekdayChecked(type, flag);
        // This zeroes the period count before validation, so any day change resets the count.
        resetAndRefreshRow(info);
    }

    public void setConfirmed(boolean b, Prescription info) {
        info.setConfirmed(b);
    }

    /**
     * Stores the list and shows the same object in the view; a null list is passed through as is.
     */
    public void setHours(List info, Prescription item) {
        item.setHours(info);
        view.showSuggestionList(info);
    }

    /**
     * Keeps the row consistent: if count and unit don't fit a period, the error is shown and the
     * period cleared, and the banner is then recomputed from the possibly cleared period.
     */
    private void refreshRow(Prescription info) {
        if (new SeriesBuilder().matchesPeriod(info.getPeriodCount(), info.getPeriodUnit()))
            view.showSuggestionList(info.getHours());
        else {
            showRowError(info);
            clearPeriod(info);
        }
        updateRowState(info.getPeriod(), info.getPeriodCount(), info.getPeriodUnit());
    }

    /**
     * The count is zeroed before refreshRow validates, so matchesPeriod always sees 0 here.
     */
    private void resetAndRefreshRow(Prescription info) {
        resetStartTime(info);
        refreshRow(info);
    }

    private void showRowError(Prescription info) {
        // Hours are cleared only when the consultation is not blocked; the notice is shown in both
        // cases.
        if(!Department.isExternalConsultationBlocked(appointment.getName(), formField))
            info.setHours(null);
        view.showNoticeAndHide(resources.getString(R.string.error_message_4));
        view.hideBanner();
    }

    private void resetStartTime(Prescription info) {
        info.setPeriodCount(0);
        view.clearNameText();
    }

    private void resetRow() {
        // Fetches prescription options asynchronously; on error the close dialog is shown instead.
        fetcher.fetchAsync(formField, new RecordLoader.RecordCallback() {
            @Override
            public void onLoaded(List result) {
                view.setPrescriptionOptions(result);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showCloseDialog();
            }
        });
    }

    private void handleSlotResult(StepInfo period, Prescription info) {
        // A continued period selects every weekday and locks the weekday boxes; other periods
        // unlock them and show suggestions.
        if (period.isContinued()) {
           markDone(info);
           view.disableWeekdays();
           view.hideSuggestionsPanel();
        } else {
            view.enableWeekdays();
            view.showSuggestionsPanel();
        }
    }

    private void markDone(Prescription info){
        // Fills all types in the model and checks every box in the view, keeping both in step.
        info.fillAllTypes();
        view.resetAllChecks();
    }

    public void setCode(String id, Prescription info) {
        info.setCode(id);
    }

    public void setName(String s, Prescription info) {
        info.setName(s);
    }

    public void setComment(String s, Prescription info) {
        info.setComment(s);
    }

    /**
     * Selects all days, drops the one-off flag and zeroes the count before re-validating.
     */
    public void selectAllDays(Prescription info) {
        markDone(info);
        view.clearNameText();
        setVisibleFlag(false, info);
        resetAndRefreshRow(info);
    }

    private void clearOptions(Prescription info) {
        info.clearTypes();
        view.clearWeekdays();
    }

    private void clearPeriod(Prescription info) {
        info.setPeriod(null);
        view.resetSpinnerSelection();
    }

    /**
     * Debounces searches: each change stores the query, and non-blank input schedules a single
     * delayed search.
     */
    void onQueryChanged(String trim) {
        this.query = trim;
        if (this.isQueryBlank()) {
            // Posted searches are not removed here; if one fires, its callback sees the blank
            // query and drops the result.
            view.showRetry();
            view.showEmptyState();
            return;
        }
        view.showLoadingIndicator();
        // removeCallbacks only cancels a post when given the same Runnable instance, so the
        // previously posted action is removed before getPollAction may replace it. Typing
        // restarts the 2000 ms delay and only the last query is searched.
        handler.removeCallbacks(pendingAction);
        handler.postDelayed(getPollAction(), 2000);
    }

    void resetSearch() {
        view.resetMedicationView();
    }

    /**
     * A non-zero repeat count clears the end date; 0 keeps it.
     */
    public void setRepeatUnit(int value, Prescription info) {
        info.setRepeatCount(value);
        if(value != 0)
            clearEnd(info);
    }

    /**
     * A new interval clears both start and end dates.
     */
    public void setInterval(int index, ScheduledNode target) {
        target.setInterval(index);
        clearStart(target);
        clearEnd(target);
    }

    private void markIfDone(FormItem item, Prescription info) {
        if (item.isAllDays())
            markDone(info);
    }

    /**
     * Sets the period unit from the form item and empties the hours list before the caller fills
     * it again.
     */
    private void applyHeader(FormItem item, Prescription info) {
        applyLabel(new SelectOption(item.getPeriodUnit().toString(), item.getPeriodUnit().toString()), info);
        view.clearNameText();
        setHours(new ArrayList<>(), info);
    }

    /**
     * The banner is shown only when SeriesBuilder says the period, count and unit should be
     * displayed and the consultation is not blocked; otherwise it is hidden.
     */
    private void updateRowState(StepInfo scheduleType, int amount, SelectOption amount2) {
        int amount3 = amount;
        SelectOption eleCant = amount2;
        boolean isValid = new SeriesBuilder().shouldDisplay(scheduleType, amount3, eleCant);

        if (isValid) {
            if(!Department.isExternalConsultationBlocked(appointment.getName(), formField))
                view.showBanner();
        } else {
            view.hideBanner();
        }
    }

    /**
     * Hours are cleared and the form item's count applied before refreshRow validates that count
     * against the unit.
     */
    private void applyFixedTimes(FormItem item, Prescription info){
        setHours(null, info);
        applyDuration(item.getPeriodCount(), info);
        markIfDone(item, info);
        applyLabel(new SelectOption(item.getPeriodUnit().toString(), item.getPeriodUnit().toString()), info);
        refreshRow(info);
    }

    private void applyPartialTimes(FormItem item, Prescription info) {
        setVisibleFlag(false, info);
        applyHeader(item, info);
        markIfDone(item, info);
        // Converts the form item's hours into entries using the prescription's current amount.
        applyDistribution(item.getHours(), info.getAmount(), info);
        updateRowState(info.getPeriod(), info.getPeriodCount(), info.getPeriodUnit());
    }

    private void applyDistribution(List scheduleItems, float amount, Prescription info) {
        setHours(new SeriesBuilder().toEntries(scheduleItems, amount), info);
    }

    /**
     * Needs loadData to have filled items, since the period is looked up there by the form item's
     * code.
     */
    private void applyNewTimes(FormItem item, Prescription info) {
        applyHeader(item, info);
        StepInfo stepInfo = new ItemFinder().findByName(item.getPeriodCode(), items);
        info.setPeriod(stepInfo);
        view.showTherapyOptions(items);

        view.selectTherapy(stepInfo);
        resetAndRefreshRow(info);
        // setPeriod then derives hours from the found period, or clears them if the lookup
        // returned null.
        setPeriod(stepInfo, info);
    }

    /**
     * Unlike resetAndRefreshRow, this keeps the given count and validates it; the weekdays and
     * one-off flag are cleared first.
     */
    public void setPeriodCount(int index, Prescription info) {
        info.setPeriodCount(index);
        clearOptions(info);
        setVisibleFlag(false, info);
        refreshRow(info);
    }

    public void setLabel(Prescription item, String date) {
        item.setLabel(date);
    }

    /**
     * Updates the model and the switch together so they stay in step.
     */
    private void setVisibleFlag(boolean b, Prescription info){
        info.setOnlyOne(b);
        view.setSwitchSilently(b);
    }

    void clearStart(ScheduledNode node) {
        node.setStartDate(null);
        view.setLinkLabel();
    }

    void clearEnd(ScheduledNode node) {
        node.setEndDate(null);
        view.setStartLabel();
    }

    public void setSelectedOption(SelectOption item, Prescription info) {
        info.setSelectedOption(item);
    }

    public void setFrequencyName(String descrip, Prescription info) {
        info.setFrequencyName(descrip);
    }

    /**
     * Switching on runs applyNewEntry; switching off only clears the flag.
     */
    public void setOnlyOne(boolean checked, Prescription item) {
        item.setOnlyOne(checked);
        if(checked)
            applyNewEntry(item);
    }

    /**
     * The start unit defaults to a literal "Horas" option for both code and label, and the
     * interval is reset to 0.
     */
    void applyDefaultStart(ScheduledNode node) {
        SelectOption defaultOption = new SelectOption("Horas", "Horas");
        node.setFromType(defaultOption);
        view.selectTypeOption(defaultOption, new OptionsBuilder().buildOptions(filterType, ScheduleUnitField.START_WITHIN));
        if(notifyEnabled)
            view.resetNameField();
        resetDuration(node);
    }

    /**
     * Copies a node into the widgets; an interval or repeat count of 0 leaves those fields
     * untouched, and a null date clears its label.
     */
    void applyTimes(ScheduledNode node){
        if (node.getInterval() != 0)
            view.setIntakeCount(node.getInterval());

        SelectOption startUnit = node.getFromType();
        view.selectTypeOption(startUnit, new OptionsBuilder().buildOptions(node.getType(), ScheduleUnitField.START_WITHIN));
        if(notifyEnabled)
            view.resetNameField();

        if (node.getRepeatCount() != 0)
            view.setDoseText(node.getRepeatCount());

        SelectOption endUnit = node.getToType();
        view.selectDurationUnit(endUnit, new OptionsBuilder().buildOptions(node.getType(), ScheduleUnitField.DURATION));

        if (node.getStartDate() != null)
            view.setLinkText(DateFormatter.formatDateTime((node.getStartDate().getTime())));
        else
            clearStart(node);

        if(notifyEnabled)
            view.disableLinkButton();

        if (node.getEndDate() != null)
            view.setDurationText(DateFormatter.formatDateTime(node.getEndDate().getTime()));
        else
            clearEnd(node);
    }

    private void resetDuration(ScheduledNode node) {
        node.setInterval(0);
        view.clearIntake();
    }

    public void setFromType(SelectOption item, ScheduledNode target) {
            target.setFromType(item);
    }

    public void setActive(boolean isActive, Prescription item) {
        item.setActive(isActive);
    }

    public void showDetail(LabeledNode value) {
        view.refreshDoseCounts();
        view.onMixtureSelected(value);
    }

    /**
     * Example: flag true gives the stored start (or now) and now; flag false gives the stored end
     * (or now) and the stored start, or the first date again if no start is set.
     */
    public void showRangePicker(boolean flag, ScheduledNode scheduleObject) {
        Calendar start = flag ? scheduleObject.getStartDate() : scheduleObject.getEndDate();
        if(start == null)
            start = Calendar.getInstance();
        Calendar end = flag ? Calendar.getInstance() : scheduleObject.getStartDate() != null ? scheduleObject.getStartDate() : start;
        view.showDatePicker(flag, start.getTime(), end.getTime());
    }

    public void setPeriodUnit(SelectOption value, Prescription item)
    {
        item.setPeriodUnit(value);
        refreshRow(item);
    }

    private void applyDuration(int index, Prescription info) {
        info.setPeriodCount(index);
        view.setCount(index);
    }

    private void applyLabel(SelectOption value, Prescription info) {
        info.setPeriodUnit(value);
        view.fillDurationOptions(value, new OptionsBuilder().buildOptions(filterType,
                ScheduleUnitField.EVERY_CERTAIN_AMOUNT_TIME));
    }

    /**
     * Width carries the index and height is fixed at -1; without a unit, the rem_warning string is
     * shown as the label.
     */
    public void showPicker(int idx, Prescription item)
    {
        Dimensions dims = new Dimensions();
        dims.setWidth(idx);
        dims.setHeight(-1);

        view.openMedicationPicker(dims, item.isOnlyOne(), item.getUnit() == null ? resources.getString(R.string.rem_warning) : item.getUnit().getLabel(), item.getHours(), formField);
    }

    public void setIndex(int value, Prescription info)
    {
        info.setIndex(value);
    }

    public void setQuantity(int value, Prescription info){
        info.setQuantity(value);
    }

    public void setPeriod(StepInfo scheduleType, Prescription info) {
        info.setPeriod(scheduleType);

        // null clears the selection; any other period is applied and drives the hours and
        // weekdays.
        if(scheduleType == null)
            clearPeriodSelection(info);
        else
            applySlot(scheduleType, info);
    }

    /**
     * Weekdays survive only for one-off prescriptions; hours are cleared in both the view and the
     * model.
     */
    private void clearPeriodSelection(Prescription info) {
        if (!info.isOnlyOne())
            clearOptions(info);
        setHours(null, info);
        refreshRow(info);
        info.setHours(null);
    }

    private void applySlot(StepInfo scheduleType, Prescription info) {
        // Hours are rebuilt from the period's values at the current amount.
        info.setHours(new SeriesBuilder().toEntries(scheduleType.getValues(), info.getAmount()));
        setVisibleFlag(false, info);
        resetAndRefreshRow(info);
        // resetAndRefreshRow has just set the count to 0 through setPeriodCount, so this check
        // sees that value.
        if (info.getPeriodCount() == 0)
            markDone(info);
        handleSlotResult(scheduleType, info);
    }

    /**
     * month follows Calendar, where 0 is January; hour and minute keep the current time until
     * setTime runs.
     */
    public void setDate(boolean flag, int year, int month, int dayOfMonth, ScheduledNode node) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (flag)
                node.setStartDate(c);
            else
                node.setEndDate(c);
            view.showTimePicker(flag, c.getTime());
    }

    /**
     * Expects setDate to have stored the chosen date first, because dd is read from the node and
     * used directly.
     */
    public void setTime(boolean flag, int hour, int minute, ScheduledNode node)
    {
        Calendar dd;
        if(flag)
            dd = node.getStartDate();
        else
            dd = node.getEndDate();

        dd.set(Calendar.HOUR_OF_DAY, hour);
        dd.set(Calendar.MINUTE, minute);
        String fechaFormat = DateFormatter.formatDateTime(dd.getTime());

        if (flag) {
            // A new start time resets the interval; a new end time clears the count fields
            // instead.
            resetDuration(node);
            view.setLinkText(fechaFormat);
            node.setStartDate(dd);
            if(notifyEnabled)
                view.disableLinkButton();
        } else {
            view.clearCountFields();
            view.setDurationText(fechaFormat);
            node.setEndDate(dd);
        }
    }

    /**
     * The value is stored in the prescription's hour text.
     */
    public void setNoteText(String value, Prescription info) {
        info.setHourText(value);
    }


}
