/*
 * Presents a petition cart screen: it loads a clinical petition, lets the user answer its
 * questions, pick items, schedule, date, transfer and notification options, and submits it.
 * startPetition registers the episode-state listener, picks the form loader and saver, then
 * loadForm stores professional, unit, patient, episode, petition and hospitalConfig in fields that
 * later methods read without null checks. Edits are written straight into the shared
 * ClinicalRecord and VisitFilters, and item changes end in refreshAfterChange, which reloads the
 * item count and re-saves the sections. Submission runs refreshFlow, validation, the
 * pending-request check, the episode-state gate, the PIN check and submitPetition, with
 * continueFlow ending the flow. attachView, setCallback, setPatientLimit and setSearchText must be
 * called before startPetition, because it reads view, screen, accessMode and petitionId.
 */
package app.cart;

import android.content.Intent;
import android.graphics.Color;

import app.android.ActivityNavigatorImpl;

import app.appointment.AppointmentFormLoader;
import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.CountLoader;
import app.appointment.DetailsLoader;
import app.appointment.FilteredListLoader;
import app.appointment.FilteredSlotLoader;
import app.appointment.FilteredSlotLookupService;
import app.appointment.ItemListLoader;
import app.appointment.NodeRemover;
import app.appointment.PetitionCreator;
import app.appointment.PetitionCreatorImpl;
import app.appointment.PetitionEditor;
import app.appointment.SectionsLoader;
import app.appointment.SlotLookupService;
import app.appointment.SlotSearch;
import app.appointment.SlotSearchCallback;
import app.appointment.SlotsLoader;
import app.appointment.ValidationRunner;

import app.clinical.FormNavigator;
import app.clinical.StatusUpdater;

import app.events.EventListener;
import app.events.ResourceProvider;

import app.form.FetchScheduler;
import app.form.SectionLoader;

import app.loader3.ListLoader;

import app.login.ActionCallback;
import app.login.AuthFlowController;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import app.model3.Admission;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.DisplayItem;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FieldType;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.GroupedItem;
import app.model3.ValoratorService;
import app.model3.Option;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.PlanEntry;
import app.model3.PriorityInfo;
import app.model3.RequestDetails;
import app.model3.SelectOption;
import app.model3.SurgeryCase;
import app.model3.ThemeColors;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.ValidationRules;
import app.model3.VisitFilters;
import app.model3.Worker;

import app.petition.form.DebouncedSearchController;
import app.petition.form.QuestionItem;
import app.petition.form.TextItemView;

import app.pin.PinFlowController;

import app.repository.FieldPermissionService;

import app.tour.StepType;

import app.ui2.ActivityDestination;
import app.ui2.EpisodeAdapter;
import app.ui2.Navigator;

import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.DocumentLoader;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.usecase.ValoratorUserLoader;
import app.usecase.NotifyFlagStore;
import app.usecase.ResultCallback;
import app.usecase.StringFetcher;

import app.util2.ActivityParam;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.ListConverter;
import app.util2.StringUtils;

import ui.dialog.TaskDialogHelper;

import upload.UploadState;

/**
 * Receives callbacks from the cart selection controller, the episode adapter and the notification
 * settings, so one presenter instance serves all of them and shares its fields across every flow.
 */
