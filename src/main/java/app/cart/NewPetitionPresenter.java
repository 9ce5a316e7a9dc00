/*
 * Drives a stepper screen that builds and submits petitions from consent sections. start stores
 * the marker ids and treatment items, hands each item to ItemConsumer, and requests details
 * through runAfterLogin; DetailsLoadListener stores the reply as currentState and groups and sets
 * up the view. canMove picks a Step from the two step indices, and onPositionChanged renders the
 * new step. Finishing runs handleStatus, which either dispatches on the upload status or starts
 * the PIN check that leads to loadItems. attachView and the setters must run before the details
 * callback, which reads view and pager.
 */
package app.cart;

import android.graphics.Color;

import app.appointment.PetitionCreator;
import app.appointment.PetitionCreatorImpl;
import app.appointment.RequestBuilder;
import app.clinical.StatusUpdater;
import app.consent.ConsentDocument;
import app.consent.ConsentEntry;
import app.consent.ConsentSection;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.EntryMode;
import app.model3.ExternalConsultation;
import app.model3.LabeledNode;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.ProcedureGroup;
import app.model3.EpisodeReference;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.VisitFilters;
import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.pin.PinFlowController;
import app.prescription2.Refreshable;
import app.ui.LabelResolver;
import app.ui2.EpisodeActions;
import app.ui4.NoteItemViewHolder;
import upload.UploadState;
import app.usecase.DocumentLoader;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.new_petition.view.ElementStepper;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class NewPetitionPresenter implements EpisodeActions, TextItemViewHolder.ItemChangeListener,
        ElementStepper.StepListener, NoteItemViewHolder.ItemListener {

    /**
     * Label pairs for the stepper, filled once in the static block and shared by all instances;
     * DetailsLoadListener passes one of the three lists to showOptions.
     */
    public static final List<ElementStepper.StepLabels> SUCCESS_DIALOGS = new ArrayList<>();
    public static final List<ElementStepper.StepLabels> RETRY_DIALOGS;
    public static final List<ElementStepper.StepLabels> ERROR_DIALOGS;
    static {
        SUCCESS_DIALOGS.add(new ElementStepper.StepLabels(R.string.recycle_bin_context_menu_delete,
                R.string.petitions_empty_back_response));
        SUCCESS_DIALOGS.add(new ElementStepper.StepLabels(R.string.release_notes,
                R.string.dashboard_notifications_action));
        SUCCESS_DIALOGS.add(new ElementStepper.StepLabels(R.string.prescribed_notes_share,
                R.string.agenda_description));

        // Holds a single pair and is used when no marker ids were given.
        RETRY_DIALOGS = new ArrayList<>();
        RETRY_DIALOGS.add(new ElementStepper.StepLabels(R.string.recycle_bin_context_menu_delete, R.string.petitions_add_continue));

        ERROR_DIALOGS = new ArrayList<>();
        ERROR_DIALOGS.add(new ElementStepper.StepLabels(R.string.recycle_bin_context_menu_delete, R.string.nutrition_status_change));
        ERROR_DIALOGS.add(new ElementStepper.StepLabels(R.string.release_notes, R.string.dashboard_notifications_action));
        ERROR_DIALOGS.add(new ElementStepper.StepLabels(R.string.prescribed_notes_share, R.string.agenda_description));
    }

    @Inject
    ResourceProvider resources;
    @Inject
    PinFlowController loader;
    @Inject
    AuthFlowController router;
    @Inject
    RequestBuilder submitter;
    @Inject
    StatusUpdater analytics;
    @Inject
    DocumentLoader connectionManager;

    @Inject
    PetitionCreatorImpl requestSender;

    /**
     * Signed documents with a non-empty option list, appended by collectEligible and returned by
     * gatherEligible; only AutoSelectStep.run clears it.
     */
    private final List<ConsentDocument> eligibleItems = new ArrayList<>();

    private AdmissionWithUnit currentState;

    /**
     * Notes strings of queued treatment items; matchesId treats an id as matching only while it is
     * absent here, and removePending finishes the view once the list is empty.
     */
    private final List pendingIds = new ArrayList<>();

    private List<ConsentSection> groups;
    /**
     * Options that canFinish found missing; the contents are replaced on every canFinish call, so
     * isSelected marks exactly the last result.
     */
    private final List<ConsentDocument.ConsentOption> chosenItems = new LinkedList<>();
    private List<String> selectedIds;
    private List<TreatmentItem> extraItems;

    private PatientSummary filter;
    private ClinicalRecord profile;
    private ValoratorService stateFilter;
    private ValoratorUser pager;
    private VisitFilters sessionInfo;

    private int columnCount;
    /**
     * Starts false; set true by a successful submit or when the pager already has a code, set
     * false by a failed submit, and read only by onNavigate.
     */
    private boolean loaded;
    /**
     * Set only by ChoiceStep.run and never reset, so once it is true every later
     * AutoSelectStep.run refuses the move and returns to step 0.
     */
    private boolean hasMissingItems;

    private PetitionView view;
    private EntryMode networkState;

    /**
     * Maps an UploadState to the action handleStatus runs; a status with no entry, including null,
     * does nothing.
     */
    private final Map<Object, Runnable> statusActions = new HashMap<>();
    /**
     * Keyed by the previous and next step indices written as digits; filled in the initializer
     * because each Step is an inner class bound to this presenter.
     */
    private final Map<String, Step> validators;

    {
        statusActions.put(UploadState.SUCCESS, this::startLoading);
        statusActions.put(UploadState.FAILURE, this::showFailure);
        statusActions.put(UploadState.LOADING, this::showLoading);

        validators = new HashMap<>();
        // Transitions 2 to 1, 1 to 0, 0 to 1 and 1 to 2 have Steps; any other pair, such as 0 to
        // 2, has none and canMove allows it.
        validators.put("21", new AutoSelectStep());
        validators.put("10", new SingleItemStep());
        validators.put("01", new ChoiceStep());
        validators.put("12", new ValidationStep());
    }

    /**
     * Called once, from start; onLoaded writes the text only after details have arrived and
     * assumes the appointment is an ExternalConsultation, while any load error replaces the screen
     * with the error view.
     */
    private void registerConnectionListener() {
        connectionManager.setListener(new DocumentLoader.LoadListener() {
            @Override
            public void onLoaded(String value) {
                if (currentState != null)
                    ((ExternalConsultation) currentState.getAppointment()).setWaitingText(value);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showErrorScreen();
            }
        });
    }

    /**
     * Applies ItemEventConsumer to every section, then returns the eligibleItems list itself, not
     * a copy, for step 2.
     */
    private List<ConsentDocument> gatherEligible() {
        groups.forEach(new ItemEventConsumer(this));
        return eligibleItems;
    }

    /**
     * Only removePending calls this, so the view finishes when the last pending id goes or when
     * removePending runs while the list is already empty.
     */
    private void finishIfNoPending() {
        if (pendingIds.isEmpty())
            view.finish();
    }

    /**
     * The callback is installed before the PIN check is requested; accepting leads to loadItems,
     * progress is shown on the router's view, and onRetry does nothing.
     */
    private void startLoading() {
        loader.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                loadItems();
            }

            @Override public void onRetry() {}

            @Override
            public void hideProgress() {
                router.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                router.getView().showLoading();
            }
        });
        loader.requestPinCheck(currentState.getUnit().getUnitName());
    }

    private static Stream streamOptions(ConsentDocument document) {
        return (document.getItems()).stream();
    }

    // A required option whose value has not been filled in
    private static boolean requiredWithoutValue(ConsentDocument.ConsentOption option) {
        return option.isRequired() && StringUtils.isEmpty(option.getValue());
    }

    /**
     * Keeps a document only when it is signed and has at least one option; a document seen twice
     * is added twice.
     */
    private void collectEligible(ConsentDocument item) {
        if (item.isSigned() && !CollectionUtils.isEmptyList(item.getItems())) {
            eligibleItems.add(item);
        }
    }

    private void collectEntries(ConsentSection parent) {
        parent.getItems().forEach(new ItemUpdateConsumer(this));
    }

    /**
     * The notes string is the id later compared by removePending and matchesId.
     */
    private void addPending(TreatmentItem child) {
        pendingIds.add(child.getNotes());
    }

    /**
     * Shows progress first; the built request goes to DetailsLoadListener, which hides the
     * progress on success.
     */
    private void requestDetails(EpisodeReference resource,
                                List<String> queue) {
        router.getView().showLoading();
        submitter.buildRequest(resource, queue, new DetailsLoadListener());
    }

    /**
     * Sends enum ordinals, so reordering ScribeSection or MedicalStatus changes the reported
     * values; called only after a submit succeeds while isArtificialIntelligence is true.
     */
    private void sendConfirmation() {
        analytics.updateStatus(
                ScribeSection.PETITIONS.ordinal(),
                MedicalStatus.CONFIRMED.ordinal(),
                currentState.getUnit().getUnitName(),
                currentState.getBooking().getDisplayKey(),
                currentState.getAppointment().getCode(),
                currentState.getAppointment().getName(),
                currentState.getWorker().getUnit());
    }

    // Entry points used by the consumer and predicate classes of this package
    public static void collectEntriesFor(NewPetitionPresenter presenter, ConsentSection section) {
        presenter.collectEntries(section);
    }

    public static boolean isMissingValue(ConsentDocument.ConsentOption option) {
        return requiredWithoutValue(option);
    }

    public static void addPendingFor(NewPetitionPresenter presenter, TreatmentItem item) {
        presenter.addPending(item);
    }

    public static Stream optionsOf(ConsentDocument document) {
        return streamOptions(document);
    }

    public static void collectEligibleFor(NewPetitionPresenter presenter, ConsentDocument document) {
        presenter.collectEligible(document);
    }

    @Override
    public Integer getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * The id is removed only when isNet is true, and the list refreshes only if it was present;
     * the empty check runs in every case, so a call with isNet false on an empty list still
     * finishes the view.
     */
    public void removePending(String skuCode, boolean isNet) {
        if (isNet)
            if (pendingIds.remove(skuCode))
                view.refreshList();
        finishIfNoPending();
    }

    /**
     * Stores the typed text on the option; requiredWithoutValue reads this value when checking
     * required options.
     */
    @Override
    public void onTextChanged3(LabeledNode item, String value) {
        ((ConsentDocument.ConsentOption) item).setValue(value);
    }

    /**
     * Submits the current state, the stored filters and the groups; the callback reports the
     * outcome and, on success, hides the loading shown here.
     */
    public void loadItems() {
        router.getView().showLoading();
        requestSender.createPetitionFromRequest(
                currentState,
                currentState.getAppointment().getReference(),
                filter,
                stateFilter, pager, profile, sessionInfo,
                currentState.getAppointment().getName(),
                currentState.getBooking().getKey2(),
                null, groups,
                new PetitionCreator.PetitionCallback() {
                    @Override
                    public void onSuccess(List added, List errors) {
                        if (networkState.isArtificialIntelligence())
                            sendConfirmation();

                        // Flattens the items of every error group and skips groups whose items are
                        // null; groups holding 2 items and null give rawErrors 2 entries.
                        List rawErrors = new ArrayList<>();
                        for (ProcedureGroup error : (List<ProcedureGroup>) errors) {
                            if (error.getItems() != null)
                                rawErrors.addAll(error.getItems());
                        }

                        // Set before the view updates, so onNavigate closes or shows no-selection.
                        loaded = true;
                        if (rawErrors.isEmpty()) {
                            // Passes the extra item count, or 0 when start received null extra
                            // items.
                            view.showEmptyState(extraItems == null ? 0 : extraItems.size());
                        } else {
                            view.showToast(R.string.home_notification_repeated2, R.color.imagePlaceholderTextColor);
                            view.showErrorList(rawErrors);
                        }
                        router.getView().hideLoading();
                    }

                    @Override
                    public void onPartialSuccess(List added,
                                                 List errors) {
                        // The full success handling runs first, so the count appears after the
                        // empty state or the error list.
                        onSuccess(added, errors);
                        view.showCount(added.size());
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        router.getLoginPresenter().showError(error, false);
                        // Makes onNavigate close the screen after a failed submit.
                        loaded = false;
                    }
                });
    }

    /**
     * Starts the document load; the result reaches the listener set up by start, which sets the
     * waiting text or shows the error screen.
     */
    public void openPetition() {
        router.getView().showLoading();
        connectionManager.load((ExternalConsultation) currentState.getAppointment(), currentState.getBooking());
    }

    public void hideLoading() {
        router.getView().hideLoading();
    }

    public Encounter getSessionState() {
        return currentState.getAppointment();
    }

    public Booking getUser() {
        return currentState.getBooking();
    }

    /**
     * A signed document with options becomes eligible for step 2; onDelete reverses this.
     */
    @Override
    public void onSave(LabeledNode item, Refreshable view) {
        ((ConsentDocument) item).setSigned(true);
    }

    public AdmissionWithUnit getState() {
        return currentState;
    }

    @Override
    public void onDelete(LabeledNode item) {
        ((ConsentDocument) item).setSigned(false);
    }

    public boolean isValid() {
        return networkState.isArtificialIntelligence();
    }

    @Override
    public void onPositionChanged(int step) {
        // Step 0 shows the counters, step 1 the sections and step 2 the eligible documents; any
        // other index leaves the view unchanged.
        switch (step) {
            case 0:
                view.updateCounters(selectedIds, extraItems, columnCount);
                break;
            case 1:
                view.showSelection(selectedIds, groups, columnCount);
                break;
            case 2:
                view.showPetitions(gatherEligible());
                break;
        }
    }

    @Override
    public boolean canStart(LabeledNode item) {
        return ((ConsentDocument) item).isRequired();
    }

    @Override
    public boolean canEdit(LabeledNode item) {
        return ((ConsentDocument) item).isSigned();
    }

    @Override
    public boolean canFinish() {
        // Passes the eligible documents through ItemStreamFunction and ItemCartPredicate; the
        // result replaces chosenItems, and finishing is allowed only when it is empty, otherwise
        // the missing items and an error message are shown.
        List<ConsentDocument.ConsentOption> missing =
                eligibleItems.stream()
                    .flatMap(new ItemStreamFunction())
                    .filter(new ItemCartPredicate())
                    .collect(Collectors.toList());
        chosenItems.clear();
        chosenItems.addAll(missing);
        boolean success = missing.isEmpty();
        if (!success)
            showSelectedAndError();
        return success;
    }

    @Override
    public boolean isSelected(LabeledNode item) {
        // Membership uses equals, so this matches the options canFinish collected last.
        return chosenItems.contains(item);
    }

    @Override
    public void onItemSelected(ConsentEntry item) {
        view.openPetitionDetail(currentState.getBooking(), currentState.getAppointment(), item);
    }

    @Override
    public void onAction(TreatmentItem item, int type) {
        // Shows the index given by type, then tracks the event with unit, session, user and item
        // details; the final false is the isClick flag.
        view.showIndex(type);
        view.trackEvent(currentState.getUnit().getUnitName(),
                getSessionState().getName(),
                getUser().getId(),
                getSessionState().getCode(),
                item.getNotes(),
                item.getName(),
                false);
    }

    @Override public void onRefresh() {}

    @Override
    public boolean matchesId(String markerId) {
        // An id matches only once it is no longer queued in pendingIds.
        return !pendingIds.contains(markerId);
    }

    /**
     * Shows the no-selection view only when loaded is true and isArtificialIntelligence is false;
     * every other case closes the screen.
     */
    public void onNavigate() {
        if (loaded) {
            if (networkState.isArtificialIntelligence())
                router.getView().close();
            else
                view.showNoSelection();
        } else
            router.getView().close();
    }

    /**
     * The lists are stored first because the details callback reads them; the details request is
     * handed to runAfterLogin rather than sent directly.
     */
    public void start(EpisodeReference resource, List<String> markerIds, List<TreatmentItem> netIds) {
        selectedIds = markerIds;
        extraItems = netIds;

        registerConnectionListener();
        if (!CollectionUtils.isEmptyList(netIds))
            netIds.forEach(new ItemConsumer(this));

        router.runAfterLogin(() -> requestDetails(resource, markerIds));
    }

    public void attachView(PetitionView view) {
        this.view = view;
    }

    @Override public void onFinish() {
        handleStatus();
    }

    private void showSelectedAndError() {
        view.showMissingItems(chosenItems);
        showErrorMessage();
    }

    private void showErrorMessage() {
        router.getView().showError(resources.getString(R.string.favorites_filtered_empty));
    }

    /**
     * Dispatches on the upload status only for an active ExternalConsultation; any other
     * appointment goes straight to the PIN check. For example LOADING shows progress, FAILURE
     * shows the error screen and SUCCESS starts the PIN check.
     */
    private void handleStatus() {
        if ((currentState.getAppointment() instanceof ExternalConsultation)
                && ((ExternalConsultation) currentState.getAppointment()).isActive()) {
            UploadState status = connectionManager.getStatus();
            Runnable action = statusActions.get(status);
            if (action != null)
                action.run();
        } else
            startLoading();
    }

    private void showLoading() {
        router.getView().showLoading();
    }

    private void showFailure() {
        view.showErrorScreen();
    }

    public void setNetworkState(EntryMode networkState) {
        this.networkState = networkState;
    }

    public void setSessionInfo(VisitFilters other) {
        sessionInfo = other;
    }

    public void setFilter(PatientSummary filter) {
        this.filter = filter;
    }

    public void setProfile(ClinicalRecord profile) {
        this.profile = profile;
    }

    public void setPager(ValoratorUser pager) {
        this.pager = pager;
    }

    public void setStateFilter(ValoratorService stateFilter) {
        this.stateFilter = stateFilter;
    }

    @Override
    public boolean canMove(int previous, int next) {
        // Locale.UK keeps the digits ASCII on any device; previous 1 and next 0 give "10" and run
        // SingleItemStep. A missing Step allows the move, and indices above 9 give keys such as
        // "112" that never match.
        Step item = validators.get(String.format(Locale.UK, "%d%d", previous, next));
        return item == null || item.run();
    }

    /**
     * Handles the move from step 1 back to 0: it unsigns the first document of every section and
     * always allows the move.
     */
    class SingleItemStep implements Step {

        private SingleItemStep() {}

        public static void markFirstSelected(ConsentSection section) {
            clearFirstDocument(section);
        }

        /**
         * Requires a non-empty section, since get(0) throws on an empty list.
         */
        private static void clearFirstDocument(ConsentSection section) {
            ((ConsentDocument) section.getItems().get(0)).setSigned(false);
        }

        @Override
        public boolean run() {
            groups.forEach(new ClearSelectionConsumer());
            return true;
        }
    }

    /**
     * Handles the move from step 2 back to 1.
     */
    class AutoSelectStep implements Step {

        private AutoSelectStep() {}

        public static void selectAllEntries(ConsentSection section) {
            resetDocuments(section);
        }

        public static void resetDocumentOptions(ConsentDocument document) {
            clearOptions(document);
        }

        public static void resetOption(ConsentDocument.ConsentOption option) {
            clearValue(option);
        }

        public static void clearEntries(ConsentSection section) {
            unsignFirstDocument(section);
        }

        private static void unsignFirstDocument(ConsentSection section) {
            ((ConsentDocument) section.getItems().get(0)).setSigned(false);
        }

        private static void clearValue(ConsentDocument.ConsentOption option) {
            option.setValue("");
        }

        private static void clearOptions(ConsentDocument document) {
            if (!CollectionUtils.isEmptyList(document.getItems())) {
                document.getItems().forEach(new ServiceDeleteConsumer());
            }
        }

        private static void resetDocuments(ConsentSection section) {
            section.getItems().forEach(new ServiceCallbackConsumer());
        }

        /**
         * When ChoiceStep has flagged missing items, the move is refused and the stepper returns
         * to step 0 with the first document of each section unsigned. Each section's items then go
         * through ServiceCallbackConsumer and both selection lists are emptied, so the next
         * gatherEligible starts from an empty list.
         */
        @Override
        public boolean run() {
            boolean clean = true;

            if (hasMissingItems) {
                clean = false;

                view.setStep(0);
                onPositionChanged(0);
                groups.forEach(new SelectAllConsumer());
            }
            groups.forEach(new SelectFirstConsumer());

            chosenItems.clear();
            eligibleItems.clear();

            return clean;
        }
    }

    /**
     * Handles the move from step 0 to 1.
     */
    class ChoiceStep implements Step {

        private ChoiceStep() {}

        public static boolean hasSingleDocument(ConsentSection section) {
            return containsSingleDocument(section);
        }

        public static void signFirstDocument(ConsentSection section) {
            markFirstSigned(section);
        }

        public static boolean isSingleMissingFor(ChoiceStep step, ConsentSection section) {
            return step.isSingleMissing(section);
        }

        public static void selectFirstDocument(ConsentSection section) {
            setFirstSigned(section);
        }

        private static void setFirstSigned(ConsentSection section) {
            ((ConsentDocument) section.getItems().get(0)).setSigned(true);
        }

        private static boolean containsSingleDocument(ConsentSection section) {
            return section.getItems().size() == 1;
        }

        private static void markFirstSigned(ConsentSection section) {
            ((ConsentDocument) section.getItems().get(0)).setSigned(true);
        }

        @Override
        public boolean run() {
            boolean clean = true;

            // allMatch is true on an empty stream, so with no sections this first branch runs.
            // Here each section goes through ValidateConsumer and handleStatus runs; otherwise, if
            // every section passes ValidPredicate, hasMissingItems is set and the stepper jumps to
            // step 2. Either branch refuses the move, and if neither applies the move is allowed.
            if (groups.stream().allMatch(new FilterPredicate(this))) {
                clean = false;

                groups.forEach(new ValidateConsumer());
                view.showMessageResId(R.string.profile_share);
                handleStatus();
            } else if (groups.stream().allMatch(new ValidPredicate())) {
                clean = false;

                hasMissingItems = true;
                groups.forEach(new CheckConsumer());
                view.setStep(2);
                onPositionChanged(2);
                view.showMessageResId(R.string.profile_side_effect_add_success);
            }
            return clean;
        }

        /**
         * True for a section holding exactly one document whose option list is empty; get(0) is
         * reached only after the size check passes.
         */
        private boolean isSingleMissing(ConsentSection item) {
            return item.getItems().size() == 1
                    && CollectionUtils.isEmptyList(((ConsentDocument) item.getItems().get(0)).getItems());
        }
    }

    /**
     * Handles the move from step 1 to 2.
     */
    class ValidationStep implements Step {

        private ValidationStep() {}

        public static boolean hasUnselected(ConsentDocument document) {
            return hasOptions(document);
        }

        public static boolean allSelectedOrEmpty(ConsentSection section) {
            return containsSigned(section);
        }

        public static boolean anyUnselected(ConsentSection section) {
            return containsDocumentWithOptions(section);
        }

        private static boolean containsSigned(ConsentSection section) {
            return (section.getItems()).stream().anyMatch(new HasSelectedItemPredicate());
        }

        private static boolean hasOptions(ConsentDocument document) {
            return !CollectionUtils.isEmptyList(document.getItems());
        }

        private static boolean containsDocumentWithOptions(ConsentSection section) {
            return (section.getItems()).stream().anyMatch(new ChildSelectionPredicate());
        }

        @Override
        public boolean run() {
            boolean clean = false;
            // Every section must contain a signed document, or an error is shown and the move
            // refused. The move is then allowed only if some section has a document with options;
            // otherwise a message shows and handleStatus runs. Example: two sections, each with
            // one signed document without options, lead to handleStatus.
            if (groups.stream().allMatch(new PendingSelectionPredicate())) {
                clean = groups.stream().anyMatch(new UnresolvedSelectionPredicate());
                if (!clean) {
                    view.showMessageResId(R.string.percentage_post_label);
                    handleStatus();
                }
            } else
                router.getView().showError(resources.getString(R.string.settings_unit_details_required_fields_error));
            return clean;
        }
    }

    /**
     * Returns true when the stepper may move; implementations may also change the view and shared
     * state.
     */
    private interface Step {
        boolean run();
    }

    private class DetailsLoadListener implements RequestBuilder.RequestCallback {

        /**
         * The parameter sessionInfo shadows the presenter's VisitFilters field of the same name,
         * so each use in this method refers to the AdmissionWithUnit.
         */
        @Override
        public void onRequestReady(AdmissionWithUnit sessionInfo,
                                   List details) {
            currentState = sessionInfo;
            // Raw list stored as groups; the steps later cast its elements to ConsentSection.
            groups = details;

            router.getView().hideLoading();

            LabelResolver resolver = new LabelResolver(resources);
            // The resolved value is used both as the view colour and as the index passed to
            // the counter and option views.
            columnCount = resolver.resolveLabel(sessionInfo.getBooking(), sessionInfo.getAppointment());
            view.applyColors(columnCount, -1);
            view.updateCounters(selectedIds, extraItems, columnCount);
            view.showState(sessionInfo);
            // No marker ids selects RETRY_DIALOGS; marker ids without extra items select
            // SUCCESS_DIALOGS, and marker ids with extra items select ERROR_DIALOGS.
            if (CollectionUtils.isEmptyList(selectedIds))
                view.showOptions(RETRY_DIALOGS, columnCount);
            else
                view.showOptions(CollectionUtils.isEmptyList(extraItems)
                    ? SUCCESS_DIALOGS : ERROR_DIALOGS, columnCount);

            if (!CollectionUtils.isEmptyList(extraItems))
                view.hideSteps();

            // An empty pager code starts at step 0; otherwise loaded becomes true, so onNavigate
            // behaves as it does after a successful submit. setPager must have run, because pager
            // is read here.
            if (StringUtils.isEmpty(pager.getCode())) {
                view.setStep(0);
            } else {
                loaded = true;
                view.showToast(R.string.no_items_to_display_short, R.color.regionColor);
            }
        }

        @Override
        public void onError(ErrorInfo error) {
            // Uses showErrorOrRetry with true, whereas a failed submit uses showError with false.
            router.getLoginPresenter().showErrorOrRetry(error, true);
        }
    }

    /**
     * Screen operations the presenter invokes through the view given to attachView.
     */
    public interface PetitionView extends BaseView {
        void openPetitionDetail(Booking user, Encounter session, ConsentEntry item);
        void showState(AdmissionWithUnit session);
        void refreshList();
        void finish();

        void trackEvent(String category,
                        String type,
                        String id,
                        String participantId,
                        String code,
                        String name,
                        boolean isClick);

        void showSelection(List<String> docIds, List<ConsentSection> items, int index);
        void showPetitions(List<ConsentDocument> items);
        void showMissingItems(List<ConsentDocument.ConsentOption> items);
        void showNoSelection();
        void hideSteps();
        void dismissOptions();
        void showOptions(List<ElementStepper.StepLabels> items, int index);

        void updateCounters(List<String> docIds, List<TreatmentItem> netIds, int index);
        void showCount(int count);
        void showErrorList(List items);
        void showMessageResId(int stringRes);
        void showEmptyState(int index);

        void setStep(int index);
        void showToast(int stringRes, int colorRes);
        void showIndex(int index);
        void showErrorScreen();
    }
}