public class PetitionCartPresenter implements ListActions, NotificationDispatcher.NotificationSettings,
        CartSelectionController.SelectionListener, EpisodeAdapter.ItemRemoveListener {
    Navigator filterSet;
    FilteredListLoader cartSubmitter;
    DocumentLoader cartManager;
    SlotsLoader patientUpdater;
    SectionsLoader draftSaver;
    CartSelectionController cartState;
    StatusUpdater petitionPublisher;
    FormNavigator responseStore;
    ItemListLoader productLoader;
    ListLoader itemSearcher;
    private PetitionCreator petitionSaver;
    private SlotSearch formLoader;
    private String requestReference;
    private Dimensions headerInfo;
    private PetitionView view;
    private Calendar scheduledDate;
    /**
     * Question definitions for the current form; set by bindForm and save, and read by refreshFlow
     * and getAnswerForField, so it is null until the form has loaded.
     */
    private List questions;
    ClinicalRecord petition;
    /**
     * Item count reported by the index loader; zero ends refreshFlow early and, in
     * ArtificialIntelligence mode, hides the save action.
     */
    private int itemCount;
    /**
     * Set by any edit, removal or clear; onResume reads it to finish with a result instead of just
     * going back.
     */
    private boolean cartChanged;
    private String requestOrigin;
    private String requestSource;
    private String petitionId;
    private String sourceId;
    private Booking patient;
    ResourceProvider context;
    private Encounter episode;
    PageSourceProvider navigator;
    private String serviceId;
    EventListener analytics;
    private ActivityDestination returnDestination;
    PetitionCreatorImpl report;
    AuthFlowController screen;
    PetitionEditor owner;
    private TextItemView.ValueCallback searchListener;
    SectionLoader filter;
    private ActivityNavigatorImpl petitionNavigator;
    NodeRemover route;
    Worker unit;
    StringFetcher host;
    private ArrayList extraItems;
    CountLoader index;
    private PatientSummary hospitalConfig;
    AppointmentFormLoader group;
    /**
     * Comes from the form lookup; when true, submission waits for a PIN check, and
     * checkPendingRequests opens the informed consent screen.
     */
    private boolean pinRequired;
    SlotLookupService kind;
    private ValoratorService transferDestination;
    FilteredSlotLookupService limit;
    private ValoratorUser transferUnit;
    PinFlowController session;
    private FormField professional;
    BatchUpdater batchUpdater;
    /**
     * Set only by applySchedule; restoreDate dereferences it, so a schedule must be applied before
     * the date picker is offered.
     */
    private PriorityInfo selectedSchedule;
    BatchSaver store;
    NotifyFlagStore port;
    private EntryMode accessMode;
    ListConverter queue;
    /**
     * Schedule list kept from loadForm; startCreate passes this same list back to bindForm, where
     * addDefaultSchedule may already have inserted the default entry.
     */
    List scheduleOptions;
    FilteredSlotLoader record;
    ValoratorUserLoader sink;
    /**
     * Cached section options with their selected indexes and default catalog item, filled by
     * loadForm, startCreate, addItem or save(true) and pushed to the view by
     * updateOptionsVisibility.
     */
    List primaryOptions;
    FlagSetter task;
    List secondaryOptions;
    FlagLoader token;
    Integer primarySelection;
    ChildrenFetcher version;
    Integer secondarySelection;
    ChildrenFetcher2 window;
    GroupedItem defaultCatalogItem;
    ValidationRunner draft;
    /**
     * When true, updateOptionsVisibility only toggles the section and leaves the options already
     * on screen untouched.
     */
    boolean keepCurrentOptions;
    FetchScheduler label;
    DetailsLoader zone;
    private final TaskDialogHelper errorRetryHandler;
    /**
     * Maps an UploadState to the action proceedWithEpisodeState runs; any state without an entry
     * does nothing.
     */
    private final Map stateActions;
    /**
     * Notification choices sent with the petition; bindForm replaces it with one built from the
     * petition's detail, so values set before the form loads are discarded.
     */
    private VisitFilters notificationConfig;

    /**
     * The three state actions are built here once; the notification config starts empty so the
     * setters work even before bindForm runs.
     */
    PetitionCartPresenter(TaskDialogHelper errorRetryHandler) {
        this.errorRetryHandler = errorRetryHandler;
        stateActions = new HashMap<>();
        stateActions.put(UploadState.SUCCESS, (Runnable) () -> confirmWithPin());
        stateActions.put(UploadState.FAILURE, (Runnable) () -> showEpisodeStateError());
        stateActions.put(UploadState.LOADING, (Runnable) () -> showLoading());
        notificationConfig = new VisitFilters();
    }

    /**
     * A null calendar shows "-" and clears the petition date; the petition's urgent flag tells the
     * footer whether the time is part of the note.
     */
    private void showScheduledDate(Calendar calendar) {
        String text;
        Date time;
        if (calendar != null) {
            text = CalendarUtils.formatDateTime(calendar.getTime());
            time = calendar.getTime();
        } else {
            text = "-";
            time = null;
        }
        view.showFooterNote(text, petition.isUrgent());
        // storeScheduledDate copies the date into a new Calendar, so later setDate or setTime
        // changes to scheduledDate reach the petition only when shown again.
        storeScheduledDate(time);
    }

    // Pending admission episodes must reach a loaded state before the petition can be confirmed
    private void proceedWithEpisodeState() {
        // Only an active ExternalConsultation is gated; every other episode goes straight to the
        // PIN step.
        if (episode instanceof ExternalConsultation && ((ExternalConsultation) episode).isActive()) {
            // The status comes from the same loader that openDetail starts, so a LOADING state
            // shows progress, FAILURE shows the loading dialog, and SUCCESS continues to
            // confirmWithPin.
            UploadState state = cartManager.getStatus();
            Runnable action = (Runnable) stateActions.get(state);
            if (action != null) {
                action.run();
            }
        } else {
            confirmWithPin();
        }
    }

    /**
     * Registered once in startPetition; results of openDetail arrive here, so the listener must
     * exist before cartManager.load is called.
     */
    private void observeEpisodeState() {
        cartManager.setListener(new DocumentLoader.LoadListener() {
            @Override
            public void onError(ErrorInfo error) {
                view.showLoadingDialog();
            }

            @Override
            public void onLoaded(String state) {
                // The loaded state text becomes the episode's waiting text; the cast expects the
                // episode to be an ExternalConsultation, as in openDetail.
                if (episode != null) {
                    ((ExternalConsultation) episode).setWaitingText(state);
                }
            }
        });
    }

    /**
     * Validation result from refreshFlow. Invalid input highlights and scrolls to the fields;
     * valid input still runs markInvalidFields so earlier highlights are cleared, then a petition
     * with no subject goes through the pending-request check and one with a subject goes straight
     * to the episode-state gate.
     */
    private void onValidated(boolean valid, Map errors, List invalidFields) {
        if (!valid) {
            showValidationErrors(invalidFields, errors);
        } else {
            markInvalidFields(invalidFields, errors);
            if (StringUtils.isEmpty(petition.getSubject())) {
                checkPendingRequests();
            } else {
                proceedWithEpisodeState();
            }
        }
    }

    private void checkPendingRequests() {
        // The request reference set by setOwnerIdentity and the loaded professional decide which
        // pending or duplicated requests come back.
        cartSubmitter.load(professional, requestReference, new FilteredListLoader.FilterCallback() {
            @Override
            public void onError(ErrorInfo error) {
                // A failed check stops the flow here; the user sees the generic petition error and
                // nothing is submitted.
                screen.getLoginPresenter().showError(error, context.getString(R.string.petition_cart_presenter_error), false);
            }

            @Override
            public void onFiltered(List pending, List duplicated) {
                // If nothing is pending or duplicated, the flow continues to the episode-state
                // gate. Otherwise a PIN-protected flow asks for confirmation, and one without a
                // PIN ends the flow through continueFlow.
                if (CollectionUtils.isEmptyList(pending) && CollectionUtils.isEmptyList(duplicated)) {
                    proceedWithEpisodeState();
                } else if (pinRequired) {
                    view.openInformedConsent(patient, episode, hospitalConfig, transferDestination, transferUnit,
                            petition, notificationConfig, pending, duplicated);
                } else {
                    continueFlow();
                }
            }
        });
    }

    /**
     * Stores the finalize field right after the finalize steps are shown in
     * onFinalizePermissionChecked.
     */
    private void recordFinalizePermission() {
        store.saveOne(FieldPermissionService.PatientField.FIELD_PATIENT_CART_FINALIZE);
    }

    /**
     * Java binds && before ||, so the last two terms form one condition: any FormGroup child, more
     * than five children, an item count above five, or a flagged child while cartState counts at
     * least one item. For example, three children, itemCount 2, no FormGroup and a flagged child
     * with a count of zero gives false.
     */
    private boolean hasExtraItems() {
        return petition.getChildren().stream().anyMatch(new FormGroupItemPredicate())
                || petition.getChildren().size() > 5 || itemCount > 5
                || petition.getChildren().stream().anyMatch(new ItemFlagPredicate(this))
                        && cartState.countItems() > 0;
    }

    /**
     * Used when the user picks a level; only urgent schedules reveal notification sections.
     */
    private void showNotificationOptions(PriorityInfo schedule) {
        if (schedule.isUrgent()) {
            NotificationMode.from(petition, hospitalConfig).showSelected(notificationConfig, view);
        }
    }

    /**
     * Reads as (new petition and urgent schedule) or an active or pending detail, so an existing
     * petition with an active detail shows the sections even when not urgent.
     */
    private void showNotificationOptionsIfNeeded(PriorityInfo schedule) {
        if (StringUtils.isEmpty(petitionId) && schedule.isUrgent()
                || petition.getDetail().hasActiveOrPending()) {
            NotificationMode.from(petition, hospitalConfig).showSelected(notificationConfig, view);
        }
    }

    /**
     * Sends everything gathered so far: the loaded context, transfer choices, notification config,
     * request origin and source, and the extra items from setSelectedItems.
     */
    private void submitPetition() {
        screen.getView().showLoading();
        petitionSaver.createPetition(professional, patient, serviceId, episode, unit, hospitalConfig, transferDestination,
                transferUnit, petition, notificationConfig, requestSource, requestOrigin, extraItems, null,
                new PetitionCreator.PetitionCallback() {
            @Override
            public void onPartialSuccess(List saved, List failed) {
                screen.getView().hideLoading();
                view.showErrorDialog(saved.size());
            }

            @Override
            public void onError(ErrorInfo error) {
                screen.getView().hideLoading();
                // An UNPROCESSABLE_ENTITY error with a message shows that message as is; every
                // other error, or one without a message, falls back to the generic petition error.
                if (error.getErrorCode() == ErrorCode.UNPROCESSABLE_ENTITY
                        && !StringUtils.isEmpty(error.getMessage())) {
                    screen.getView().showMessage(error.getMessage(), false);
                } else {
                    screen.getLoginPresenter().showError(error, context.getString(R.string.petition_cart_presenter_error), false);
                }
                // Failures are logged with their error code and message; success is logged with an
                // empty log text.
                logSubmission(error);
            }

            @Override
            public void onSuccess(List results, List failed) {
                // detachView sets the view to null, and this check keeps a late success from
                // touching a closed screen.
                if (view == null) {
                    return;
                }
                logSubmission(null);
                List pending = new ArrayList<>();
                // Flagged results are collected; a new petition (no petitionId) with any flagged
                // result opens informed consent, while an edit or a result without flags reports
                // the result count.
                for (TreatmentItem result : (List<TreatmentItem>) results) {
                    if (result.isFlagged()) {
                        pending.add(result);
                    }
                }
                screen.getView().hideLoading();
                if (!CollectionUtils.isEmptyList(pending) && petitionId == null) {
                    view.openInformedConsent(patient, episode, hospitalConfig, transferDestination, transferUnit,
                            petition, notificationConfig, pending, null);
                } else {
                    view.onInvalidPetition(results.size());
                }
            }
        });
    }

    /**
     * Creates a fresh Calendar from the Date so the petition never shares the scheduledDate
     * instance; null clears the petition date.
     */
    private void storeScheduledDate(Date date) {
        Calendar calendar;
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } else {
            calendar = null;
        }
        petition.setDate(calendar);
    }

    // Drops items the user may not add, unless they are already part of the petition
    private void removeForbiddenItems(List list) {
        List items = cartState.getItems();
        if (CollectionUtils.isEmptyList(items)) {
            return;
        }
        for (TreatmentItem item : (List<TreatmentItem>) items) {
            if (!(Boolean) getChildren(item).get(0) && !petition.getChildren().contains(item)) {
                list.remove(item);
            }
        }
    }

    private void showSecondaryOptions(List options, Integer selection) {
        view.showCenterOptions(options, selection);
    }

    /**
     * A required item loads sections the first time (no cached primary options), built from the
     * current professional, unit, patient and episode; later required items and all optional ones
     * only load the centre. Either way onItemAdded runs on success, and errors only hide the
     * loading indicator.
     */
    private void addItem(TreatmentItem item) {
        if (item.isRequired() && primaryOptions == null) {
            filter.loadSections(item, new AdmissionWithUnit(professional, new PlanEntry(unit, patient, episode)),
                    hospitalConfig, new SectionLoader.SectionsCallback() {
                @Override
                public void onError(ErrorInfo error) {
                    screen.getView().hideLoading();
                }

                @Override
                public void onLoaded(List primary, List secondary, Integer primaryIndex, Integer secondaryIndex,
                        GroupedItem catalogItem) {
                    // The loaded options replace the cache before onItemAdded, so
                    // updateOptionsVisibility afterwards shows the freshly loaded values.
                    primaryOptions = primary;
                    secondaryOptions = secondary;
                    primarySelection = primaryIndex;
                    secondarySelection = secondaryIndex;
                    defaultCatalogItem = catalogItem;
                    onItemAdded(item);
                    updateOptionsVisibility();
                }
            });
        } else {
            filter.loadCenter(item, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    onItemAdded(item);
                    if (item.isRequired()) {
                        updateOptionsVisibility();
                    }
                }

                @Override
                public void onError(ErrorInfo error) {
                    screen.getView().hideLoading();
                }
            });
        }
    }

    /**
     * Copies the petition date into scheduledDate by milliseconds, so editing scheduledDate later
     * does not change the petition until showScheduledDate stores it again.
     */
    private void restoreScheduledDate(ClinicalRecord petition) {
        if (petition.getDate() != null) {
            (scheduledDate = Calendar.getInstance()).setTimeInMillis(petition.getDate().getTimeInMillis());
            showScheduledDate(scheduledDate);
        }
    }

    private void trackConfirmation() {
        // ordinal() values are what get tracked, so reordering the ScribeSection or MedicalStatus
        // constants changes the recorded codes. Needs professional, patient, episode and unit all
        // loaded.
        petitionPublisher.updateStatus(ScribeSection.PETITIONS.ordinal(), MedicalStatus.CONFIRMED.ordinal(),
                professional.getUnitName(), patient.getDisplayKey(), serviceId, episode.getEpisodeId(),
                unit.getUnit());
    }

    /**
     * Clears the petition conclusion and the matching view text; updateOptionsVisibility calls it
     * after pushing default options so a stale conclusion is not kept.
     */
    private void clearPrimaryCatalogItem() {
        petition.setConclusion(null);
        view.showSecondaryText("");
    }

    /**
     * A null item clears both the petition result and the suggestion text; it is package-visible
     * because OwnerMatcher calls it with its match.
     */
    final void applySecondaryCatalogItem(GroupedItem item) {
        petition.setResult(item == null ? null : item.getId());
        view.showPrimarySuggestion(item == null ? "" : item.getName());
    }

    /**
     * The default urgent schedule is inserted before the list is shown; a preselected schedule is
     * applied without forcing, so a petition that already has a date keeps it.
     */
    private void showScheduleOptions(List options, PriorityInfo selected) {
        addDefaultSchedule(options);
        view.showResponsibleDoctors(options);
        if (selected != null) {
            view.selectPrioritySilently(selected, options, petition.isActive());
            applySchedule(selected, false);
            // Notification sections are considered only when at least one item is an
            // interconsultation.
            if (hasNotifiableItems(petition.getChildren())) {
                showNotificationOptionsIfNeeded(selected);
            }
        }
    }

    /**
     * An empty petition sets the count to zero and hides the cancel button without calling the
     * loader; otherwise the count is loaded and onItemCountLoaded also renders the items.
     */
    private void refreshItemCount(ClinicalRecord petition) {
        if (CollectionUtils.isEmptyList(petition.getChildren())) {
            onItemCountReloaded(0);
            view.hideCancelButton();
        } else {
            index.load(count -> onItemCountLoaded(petition, count));
        }
    }

    /**
     * Details are shown only when the petition has notes; the notify-me box is checked when those
     * notes equal the episode diagnostic, which is what enableNotifyMe writes.
     */
    private void showDiagnosis(ClinicalRecord petition) {
        if (petition.getNotes() != null) {
            view.showPetitionDetails(petition);
        }
        if (episode != null && episode.getDiagnostic().equals(petition.getNotes())) {
            view.checkNotifyMe();
        }
    }

    /**
     * Sends a petition_create event with user_name and log; on error the log reads as "userName,
     * formatted current time, error code" plus ", message" when the message is not empty, and on
     * success it is empty.
     */
    private void logPetitionCreation(String userName, ErrorInfo error) {
        HashMap map = new HashMap<>();
        map.put("user_name", userName);
        if (error != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(userName);
            builder.append(", ");
            builder.append(CalendarUtils.formatDateTime(CalendarUtils.now().getTime()));
            builder.append(", ");
            builder.append(error.getErrorCode().getCode());
            if (!StringUtils.isEmpty(error.getMessage())) {
                builder.append(", ");
                builder.append(error.getMessage());
            }
            map.put("log", builder.toString());
        } else {
            map.put("log", "");
        }
        analytics.onEvent("petition_create", map);
    }

    private void showPrimaryOptions(List options, Integer selection) {
        view.showCategoryOptions(options, selection);
    }

    /**
     * Options are visible only when the professional lacks the supported mode and cartState counts
     * at least one item; refreshFlow recomputes the same condition for validation. When visible
     * and keepCurrentOptions is false, cached options and the default catalog item are pushed and
     * the conclusion is cleared.
     */
    private void updateOptionsVisibility() {
        boolean visible = !professional.isModeSupported() && cartState.countItems() > 0;
        view.setSectionVisibility(visible);
        if (visible && !keepCurrentOptions) {
            showSecondaryOptions(secondaryOptions, secondarySelection);
            showPrimaryOptions(primaryOptions, primarySelection);
            applySecondaryCatalogItem(defaultCatalogItem);
            clearPrimaryCatalogItem();
        }
    }

    /**
     * Without a PIN requirement the flow goes to continueFlow and submitPetition is not called
     * here; with one, a successful PIN check submits.
     */
    private void confirmWithPin() {
        if (!pinRequired) {
            continueFlow();
            return;
        }
        session.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                submitPetition();
            }

            @Override
            public void onRetry() {}

            @Override
            public void hideProgress() {
                screen.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                screen.getView().showLoading();
            }
        });
        // The PIN check runs against the professional's unit name, so the form must have loaded
        // first.
        session.requestPinCheck(professional.getUnitName());
    }

    /**
     * Uses whichever loader selectLoaders picked and passes the identity, service, source and
     * petition ids set earlier through the setters.
     */
    private void loadForm() {
        formLoader.lookup(requestOrigin, requestSource, requestReference, serviceId, sourceId, petitionId, hospitalConfig,
                new SlotSearchCallback() {
            // Retry shows progress again and repeats the same lookup with the same fields.
            private void retry() {
                screen.getView().showLoading();
                loadForm();
            }

            @Override
            public void onError(DataSourceException exception) {
                // In ArtificialIntelligence mode the dialog helper receives that flag, together
                // with the source error and the retry action.
                errorRetryHandler.showTaskDialog(accessMode.isArtificialIntelligence(), exception.getSourceError(), () -> retry());
            }

            @Override
            public void onSlotsFound(AdmissionWithUnit context, ClinicalRecord loaded, List warnings, List schedules,
                    List questionList, PatientSummary config, List primary, List secondary, Integer primaryIndex,
                    Integer secondaryIndex, GroupedItem catalogItem, boolean requiresPin) {
                // Every context field is assigned before initSelectionController and bindForm,
                // because both read them.
                professional = context.getUnit();
                unit = context.getProfile();
                patient = context.getPatient();
                episode = context.getEpisode();
                petition = loaded;
                hospitalConfig = config;
                pinRequired = requiresPin;
                scheduleOptions = schedules;
                primaryOptions = primary;
                secondaryOptions = secondary;
                primarySelection = primaryIndex;
                secondarySelection = secondaryIndex;
                defaultCatalogItem = catalogItem;
                view.applyWindowTheme();
                initSelectionController();
                bindForm(warnings, schedules, questionList);
                screen.getView().hideLoading();
            }
        });
    }

    /**
     * The petition comment holds the code of the chosen schedule, written by applySchedule; an
     * empty comment, or a code not in the list, yields null.
     */
    private PriorityInfo findSelectedSchedule(ClinicalRecord petition, List options) {
        return !StringUtils.isEmpty(petition.getComment())
                ? (PriorityInfo) CollectionUtils.findFirstMatch(options,
                        given -> ((PriorityInfo) given).getCode().equals(petition.getComment()))
                : null;
    }

    /**
     * Returns a copy of the schedule's date so later edits to scheduledDate leave the schedule
     * unchanged; a schedule without a date gives null.
     */
    private Calendar getScheduleDate(PriorityInfo schedule) {
        Calendar calendar;
        if (schedule.getDate() != null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(schedule.getDate().getTimeInMillis());
        } else {
            calendar = null;
        }
        return calendar;
    }

    /**
     * A default schedule exists only for centres flagged with isUrgencias; elsewhere none is
     * added.
     */
    private PriorityInfo getDefaultSchedule() {
        return hospitalConfig.isUrgencias() ? PriorityInfo.createDefault() : null;
    }

    private List getFinalizeSteps() {
        List steps = new ArrayList<>();
        steps.add(StepType.CART_FINALIZE);
        return steps;
    }

    /**
     * Fetches the current user name before logging; if the fetch fails, nothing is logged.
     */
    private void logSubmission(ErrorInfo submitError) {
        host.fetch(new ResultCallback<String>() {
            @Override
            public void onError(ErrorInfo error) {}

            @Override
            public void onSuccess(String userName) {
                logPetitionCreation(userName, submitError);
            }
        });
    }

    /**
     * Unlike refreshItemCount this only updates the counter and save visibility, without rendering
     * items or touching the cancel button.
     */
    private void reloadItemCount() {
        index.load(count -> onItemCountReloaded(count));
    }

    private void clearTransferUnits() {
        view.showServices(new ArrayList<>());
        view.selectService(0);
    }

    /**
     * Builds theme colours from the context only when setCategory did not supply header info, so
     * startPetition can always read width and height.
     */
    private void ensureHeaderInfo() {
        if (headerInfo == null) {
            headerInfo = new ThemeColors(context);
        }
    }

    /**
     * The footer action appears only for a new petition outside ArtificialIntelligence mode.
     */
    private void showSubmitButton(String petitionId) {
        if (petitionId == null && !accessMode.isArtificialIntelligence()) {
            view.showFooterAction();
        } else {
            view.hideFooterAction();
        }
    }

    /**
     * Hands the unit, professional, hospital config, serviceId and the petition's children to
     * cartState, so it must run after loadForm has stored them.
     */
    private void initSelectionController() {
        cartState.setSession(unit);
        cartState.setFilter(professional);
        cartState.setCartInfo(hospitalConfig);
        cartState.setSearchText(serviceId);
        cartState.setCallback(new CartSelectionController.SelectionCallback() {
            @Override
            public void dismissOptionsDialog() {
                view.dismissSelectionDialog();
            }

            @Override
            public void showOptionsDialog(List loaded) {
                view.showSelectionOptions(loaded);
            }
        });
        cartState.setItems(petition.getChildren());
        cartState.loadMessages();
        cartState.setListener(this);
        cartState.updateSelectedType();
    }

    /**
     * The save action is hidden only in ArtificialIntelligence mode with zero items; for example,
     * itemCount 0 outside that mode keeps it visible.
     */
    private void updateSubmitEnabled() {
        view.setSaveVisible(!accessMode.isArtificialIntelligence() || itemCount != 0);
    }

    /**
     * ArtificialIntelligence mode wins over everything; otherwise a new petition uses the create
     * loader, a SECOND_EDIT uses the filtered lookup and any other edit the plain lookup. The
     * saver depends only on whether petitionId is null.
     */
    private void selectLoaders(String petitionId, EditMode mode) {
        if (accessMode.isArtificialIntelligence()) {
            formLoader = zone;
        } else if (petitionId == null) {
            formLoader = group;
        } else if (mode == EditMode.SECOND_EDIT) {
            formLoader = limit;
        } else {
            formLoader = kind;
        }
        petitionSaver = petitionId == null ? report : owner;
    }

    private void showLoading() {
        screen.getView().showLoading();
    }

    /**
     * When the stored flag is off, the card is tinted with a fixed colour; the notification
     * options are reset for the petition's mode either way.
     */
    private void onHighlightLoaded(boolean enabled) {
        if (!enabled) {
            view.setCardColor(Color.parseColor("#fffacc"));
        }
        NotificationMode.from(petition, hospitalConfig).enableOptions(view);
    }

    private void showFinalizeSteps() {
        view.onListReady(getFinalizeSteps());
    }

    /**
     * The permission result arrives asynchronously; bindForm calls this only when no warnings were
     * shown, and observeChanges calls it again.
     */
    private void checkFinalizePermission() {
        batchUpdater.updateBatch(FieldPermissionService.PatientField.FIELD_PATIENT_CART_FINALIZE,
                granted -> onFinalizePermissionChecked(granted));
    }

    /**
     * Renders at most the first five children; with eight children only indexes 0 to 4 are drawn,
     * and hasExtraItems then shows the cancel button.
     */
    private void onItemCountLoaded(ClinicalRecord petition, int count) {
        itemCount = count;
        updateSubmitEnabled();
        view.setCounterValue(itemCount);
        if (petition.getChildren().size() <= 5) {
            view.renderItems(petition.getChildren());
        } else {
            // subList returns a view over the children, so the view receives a window of the same
            // list.
            view.renderItems(petition.getChildren().subList(0, 5));
        }
        if (hasExtraItems()) {
            view.showCancelButton();
        } else {
            view.hideCancelButton();
        }
    }

    private void showEpisodeStateError() {
        view.showLoadingDialog();
    }

    /**
     * Every field view is set explicitly, so a field missing from invalidFields loses an earlier
     * highlight; each value in getFieldViews must be a QuestionItem for the cast.
     */
    private void markInvalidFields(List invalidFields, Map errors) {
        view.highlightInvalidFields(errors);
        for (String key : (Set<String>) view.getFieldViews().keySet()) {
            ((QuestionItem) view.getFieldViews().get(key)).setHighlighted(invalidFields.contains(key));
        }
    }

    /**
     * The default is inserted at index 0 only when it is not already present, so calling bindForm
     * again with the same list does not add it twice.
     */
    private void addDefaultSchedule(List options) {
        PriorityInfo defaultSchedule = getDefaultSchedule();
        if (defaultSchedule != null && !options.contains(defaultSchedule)) {
            options.add(0, defaultSchedule);
        }
    }

    /**
     * Runs only after login through openProduct; a failed fetch passes null so the suggestion
     * controller can clear its list.
     */
    private void doSearchSuggestions(String query, String filter, DebouncedSearchController suggestions) {
        label.enqueueFetch(query, filter, professional, professional.getId(), patient.getKey2(),
                new ResultCallback<List>() {
            @Override
            public void onSuccess(List results) {
                suggestions.showResults(results);
            }

            @Override
            public void onError(ErrorInfo error) {
                suggestions.showResults(null);
            }
        });
    }

    /**
     * A FormGroup is first resolved through an Admission request wrapping just that item; the
     * resolved item is then added. A failed resolve redraws the card at the item's petition index
     * and shows the error.
     */
    private void resolveAndAddItem(TreatmentItem item) {
        if (item instanceof FormGroup) {
            Admission request = new Admission();
            request.setReference(serviceId);
            request.setPlace(professional);
            request.setCode(hospitalConfig.getSurname());
            request.setEpisodes(Collections.singletonList(item));
            request.setWorker(unit);
            version.fetch(request, new ResultCallback<TreatmentItem>() {
                @Override
                public void onSuccess(TreatmentItem resolved) {
                    addItem(resolved);
                }

                @Override
                public void onError(ErrorInfo error) {
                    view.refreshCard(petition.getChildren().indexOf(item), item);
                    screen.getLoginPresenter().showError(error, false);
                }
            });
        } else {
            addItem(item);
        }
    }

    private void onItemCountReloaded(int count) {
        itemCount = count;
        view.setCounterValue(count);
        updateSubmitEnabled();
    }

    /**
     * Can show the cancel button but never hides it; refreshIfNoItems handles hiding.
     */
    private void onItemAdded(TreatmentItem item) {
        view.updateCard(item);
        refreshAfterChange();
        if (hasExtraItems()) {
            view.showCancelButton();
        }
    }

    /**
     * Fills the whole form from the loaded fields; called by loadForm and again by startCreate
     * after the items reload.
     */
    final void bindForm(List warnings, List schedules, List questionList) {
        view.showPetitionDetail(professional, patient, episode, unit);
        if (petition != null) {
            // Runs on every bindForm, including after startCreate, so notification choices are
            // rebuilt from the petition's stored settings.
            notificationConfig = new VisitFilters(petition.getDetail());
        }
        view.setPetitionTitle(hospitalConfig.getName());
        // When serviceId is set it is replaced by the petition summary only if the episode has no
        // service code; when it is empty it always takes the summary.
        if (!StringUtils.isEmpty(serviceId)) {
            if (episode != null && StringUtils.isEmpty(episode.getServiceCode())) {
                serviceId = petition.getSummary();
            }
        } else {
            serviceId = petition.getSummary();
        }
        refreshItemCount(petition);
        questions = questionList;
        view.renderSections(questionList);
        // Warnings open the selection dialog and postpone the finalize permission check.
        if (!CollectionUtils.isEmptyList(warnings)) {
            view.showSelectionDialog(warnings);
        } else {
            checkFinalizePermission();
        }
        if (hasNotifiableItems(petition.getChildren())) {
            port.checkNotifyShown(enabled -> onHighlightLoaded(enabled));
        } else {
            view.hideNotifyMeSection();
        }
        // Schedule options are applied before restoreScheduledDate, so an existing petition date
        // is shown last.
        showScheduleOptions(schedules, findSelectedSchedule(petition, schedules));
        restoreScheduledDate(petition);
        updateOptionsVisibility();
        // A confirmed petition or a discharged centre shows the urgent state using the petition's
        // confirmed flag.
        if (petition.isConfirmed() || hospitalConfig.isDischarged()) {
            showTransferRequired();
        }
        view.setSecondarySectionVisible(!CollectionUtils.isEmptyList(petition.getChildren()));
    }

    /**
     * Same condition as updateSubmitEnabled: the finalize steps show when permission is not
     * granted, unless ArtificialIntelligence mode has zero items.
     */
    private void onFinalizePermissionChecked(boolean granted) {
        if (!granted && (!accessMode.isArtificialIntelligence() || itemCount != 0)) {
            showFinalizeSteps();
            recordFinalizePermission();
        }
    }

    /**
     * A professional with the supported mode never gets notifications; otherwise any item whose
     * name InterconsultationChecker accepts is enough.
     */
    private boolean hasNotifiableItems(List items) {
        if (professional.isModeSupported()) {
            return false;
        }
        boolean found = false;
        for (TreatmentItem item : (List<TreatmentItem>) items) {
            if (InterconsultationChecker.isInterconsultation(item.getName())) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void refreshCart() {
        cartState.updateSelectedType();
    }

    /**
     * For any type except MULTI_CHOICE_LIST, the earlier answer to the same question is removed
     * first so one answer stays per question; multi-choice answers are appended.
     */
    public void selectFieldValue(ValidationRules question, Option answer) {
        if (question.getFieldType() != FieldType.MULTI_CHOICE_LIST) {
            Option previous;
            if (!CollectionUtils.isEmptyList(petition.getAttachments())) {
                previous = (Option) CollectionUtils.findFirstMatch(petition.getAttachments(),
                        new ItemMatchPredicate(question));
            } else {
                previous = null;
            }
            if (previous != null) {
                petition.removeAttachment(previous);
            }
        }
        petition.addAttachment(answer);
    }

    /**
     * Marks the cart as changed so onResume finishes with a result, then refreshes the counter.
     */
    public void startEditing() {
        cartChanged = true;
        reloadItemCount();
    }

    public void setAlwaysOn(boolean enabled) {
        notificationConfig.setPending(enabled);
    }

    public void setAddressSelection(ValoratorUser transferUnit) {
        this.transferUnit = transferUnit;
    }

    /**
     * Only hides the button; onItemAdded and onItemCountLoaded are the places that show it.
     */
    public void refreshIfNoItems() {
        if (!hasExtraItems()) {
            view.hideCancelButton();
        }
    }

    /**
     * The destination is stored before loading, so it stays selected even if the unit load fails;
     * a destination with an empty tag clears the unit list without a request.
     */
    public void selectWarehouse(ValoratorService destination) {
        transferDestination = destination;
        if (!StringUtils.isEmpty(destination.getTag())) {
            screen.getView().showLoading();
            sink.loadMatching(unit, patient, destination, petition, new ValoratorUserLoader.LoadMatchingCallback() {
                @Override
                public void onLoaded(List units, ValoratorUser selected) {
                    view.showServices(units);
                    // The matched unit is preselected by its index; without a match or with an
                    // empty list the first position is selected.
                    if (selected != null && !CollectionUtils.isEmptyList(units)) {
                        view.selectService(units.indexOf(selected));
                    } else {
                        view.selectService(0);
                    }
                    screen.getView().hideLoading();
                }

                @Override
                public void onFailure() {
                    screen.getView().hideLoading();
                    screen.getView().showMessage(context.getString(R.string.petition_cart_presenter_actions), false);
                    clearTransferUnits();
                }
            });
        } else {
            clearTransferUnits();
        }
    }

    public void showEmpty() {
        screen.getView().finish();
    }

    public void clearTransfer() {
        transferUnit = null;
        transferDestination = null;
    }

    public void setNote(String comment) {
        petition.setNotes(comment);
    }

    /**
     * Forwards a non-empty ACTIVITY_PARAM_5 extra to the editor listener registered with
     * setEditorListener; without a listener the value is dropped.
     */
    public void onIntentResult(Intent intent) {
        String result = intent.getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name());
        if (!StringUtils.isEmpty(result)) {
            if (searchListener != null) {
                searchListener.onValueSelected(result);
            }
        }
    }

    public void setFlags(List recipients) {
        notificationConfig.setExcludedCodes(recipients);
    }

    /**
     * Forces the schedule's date to replace any date already set, unlike the preselection in
     * showScheduleOptions.
     */
    public void selectItemLevel(PriorityInfo schedule) {
        applySchedule(schedule, true);
        if (hasNotifiableItems(petition.getChildren())) {
            showNotificationOptions(schedule);
        }
    }

    /**
     * A changed cart finishes with a result so the caller can refresh; an unchanged one just goes
     * back.
     */
    public void onResume() {
        if (cartChanged) {
            view.finishWithResult();
        } else {
            screen.getView().goBack();
        }
    }

    /**
     * The result comes back through the listener set in observeEpisodeState; the cast requires an
     * ExternalConsultation episode.
     */
    public void openDetail() {
        screen.getView().showLoading();
        cartManager.load((ExternalConsultation) episode, patient);
    }

    public void openDependentForm(String query) {
        petitionNavigator.onItemSynced(patient.getFullName(), episode.getEpisodeId(), patient.getId(), episode.getServiceId(),
                new SurgeryCase(query), false, null, false, null, EntryMode.MANUAL, false, "", null);
    }

    public void attachSignature() {
        view.dismissLoadingDialog();
        view.navigateToHome();
    }

    @Override
    public void hideLoading() {
        screen.getView().hideLoading();
    }

    public void reloadCart() {
        cartState.submitSelection();
    }

    /**
     * In ArtificialIntelligence mode the confirmation is tracked and the screen finishes;
     * otherwise the user returns home.
     */
    public void continueFlow() {
        if (accessMode.isArtificialIntelligence()) {
            trackConfirmation();
            screen.getView().finish();
        } else {
            view.navigateToHome();
        }
    }

    public void setDescription(String diagnosis) {
        petition.setNotes(diagnosis);
        view.setMedicalReason(petition.getNotes());
    }

    /**
     * Reloads the petition's items for the current context and rebinds the form; errors go through
     * the login presenter with a retry that repeats startCreate.
     */
    public void startCreate() {
        screen.getView().showLoading();
        patientUpdater.load(professional, unit, episode, hospitalConfig, new SlotsLoader.SlotsCallback() {
            private void retry() {
                startCreate();
            }

            @Override
            public void onError(ErrorInfo error) {
                screen.getLoginPresenter().loginWithSocial(error, context.getString(R.string.message_with_action),
                        context.getString(R.string.petition_cart_presenter), true, () -> retry());
            }

            @Override
            public void onSlotsLoaded(List items, List warnings, List questionList, List primary, List secondary,
                    Integer primaryIndex, Integer secondaryIndex, GroupedItem catalogItem) {
                primaryOptions = primary;
                secondaryOptions = secondary;
                primarySelection = primaryIndex;
                secondarySelection = secondaryIndex;
                defaultCatalogItem = catalogItem;
                // Items not already in the petition count as new; for example, old items A and B
                // with loaded A, B and a required C give a match, so keepCurrentOptions becomes
                // false.
                List added = new ArrayList<>(items);
                added.removeAll(petition.getChildren());
                // Options only need refreshing when a newly added item requires a priority
                keepCurrentOptions = CollectionUtils.findFirstMatch(added,
                        given -> ((TreatmentItem) given).isRequired()) == null;
                petition.setChildren(items);
                cartState.setItems(items);
                cartState.loadMessages();
                cartState.updateSelectedType();
                // Reuses the schedule list from loadForm because this loader returns none.
                bindForm(warnings, scheduleOptions, questionList);
                screen.getView().hideLoading();
            }
        });
    }

    public void showValidationErrors(List invalidFields, Map errors) {
        markInvalidFields(invalidFields, errors);
        view.scrollToInvalidField(invalidFields, errors);
        view.hideKeyboard();
    }

    public void openProduct(String query, String filter, DebouncedSearchController suggestions) {
        screen.runAfterLogin(() -> doSearchSuggestions(query, filter, suggestions));
    }

    /**
     * For single-choice questions any answer to that question is removed, whatever answer is
     * passed; for multi-choice only the answer with the same value and label is removed.
     */
    public void deselectFieldValue(ValidationRules question, Option answer) {
        Option existing;
        if (question.getFieldType() != FieldType.MULTI_CHOICE_LIST) {
            existing = (Option) CollectionUtils.findFirstMatch(petition.getAttachments(),
                    new ItemMatchPredicate(question));
        } else {
            existing = (Option) CollectionUtils.findFirstMatch(petition.getAttachments(),
                    new SameAnswerPredicate(answer));
        }
        if (existing != null) {
            petition.getAttachments().remove(existing);
        }
    }

    /**
     * Clears the conclusion before searching, and filters by the last item name taken from
     * cartState, used as both code and text of the option.
     */
    public void searchInchargeDoctors(String query, DebouncedSearchController suggestions) {
        petition.setConclusion(null);
        itemSearcher.load(professional, new RequestDetails(null, hospitalConfig.getSurname(), null,
                Collections.singletonList(new SelectOption(cartState.getLastItemName(),
                        cartState.getLastItemName())), query), null,
                new ListLoader.ListCallback() {
            @Override
            public void onListLoaded(List results) {
                suggestions.showResults(results);
            }

            @Override
            public void onError(ErrorInfo error) {
                // On error the view's suggestion list is emptied, while the suggestion controller
                // is left unchanged.
                view.showSuggestions(new ArrayList<>());
            }
        });
    }

    public void setSelectedOwner(GroupedItem item, boolean secondary) {
        if (secondary) {
            petition.setResult(item != null ? item.getId() : null);
        } else {
            petition.setConclusion(item != null ? item.getId() : null);
        }
    }

    /**
     * Clears the current result and filters by the option code selected in the view.
     */
    public void searchClients(String query, DebouncedSearchController suggestions) {
        petition.setResult(null);
        itemSearcher.load(professional, new RequestDetails(null, hospitalConfig.getSurname(), null,
                Collections.singletonList(new SelectOption(view.getSelectedOptionCode(),
                        view.getSelectedOptionCode())), query), null,
                new ListLoader.ListCallback() {
            @Override
            public void onListLoaded(List results) {
                suggestions.showResults(results);
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showDropdownSuggestions(new ArrayList<>());
            }
        });
    }

    public void preview(String extra) {
        updateView(extra);
    }

    public void addPatient(SelectOption filter) {
        cartState.setSelectedItem(filter);
    }

    public void setFinalizeListener(ActivityNavigatorImpl navigator) {
        this.petitionNavigator = navigator;
    }

    /**
     * Calendar.MONTH is zero-based, so the caller passes 0 for January; the time picker follows
     * and setTime completes the date.
     */
    public void setDate(int year, int month, int day) {
        if (scheduledDate == null) {
            scheduledDate = Calendar.getInstance();
        }
        scheduledDate.set(Calendar.YEAR, year);
        scheduledDate.set(Calendar.MONTH, month);
        scheduledDate.set(Calendar.DAY_OF_MONTH, day);
        view.openTimePicker();
    }

    public void setCategory(Dimensions headerInfo) {
        this.headerInfo = headerInfo;
    }

    /**
     * Seconds and milliseconds keep whatever the Calendar had; showScheduledDate then stores a
     * copy in the petition.
     */
    public void setTime(int hour, int minute) {
        if (scheduledDate == null) {
            scheduledDate = Calendar.getInstance();
        }
        scheduledDate.set(Calendar.HOUR_OF_DAY, hour);
        scheduledDate.set(Calendar.MINUTE, minute);
        showScheduledDate(scheduledDate);
    }

    /**
     * Stores the inverse of the flag; success and failure are both ignored.
     */
    public void setShowing(boolean enabled) {
        task.setFlag(!enabled, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {}

            @Override
            public void onError(ErrorInfo error) {}
        });
    }

    public void setNotesText(String serviceId) {
        this.serviceId = serviceId;
    }

    public void loadSuggestions() {
        // Without an episode, navigation goes through the session-restored path with no item ids.
        if (episode == null) {
            petitionNavigator.onSessionRestored(patient, serviceId, headerInfo, petition.getSubject(), petitionId,
                    returnDestination, hospitalConfig);
        } else {
            ArrayList itemIds = new ArrayList<>();
            if (!CollectionUtils.isEmptyList(petition.getChildren())) {
                try {
                    // Item ids are collected through the converter; if it throws, navigation
                    // continues with the ids added before the failure.
                    queue.mapList(petition.getChildren(),
                            (index, item) -> itemIds.add(((TreatmentItem) item).getId()));
                } catch (DataSourceException ignored) {}
            }
            petitionNavigator.onItemsUpdated(patient, episode, headerInfo, petition.getSubject(), petitionId,
                    returnDestination, itemIds, hospitalConfig, accessMode);
        }
    }

    public void setPatientLimit(EntryMode accessMode) {
        this.accessMode = accessMode;
    }

    public void setEditorListener(TextItemView.ValueCallback searchListener) {
        this.searchListener = searchListener;
    }

    public void setTracker(ActivityDestination returnDestination) {
        this.returnDestination = returnDestination;
    }

    /**
     * Only normal schedules open the date picker, with the schedule's date as the minimum; a date
     * already picked is reused.
     */
    public void restoreDate() {
        if (selectedSchedule.isNormal()) {
            if (scheduledDate == null) {
                scheduledDate = getScheduleDate(selectedSchedule);
            }
            view.showDatePicker(scheduledDate, selectedSchedule.getDate());
        }
    }

    /**
     * Stores the urgent choice on the petition before loading or clearing the transfer
     * destinations.
     */
    public void setUrgent(boolean required) {
        petition.setConfirmed(required);
        view.onUrgentChanged(required);
        loadTransferDestinations(required);
    }

    public void disableNotifyMe() {
        view.setMedicalReason("");
    }

    public void setOwnerIdentity(String origin, String source, String reference) {
        requestOrigin = origin;
        requestSource = source;
        requestReference = reference;
    }

    public void refreshSidebar() {
        view.showConfirmDialog();
    }

    public void setTypeCode(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Entry point of submission. With zero items nothing is validated: ArtificialIntelligence mode
     * ends the flow, other modes do nothing.
     */
    public void refreshFlow() {
        if (itemCount == 0) {
            if (accessMode.isArtificialIntelligence()) {
                continueFlow();
            }
            return;
        }
        boolean optionsVisible = !professional.isModeSupported() && cartState.countItems() > 0;
        draft.runValidation(questions, petition, notificationConfig, transferDestination, optionsVisible,
                (valid, errors, invalidFields) -> onValidated(valid, errors, invalidFields));
    }

    /**
     * Falls back to two FALSE flags when loading fails, so a caller reading index 0 or 1, like
     * removeForbiddenItems, gets false rather than an exception.
     */
    @Override
    public List getChildren(TreatmentItem item) {
        try {
            return window.loadChildren(item);
        } catch (DataSourceException e) {
            e.printStackTrace();
            Boolean[] flags = new Boolean[2];
            flags[1] = flags[0] = Boolean.FALSE;
            return Arrays.asList(flags);
        }
    }

    public Encounter getPetition() {
        return episode;
    }

    public void setSelectedItems(ArrayList extraItems) {
        this.extraItems = extraItems;
    }

    /**
     * A failed flag load is treated like a true flag and shows the options dialog.
     */
    public void hideProgress() {
        token.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                if (show) {
                    view.showOptionsDialog();
                } else {
                    view.dismissErrorDialog();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showOptionsDialog();
            }
        });
    }

    @Override
    public void onItemOpened(TreatmentItem item) {}

    public FormField getDraft() {
        return professional;
    }

    public void setSearchText(String petitionId) {
        this.petitionId = petitionId;
    }

    public void enableNotifyMe() {
        if (episode != null) {
            view.setMedicalReason(episode.getDiagnostic());
        }
    }

    public void onClosed() {}

    public Booking getPatient() {
        return patient;
    }

    /**
     * The schedule code goes into the petition comment, where findSelectedSchedule finds it again.
     * The date is replaced when forced or when the petition has none; for example, applying a
     * schedule without a date under force clears both scheduledDate and the petition date.
     */
    public void applySchedule(PriorityInfo selectedSchedule, boolean force) {
        this.selectedSchedule = selectedSchedule;
        petition.setComment(selectedSchedule.getCode());
        if (force || petition.getDate() == null) {
            showScheduledDate(scheduledDate = getScheduleDate(selectedSchedule));
        }
    }

    public void onFirstItem() {
        cartState.reloadSelection();
    }

    /**
     * Removes the item through the remover; on success the card resets and refreshAfterChange
     * runs, whose save hides the loading indicator when it completes.
     */
    @Override
    public void onItemExpanded(TreatmentItem item) {
        cartChanged = true;
        screen.getView().showLoading();
        route.remove(item, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                view.resetCard(item.getId());
                refreshAfterChange();
            }

            @Override
            public void onError(ErrorInfo error) {
                screen.getView().hideLoading();
            }
        });
    }

    /**
     * withOptions true replaces the cached options and lets updateOptionsVisibility push them;
     * false keeps the options on screen. Errors offer a retry with the same flag.
     */
    public void save(boolean withOptions) {
        screen.getView().showLoading();
        draftSaver.loadSections(professional, patient.getDisplayKey(), episode.getServiceId(), unit, hospitalConfig,
                withOptions, accessMode, new SectionsLoader.SectionsCallback() {
            private void retry(boolean reloadOptions) {
                save(reloadOptions);
            }

            @Override
            public void onError(ErrorInfo error) {
                errorRetryHandler.showTaskDialog(accessMode.isArtificialIntelligence(), error, () -> retry(withOptions));
            }

            @Override
            public void onSectionsLoaded(List questionList, List primary, List secondary, Integer primaryIndex,
                    Integer secondaryIndex, GroupedItem catalogItem) {
                if (withOptions) {
                    primaryOptions = primary;
                    secondaryOptions = secondary;
                    primarySelection = primaryIndex;
                    secondarySelection = secondaryIndex;
                    defaultCatalogItem = catalogItem;
                }
                keepCurrentOptions = !withOptions;
                questions = questionList;
                // The new questions replace both the local list used by validation and the
                // petition's own items.
                petition.setItems(questionList);
                view.renderSections(questionList);
                updateOptionsVisibility();
                screen.getView().hideLoading();
            }
        });
    }

    public void setItemInfo(PatientSummary hospitalConfig) {
        this.hospitalConfig = hospitalConfig;
    }

    /**
     * Order matters: the episode-state listener exists before any load, header info exists before
     * applyTheme reads it, and the loaders are chosen before loadForm uses them.
     */
    public void startPetition(EditMode mode) {
        screen.getView().showLoading();
        observeEpisodeState();
        ensureHeaderInfo();
        view.applyTheme(headerInfo.getWidth(), headerInfo.getHeight());
        selectLoaders(petitionId, mode);
        showSubmitButton(petitionId);
        loadForm();
    }

    @Override
    public void setEnabled(boolean enabled) {
        notificationConfig.setActive(enabled);
    }

    /**
     * Returns the label of the first answer matching the question code, or null when there are no
     * answers or none matches.
     */
    public String getAnswerValue(String questionCode) {
        if (!CollectionUtils.isEmptyList(petition.getAttachments())) {
            Option answer = (Option) CollectionUtils.findFirstMatch(petition.getAttachments(),
                    new ItemIdPredicate(questionCode));
            if (answer != null) {
                return answer.getLabel();
            }
        }
        return null;
    }

    public void setCallback(AuthFlowController screen) {
        this.screen = screen;
    }

    /**
     * After this, submitPetition's success callback returns early instead of updating the screen.
     */
    public void detachView() {
        view = null;
    }

    @Override
    public ClinicalRecord getRule() {
        return petition;
    }

    /**
     * Redraws the selected item's card at its petition position, undoing a choice the user
     * dismissed.
     */
    @Override
    public void onCancel() {
        TreatmentItem item = cartState.getSelectedItem();
        view.refreshCard(petition.getChildren().indexOf(item), item);
    }

    /**
     * Returns "" when no question has that name and null when the question exists but has no
     * answer.
     */
    public String getAnswerForField(String fieldName) {
        Iterator iterator = questions.iterator();
        ValidationRules match = null;
        while (iterator.hasNext()) {
            ValidationRules question = (ValidationRules) iterator.next();
            if (question.getName().equals(fieldName)) {
                match = question;
                break;
            }
        }
        return match != null ? getAnswerValue(match.getRuleId()) : "";
    }

    public void attachView(PetitionView view) {
        this.view = view;
    }

    /**
     * Applies the new item list first, then copies the joined cart messages into the notes.
     */
    @Override
    public void onListLoaded(List items) {
        applyList(items);
        onClear();
    }

    public List filterByField(ValidationRules question) {
        return CollectionUtils.filterList(petition.getAttachments(), new ItemMatchPredicate(question));
    }

    /**
     * Requester and service come from the petition, falling back to the episode's owner and
     * service id when empty; the children list must be an ArrayList for the cast.
     */
    public void updateView(String extra) {
        String requesterId = StringUtils.isEmpty(petition.getSubject()) ? episode.getOwnerId()
                : petition.getSubject();
        String service = StringUtils.isEmpty(petition.getSummary()) ? episode.getServiceId()
                : petition.getSummary();
        view.submitPetition(patient, requesterId, service, headerInfo, sourceId, petition,
                (ArrayList) petition.getChildren(), accessMode, extra);
    }

    /**
     * Drops every attachment whose label equals the removed value's description.
     */
    @Override
    public void onItemRemoved(Describable value) {
        petition.getAttachments().removeIf(new ItemPairPredicate(this, value));
    }

    public void showTransferRequired() {
        view.onUrgentChanged(petition.isConfirmed());
    }

    /**
     * The selected count is read before any change. Blocked items with two or more selected, or an
     * item at its default limit, are removed and the cancel dialog opens; a root item in
     * ArtificialIntelligence mode is selected through cartState.
     */
    @Override
    public void onItemDismissed(TreatmentItem item) {
        cartChanged = true;
        screen.getView().showLoading();
        int selected = cartState.countItems();
        boolean atLimit = cartState.isDefaultAtIndex(item, selected);
        if (item.isBlockedBy(professional) && selected >= 2 || atLimit) {
            onItemExpanded(item);
            view.showCancelDialog(atLimit);
        } else if (item.isRoot() && accessMode.isArtificialIntelligence()) {
            cartState.selectItem(item);
        } else {
            // A blocked item becomes selected only when nothing is selected yet; with exactly one
            // selected, current options are kept while the item is added.
            if (item.isBlockedBy(professional)) {
                item.setSelected(selected == 0);
                keepCurrentOptions = selected == 1;
            }
            resolveAndAddItem(item);
        }
    }

    /**
     * Joined messages overwrite the notes only when not empty; the diagnosis display is refreshed
     * either way.
     */
    @Override
    public void onClear() {
        String comment = cartState.joinAllMessages();
        if (!StringUtils.isEmpty(comment)) {
            petition.setNotes(comment);
        }
        showDiagnosis(petition);
    }

    /**
     * The match already requires the label to equal the value, so the result is TRUE when a
     * matching answer exists and null otherwise.
     */
    public Boolean isAnswerSelected(String questionCode, String value) {
        if (!CollectionUtils.isEmptyList(petition.getAttachments())) {
            Option answer = (Option) CollectionUtils.findFirstMatch(petition.getAttachments(),
                    given -> ((Option) given).getValue().equals(questionCode)
                            && ((Option) given).getLabel().equals(value));
            if (answer != null) {
                return answer.getLabel().equals(value);
            }
        }
        return null;
    }

    /**
     * A false argument clears the transfer choice without a request; a load error shows a message
     * and unchecks urgent in the view.
     */
    public void loadTransferDestinations(boolean required) {
        if (!required) {
            clearTransfer();
        } else {
            screen.getView().showLoading();
            record.loadSlots(patient, petition, new FilteredSlotLoader.FilterCallback() {
                @Override
                public void onError() {
                    screen.getView().hideLoading();
                    screen.getView().showMessage(context.getString(R.string.petition_cart_presenter_actions_2), false);
                    view.clearUrgentCheck();
                }

                @Override
                public void onLoaded(List destinations, ValoratorService selected) {
                    view.showServiceOptions(destinations);
                    // The returned selection is preselected only when the list is not empty;
                    // otherwise the transfer units are cleared.
                    if (!CollectionUtils.isEmptyList(destinations) && selected != null) {
                        view.selectPriority(destinations.indexOf(selected));
                    } else {
                        clearTransferUnits();
                    }
                    screen.getView().hideLoading();
                }
            });
        }
    }

    /**
     * Included recipients; setFlags stores the excluded codes on the same config.
     */
    @Override
    public void saveRecipients(List recipients) {
        notificationConfig.setIncludedCodes(recipients);
    }

    public boolean isCartLocked() {
        return accessMode.isArtificialIntelligence();
    }

    /**
     * The loader reports removed items; petition children matched by ItemFilterPredicate are added
     * to that list so their cards are reset too, then the count and sections refresh.
     */
    public void clearCart() {
        cartChanged = true;
        screen.getView().showLoading();
        productLoader.load(new ItemListLoader.ItemListCallback() {
            @Override
            public void onItemsLoaded(List removed) {
                List pending = CollectionUtils.filterList(petition.getChildren(), new ItemFilterPredicate());
                if (!CollectionUtils.isEmptyList(pending)) {
                    removed.addAll(pending);
                }
                for (TreatmentItem item : (List<TreatmentItem>) removed) {
                    view.resetCard(item.getId());
                }
                refreshAfterChange();
                refreshIfNoItems();
            }

            @Override
            public void onError(ErrorInfo error) {
                screen.getView().hideLoading();
                screen.getLoginPresenter().showError(error, false);
            }
        });
    }

    @Override
    public void onRefresh() {
        clearCart();
    }

    @Override
    public Worker getRole() {
        return unit;
    }

    public void observeChanges() {
        checkFinalizePermission();
    }

    public void showRetry() {
        view.dismissOptionsDialog();
        view.dismissErrorDialog();
    }

    /**
     * Counter reload and section save start together; save(false) keeps the options currently on
     * screen.
     */
    public void refreshAfterChange() {
        reloadItemCount();
        save(false);
    }

    public void setOwner(SelectOption filter) {
        petition.setDiagnosis(filter == null ? null : filter.getId());
    }

    /**
     * Forbidden items are dropped before the petition and cartState receive the same list, then
     * the count and rendering refresh.
     */
    public void applyList(List items) {
        removeForbiddenItems(items);
        petition.setChildren(items);
        cartState.setItems(items);
        refreshItemCount(petition);
    }

    /**
     * A null category clears the procedure and the secondary catalog item; otherwise OwnerMatcher
     * picks the result whose id equals the unit's doctor id.
     */
    public void setProvider(DisplayItem category) {
        petition.setProcedure(category == null ? null : category.getTitle());
        if (category == null) {
            applySecondaryCatalogItem(null);
        } else {
            screen.getView().showLoading();
            itemSearcher.load(professional, new RequestDetails(null, hospitalConfig.getSurname(), null,
                    Collections.singletonList(new SelectOption(category.getTitle(), category.getSubtitle())),
                    unit.getFullName()), null, new OwnerMatcher(this));
        }
    }

    /**
     * Replaces every answer for the question code with the new ones, then shows them for that
     * question.
     */
    public void replaceItems(List answers, String questionCode) {
        petition.getAttachments().removeIf(new ItemIdPredicate(questionCode));
        petition.getAttachments().addAll(answers);
        view.showSectionEntries(answers, questionCode);
    }

    public interface ListListener {
        void dismissSelectionDialog();

        void showSelectionOptions(List loaded);
    }

    /**
     * Screen contract the presenter drives; the presenter holds it only between attachView and
     * detachView.
     */
    public interface PetitionView extends ListListener {
        void showSectionEntries(List answers, String questionCode);

        void showCenterOptions(List options, Integer selection);

        void setCardColor(int color);

        void navigateToHome();

        void finishWithResult();

        void showPetitionDetails(ClinicalRecord petition);

        void highlightInvalidFields(Map errors);

        void setMedicalReason(String text);

        void setSectionVisibility(boolean visible);

        void renderItems(List items);

        void showSecondaryText(String text);

        void showResponsibleDoctors(List options);

        void clearUrgentCheck();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showDatePicker(Calendar date, Calendar minDate);

        void showConfirmDialog();

        void submitPetition(Booking patient, String requesterId, String serviceId, Dimensions headerInfo,
                String sourceId, ClinicalRecord petition, ArrayList items, EntryMode accessMode, String extra);

        void scrollToInvalidField(List invalidFields, Map errors);

        void showDropdownSuggestions(List results);

        void checkNotifyMe();

        void showNotifyMeSection();

        void showServiceOptions(List destinations);

        void selectPriority(int position);

        void renderSections(List questions);

        String getSelectedOptionCode();

        void hideKeyboard();

        void applyWindowTheme();

        void hideFooterAction();

        void showCancelButton();

        void setCounterValue(int count);

        void refreshCard(int position, TreatmentItem item);

        void showCancelDialog(boolean atLimit);

        Map getFieldViews();

        void setPetitionTitle(String label);

        void dismissOptionsDialog();

        void selectService(int position);

        void resetNotifyMeSection();

        void showPetitionDetail(FormField professional, Booking patient, Encounter episode, Worker unit);

        void openInformedConsent(Booking patient, Encounter episode, PatientSummary hospitalConfig,
                ValoratorService transferDestination, ValoratorUser transferUnit, ClinicalRecord petition,
                VisitFilters notificationConfig, List pending, List duplicated);

        void showPrimarySuggestion(String text);

        void hideNotifyMeSection();

        void setSaveVisible(boolean enabled);

        void selectPrioritySilently(PriorityInfo option, List options, boolean fixed);

        void showOptionsDialog();

        void onUrgentChanged(boolean checked);

        void showSuggestions(List results);

        void showCategoryOptions(List options, Integer selection);

        void showSelectionDialog(List warnings);

        void showErrorDialog(int count);

        void showServices(List units);

        void dismissErrorDialog();

        void setSecondarySectionVisible(boolean visible);

        void resetResponsibleSection();

        void showFooterAction();

        void showResponsibleNotify();

        void showFooterNote(String text, boolean hasTime);

        void resetCard(String itemId);

        void hideCancelButton();

        void updateCard(TreatmentItem item);

        void onInvalidPetition(int count);

        void openTimePicker();

        void applyTheme(int primaryColor, int secondaryColor);

        void onListReady(List steps);
    }

    // Entry points used by the predicate classes of this package
    public static boolean matchesFilter(ValidationRules question, Option answer) {
        // Matches an answer to a question when the answer value equals the question's rule id.
        return answer.getValue().equals(question.getRuleId());
    }

    public static boolean matchesName(String questionCode, Option answer) {
        return answer.getValue().equals(questionCode);
    }

    /**
     * Compares the answer label with the value's description rendered using the presenter's
     * context.
     */
    public static boolean matchesCartItem(PetitionCartPresenter presenter, Describable value, Option answer) {
        return answer.getLabel().equals(value.describe(presenter.context));
    }

    public static boolean isSpecial(TreatmentItem item) {
        return item instanceof FormGroup;
    }

    /**
     * Uses the loaded professional, so it is meaningful only after the form has loaded.
     */
    public static boolean isEditableItem(PetitionCartPresenter presenter, TreatmentItem item) {
        return item.isBlockedBy(presenter.professional);
    }

    public static final class CartFilters {
        public static boolean isFilterable(TreatmentItem item) {
            return item instanceof FormGroup;
        }
    }

    /**
     * Result handler for setProvider's search: it picks the item owned by the unit's doctor, and
     * an error counts as an empty result, which clears the selection and still hides the loading
     * indicator.
     */
    public static final class OwnerMatcher implements ListLoader.ListCallback {
        final PetitionCartPresenter presenter;

        OwnerMatcher(PetitionCartPresenter presenter) {
            this.presenter = presenter;
        }

        public static boolean matchesOwner(OwnerMatcher matcher, GroupedItem item) {
            return item.getId().equals(matcher.presenter.unit.getDoctorId());
        }

        @Override
        public void onListLoaded(List results) {
            GroupedItem item = (GroupedItem) CollectionUtils.findFirstMatch(results, new OwnerMatchPredicate(this));
            presenter.applySecondaryCatalogItem(item);
            presenter.screen.getView().hideLoading();
        }

        @Override
        public void onError(ErrorInfo error) {
            onListLoaded(new ArrayList<>());
        }
    }

    /**
     * Matches an answer with both the same value and the same label; deselectFieldValue uses it
     * for multi-choice questions.
     */
    private static class SameAnswerPredicate implements Predicate {
        final Option answer;

        @Override
        public boolean test(Object o) {
            return matches((Option) o);
        }

        public boolean matches(Option other) {
            return other.getValue().equals(answer.getValue())
                    && other.getLabel().equals(answer.getLabel());
        }

        private SameAnswerPredicate(Option answer) {
            this.answer = answer;
        }
    }

    /**
     * Decides which notification sections the view shows for a petition; from picks the mode using
     * the centre config and the petition subject.
     */
    public enum NotificationMode {
        NOTIFY_ME {
            @Override
            public void showSelected(VisitFilters config, PetitionView view) {
                view.showNotifyMeSection();
            }

            @Override
            public void enableOptions(PetitionView view) {
                view.resetNotifyMeSection();
            }
        },
        NOTIFY_RESPONSIBLE_DOCTOR {
            @Override
            public void showSelected(VisitFilters config, PetitionView view) {
                view.showResponsibleNotify();
            }

            @Override
            public void enableOptions(PetitionView view) {
                view.resetResponsibleSection();
            }
        },
        NOTIFY_BOTH {
            @Override
            public void showSelected(VisitFilters config, PetitionView view) {
                // Only NOTIFY_BOTH reads the config: setEnabled drives the notify-me section and
                // setAlwaysOn the responsible-doctor section.
                if (config.isActive()) {
                    view.showNotifyMeSection();
                }
                if (config.isPending()) {
                    view.showResponsibleNotify();
                }
            }

            @Override
            public void enableOptions(PetitionView view) {
                view.resetNotifyMeSection();
                view.resetResponsibleSection();
            }
        };

        /**
         * Without the centre's responsible-doctor feature, only NOTIFY_ME applies. With it, a
         * petition that already names a responsible doctor allows both options, and otherwise only
         * the responsible-doctor option.
         */
        public static NotificationMode from(ClinicalRecord petition, PatientSummary config) {
            return !config.isActive() ? NOTIFY_ME
                    : !StringUtils.isEmpty(petition.getSubject()) ? NOTIFY_BOTH
                    : NOTIFY_RESPONSIBLE_DOCTOR;
        }

        public abstract void showSelected(VisitFilters config, PetitionView view);

        public abstract void enableOptions(PetitionView view);
    }
}
