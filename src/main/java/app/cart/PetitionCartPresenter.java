package app.cart;

import android.content.Intent;

import app.AnalyticsTracker;
import app.AppNavigator;
import app.ResourceProvider;

import cart.CartItemAdder;
import cart.SuggestionSearch;

import catalog.CatalogSearch;

import com.zenvemex.iycp.domain.model.DataSourceException;

import error.ErrorRetryHandler;

import events.EventPublisher;
import events.StatsTracker;

import functional.Condition;
import functional.Lists;

import graphics.Colors;

import interactor.CartClearer;
import interactor.CartCounter;
import interactor.CartItemRemover;
import interactor.CartItemsLoader;
import interactor.EditPetitionLoader;
import interactor.EmbeddedPetitionLoader;
import interactor.ItemPermissionsLoader;
import interactor.NewPetitionLoader;
import interactor.PendingItemResolver;
import interactor.PendingRequestsChecker;
import app.appointment.PetitionCreator;
import app.appointment.PetitionEditor;
import interactor.PetitionFormCallback;
import interactor.PetitionFormLoader;
import interactor.PetitionSaver;
import interactor.QuestionsLoader;
import interactor.SecondEditPetitionLoader;
import interactor.TransferDestinationsLoader;
import app.appointment.ValidationRunner;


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

import model.AccessMode;
import model.AdmissionEpisode;
import model.Answer;
import model.AppError;
import model.CareUnit;
import model.CartContext;
import model.CartItem;
import model.CatalogItem;
import model.CatalogQuery;
import model.Category;
import model.DefaultHeaderInfo;
import app.model3.EditMode;
import model.Episode;
import app.model3.ErrorCode;
import model.FilterOption;
import model.FormQuestion;
import model.HeaderInfo;
import model.HospitalConfig;
import model.HospitalFeatures;
import model.NotificationConfig;
import model.Patient;
import model.PatientContext;
import model.PendingItem;
import model.Petition;
import model.Professional;
import model.QuestionType;
import model.ResolveRequest;
import model.ScheduleOption;
import model.SelectableValue;
import model.SubmitResult;
import model.TextQuery;
import model.TransferDestination;
import model.TransferUnit;

import app.ui2.EpisodeAdapter;
import navigation.NavigationHelper;
import navigation.ReturnDestination;

import permission.PermissionSet;

import pin.PinFlow;

import repository.EpisodeStateRepository;
import repository.HighlightRepository;
import repository.PermissionRepository;
import repository.PermissionUsageRepository;
import repository.ResultCallback;
import repository.TransferUnitsRepository;
import repository.TutorialPreferenceRepository;
import repository.TutorialStatusRepository;
import repository.UserNameRepository;

import state.LoadState;

import stats.StatsAction;
import stats.StatsModule;

import steps.Step;

import app.login.BaseView;
import ui.PinCallback;
import ui.ScreenHost;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import util.DateTextFormatter;
import util.Dates;
import util.IndexedIterator;
import app.util2.StringUtils;

import widget.FieldView;
import widget.SearchDialog;
import widget.SuggestionList;

public class PetitionCartPresenter implements ListActions, NotificationDispatcher.NotificationSettings,
        CartSelectionController.Listener, EpisodeAdapter.ItemRemoveListener {
    CartCoordinator coordinator;
    PendingRequestsChecker pendingRequestsChecker;
    EpisodeStateRepository episodeStateRepository;
    CartItemsLoader cartItemsLoader;
    QuestionsLoader questionsLoader;
    CartSelectionController selectionController;
    StatsTracker statsTracker;
    EventPublisher eventPublisher;
    CartClearer cartClearer;
    CatalogSearch catalogSearch;
    private PetitionSaver petitionSaver;
    private PetitionFormLoader formLoader;
    private String requestReference;
    private HeaderInfo headerInfo;
    private View view;
    private Calendar scheduledDate;
    private List questions;
    Petition petition;
    private int itemCount;
    private boolean cartChanged;
    private String requestOrigin;
    private String requestSource;
    private String petitionId;
    private String sourceId;
    private Patient patient;
    ResourceProvider resources;
    private Episode episode;
    NavigationHelper navigationHelper;
    private String serviceId;
    AnalyticsTracker analytics;
    private ReturnDestination returnDestination;
    PetitionCreator petitionCreator;
    ScreenHost screen;
    PetitionEditor petitionEditor;
    private SearchDialog.Listener searchListener;
    CartItemAdder cartItemAdder;
    private AppNavigator navigator;
    CartItemRemover cartItemRemover;
    CareUnit unit;
    UserNameRepository userNameRepository;
    private ArrayList extraItems;
    CartCounter cartCounter;
    private HospitalConfig hospitalConfig;
    NewPetitionLoader newPetitionLoader;
    private boolean pinRequired;
    EditPetitionLoader editPetitionLoader;
    private TransferDestination transferDestination;
    SecondEditPetitionLoader secondEditPetitionLoader;
    private TransferUnit transferUnit;
    PinFlow pinFlow;
    private Professional professional;
    PermissionRepository permissionRepository;
    private ScheduleOption selectedSchedule;
    PermissionUsageRepository permissionUsageRepository;
    HighlightRepository highlightRepository;
    private AccessMode accessMode;
    IndexedIterator indexedIterator;
    List scheduleOptions;
    TransferDestinationsLoader transferDestinationsLoader;
    TransferUnitsRepository transferUnitsRepository;
    List primaryOptions;
    TutorialPreferenceRepository tutorialPreferenceRepository;
    List secondaryOptions;
    TutorialStatusRepository tutorialStatusRepository;
    Integer primarySelection;
    PendingItemResolver pendingItemResolver;
    Integer secondarySelection;
    ItemPermissionsLoader itemPermissionsLoader;
    CatalogItem defaultCatalogItem;
    ValidationRunner validationRunner;
    boolean keepCurrentOptions;
    SuggestionSearch suggestionSearch;
    EmbeddedPetitionLoader embeddedPetitionLoader;
    private final ErrorRetryHandler errorRetryHandler;
    private final Map stateActions;
    private NotificationConfig notificationConfig;

    PetitionCartPresenter(ErrorRetryHandler errorRetryHandler) {
        this.errorRetryHandler = errorRetryHandler;
        stateActions = new HashMap<>();
        // Maps each episode load state to the step proceedWithEpisodeState runs for it.
        stateActions.put(LoadState.SUCCESS, (Runnable) () -> confirmWithPin());
        stateActions.put(LoadState.FAILURE, (Runnable) () -> showEpisodeStateError());
        stateActions.put(LoadState.LOADING, (Runnable) () -> showLoading());
        notificationConfig = new NotificationConfig();
    }

    /**
     * A null calendar shows "-" and clears the petition's scheduled date.
     */
    private void showScheduledDate(Calendar calendar) {
        String text;
        Date time;
        if (calendar != null) {
            text = DateTextFormatter.format(calendar.getTime());
            time = calendar.getTime();
        } else {
            text = "-";
            time = null;
        }
        view.setDateText(text, petition.hasTime());
        storeScheduledDate(time);
    }

    // Pending admission episodes must reach a loaded state before the petition can be confirmed
    private void proceedWithEpisodeState() {
        if (episode instanceof AdmissionEpisode && ((AdmissionEpisode) episode).isPending()) {
            LoadState state = episodeStateRepository.getState();
            // Only SUCCESS, FAILURE and LOADING have actions. Any other state runs nothing, and
            // the confirmation simply does not continue.
            Runnable action = (Runnable) stateActions.get(state);
            if (action != null) {
                action.run();
            }
        } else {
            confirmWithPin();
        }
    }

    private void observeEpisodeState() {
        episodeStateRepository.observe(new EpisodeStateRepository.Listener() {
            @Override
            public void onError(AppError error) {
                view.showEpisodeStateError();
            }

            @Override
            public void onStateChanged(String state) {
                // The observer is registered in start before the form loads, so episode may still
                // be null here.
                if (episode != null) {
                    ((AdmissionEpisode) episode).setState(state);
                }
            }
        });
    }

    /**
     * On the valid path the field flags are still reset from the current list, which clears marks
     * left by an earlier failed attempt. With no responsible doctor, pending and duplicate
     * requests are checked before the episode state.
     */
    private void onValidated(boolean valid, Map errors, List invalidFields) {
        if (!valid) {
            showValidationErrors(invalidFields, errors);
        } else {
            markInvalidFields(invalidFields, errors);
            if (StringUtils.isEmpty(petition.getResponsibleDoctorId())) {
                checkPendingRequests();
            } else {
                proceedWithEpisodeState();
            }
        }
    }

    private void checkPendingRequests() {
        pendingRequestsChecker.check(professional, requestReference, new PendingRequestsChecker.Callback() {
            @Override
            public void onError(AppError error) {
                screen.getErrorPresenter().showError(error, resources.getString(2131952057), false);
            }

            @Override
            public void onChecked(List pending, List duplicated) {
                // If nothing is pending or duplicated, the flow continues to the episode-state
                // gate. Otherwise a PIN-protected flow asks for confirmation, and one without a
                // PIN ends the flow through finishFlow.
                if (CollectionUtils.isEmptyList(pending) && CollectionUtils.isEmptyList(duplicated)) {
                    proceedWithEpisodeState();
                } else if (pinRequired) {
                    view.showConfirmationDialog(patient, episode, hospitalConfig, transferDestination, transferUnit,
                            petition, notificationConfig, pending, duplicated);
                } else {
                    finishFlow();
                }
            }
        });
    }

    private void recordFinalizePermission() {
        permissionUsageRepository.markUsed(PermissionSet.Field.FIELD_PATIENT_CART_FINALIZE);
    }

    /**
     * && binds tighter than ||, so the selected-count condition only qualifies the restricted-item
     * clause. More items exist when any item is still pending, when the petition holds more than 5
     * items, or when the counter reports more than 5. Example: 3 items with one restricted and 0
     * selected gives false, and the same with 1 selected gives true.
     */
    private boolean hasExtraItems() {
        return (petition.getItems()).stream().anyMatch(item -> item instanceof PendingItem)
                || petition.getItems().size() > 5 || itemCount > 5
                || (petition.getItems()).stream()
                        .anyMatch(item -> ((CartItem) item).isRestrictedFor(professional))
                        && selectionController.getSelectedCount() > 0;
    }

    private void showNotificationOptions(ScheduleOption schedule) {
        if (schedule.isNotifiable()) {
            NotificationMode.from(petition, hospitalConfig).showSelected(notificationConfig, view);
        }
    }

    private void showNotificationOptionsIfNeeded(ScheduleOption schedule) {
        // Read as (new petition && notifiable schedule) || notifications already enabled. An
        // edited petition therefore shows these options only if its stored settings have
        // notifications on.
        if (StringUtils.isEmpty(petitionId) && schedule.isNotifiable()
                || petition.getNotificationSettings().isEnabled()) {
            NotificationMode.from(petition, hospitalConfig).showSelected(notificationConfig, view);
        }
    }

    private void submitPetition() {
        screen.getActions().showLoading();
        petitionSaver.save(professional, patient, serviceId, episode, unit, hospitalConfig, transferDestination,
                transferUnit, petition, notificationConfig, requestSource, requestOrigin, extraItems, null,
                new PetitionSaver.Callback() {
            @Override
            public void onPartiallySaved(List saved, List failed) {
                // Reports how many were saved. Partial saves are not logged.
                screen.getActions().hideLoading();
                view.showPartialSubmitResult(saved.size());
            }

            @Override
            public void onError(AppError error) {
                screen.getActions().hideLoading();
                // A 422-type error that carries a message shows that text directly. Every other
                // error goes through the generic error presenter.
                if (error.getErrorCode() == ErrorCode.UNPROCESSABLE_ENTITY
                        && !StringUtils.isEmpty(error.getMessage())) {
                    screen.getActions().showMessage(error.getMessage(), false);
                } else {
                    screen.getErrorPresenter().showError(error, resources.getString(2131952057), false);
                }
                logSubmission(error);
            }

            @Override
            public void onSaved(List results, List failed) {
                // After detachView the view is null. The callback then returns before logging and
                // before hiding the loading indicator.
                if (view == null) {
                    return;
                }
                logSubmission(null);
                List pending = new ArrayList<>();
                for (SubmitResult result : (List<SubmitResult>) results) {
                    if (result.needsConfirmation()) {
                        pending.add(result);
                    }
                }
                screen.getActions().hideLoading();
                // The confirmation dialog is offered only for new petitions. Edits always report
                // success with the total result count.
                if (!CollectionUtils.isEmptyList(pending) && petitionId == null) {
                    view.showConfirmationDialog(patient, episode, hospitalConfig, transferDestination, transferUnit,
                            petition, notificationConfig, pending, null);
                } else {
                    view.showSubmitSuccess(results.size());
                }
            }
        });
    }

    private void storeScheduledDate(Date date) {
        Calendar calendar;
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } else {
            calendar = null;
        }
        petition.setScheduledDate(calendar);
    }

    // Drops items the user may not add, unless they are already part of the petition
    private void removeForbiddenItems(List list) {
        // Removals are decided over the controller's items but applied to the passed list. When
        // the controller has no items, the list is left untouched.
        List items = selectionController.getItems();
        if (CollectionUtils.isEmptyList(items)) {
            return;
        }
        for (CartItem item : (List<CartItem>) items) {
            // Entry 0 of the permission list is the flag tested here. When permissions fail to
            // load, both entries are false, so the item is dropped unless the petition already
            // contains it.
            if (!(Boolean) getItemPermissions(item).get(0) && !petition.getItems().contains(item)) {
                list.remove(item);
            }
        }
    }

    private void showSecondaryOptions(List options, Integer selection) {
        view.showSecondaryOptions(options, selection);
    }

    private void addItem(CartItem item) {
        // The first priority item fetches the option lists together with the add. After that,
        // primaryOptions is non-null and later items use the plain add with the cached options.
        if (item.requiresPriority() && primaryOptions == null) {
            cartItemAdder.addWithOptions(item, new CartContext(professional, new PatientContext(unit, patient, episode)),
                    hospitalConfig, new CartItemAdder.Callback() {
                @Override
                public void onError(AppError error) {
                    screen.getActions().hideLoading();
                }

                @Override
                public void onAdded(List primary, List secondary, Integer primaryIndex, Integer secondaryIndex,
                        CatalogItem catalogItem) {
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
            cartItemAdder.add(item, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    onItemAdded(item);
                    if (item.requiresPriority()) {
                        updateOptionsVisibility();
                    }
                }

                @Override
                public void onError(AppError error) {
                    screen.getActions().hideLoading();
                }
            });
        }
    }

    private void restoreScheduledDate(Petition petition) {
        if (petition.getScheduledDate() != null) {
            (scheduledDate = Calendar.getInstance()).setTimeInMillis(petition.getScheduledDate().getTimeInMillis());
            showScheduledDate(scheduledDate);
        }
    }

    private void trackConfirmation() {
        // ordinal() values are what get tracked, so reordering the StatsModule or StatsAction
        // constants changes the recorded codes. Needs professional, patient, episode and unit all
        // loaded.
        statsTracker.track(StatsModule.PETITIONS.ordinal(), StatsAction.CONFIRMED.ordinal(),
                professional.getUserCode(), patient.getRecordNumber(), serviceId, episode.getEpisodeId(),
                unit.getCode());
    }

    private void clearPrimaryCatalogItem() {
        petition.setPrimaryCatalogItemId(null);
        view.setPrimaryCatalogText("");
    }

    final void applySecondaryCatalogItem(CatalogItem item) {
        petition.setSecondaryCatalogItemId(item == null ? null : item.getId());
        view.setSecondaryCatalogText(item == null ? "" : item.getName());
    }

    private void showScheduleOptions(List options, ScheduleOption selected) {
        addDefaultSchedule(options);
        view.showScheduleOptions(options);
        if (selected != null) {
            view.selectScheduleOption(selected, options, petition.isScheduleFixed());
            applySchedule(selected, false);
            if (hasNotifiableItems(petition.getItems())) {
                showNotificationOptionsIfNeeded(selected);
            }
        }
    }

    private void refreshItemCount(Petition petition) {
        if (CollectionUtils.isEmptyList(petition.getItems())) {
            // An empty petition skips the counter call and shows 0 directly.
            view.setItemCount(0);
            updateSubmitEnabled();
            view.hideMoreButton();
        } else {
            cartCounter.count(count -> onItemCountLoaded(petition, count));
        }
    }

    private void showDiagnosis(Petition petition) {
        if (petition.getDiagnosis() != null) {
            view.showDiagnosis(petition);
        }
        // Marks the diagnosis as copied from the episode when the episode's text equals the
        // petition's.
        if (episode != null && episode.getDiagnosis().equals(petition.getDiagnosis())) {
            view.markDiagnosisFromEpisode();
        }
    }

    /**
     * The log line is "userName, now, errorCode" with ", message" added when there is one. A
     * success logs an empty string.
     */
    private void logPetitionCreation(String userName, AppError error) {
        HashMap map = new HashMap<>();
        map.put("user_name", userName);
        if (error != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(userName);
            builder.append(", ");
            builder.append(Dates.formatDateTime(Dates.now().getTime()));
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
        analytics.logEvent("petition_create", map);
    }

    private void showPrimaryOptions(List options, Integer selection) {
        view.showPrimaryOptions(options, selection);
    }

    private void updateOptionsVisibility() {
        // Options show only for unrestricted professionals with at least one selected item. When
        // redrawn, the secondary item resets to the default and the primary item is cleared.
        boolean visible = !professional.hasRestrictions() && selectionController.getSelectedCount() > 0;
        view.setOptionsVisible(visible);
        if (visible && !keepCurrentOptions) {
            showSecondaryOptions(secondaryOptions, secondarySelection);
            showPrimaryOptions(primaryOptions, primarySelection);
            applySecondaryCatalogItem(defaultCatalogItem);
            clearPrimaryCatalogItem();
        }
    }

    private void confirmWithPin() {
        // Without a required PIN the flow ends here. submitPetition runs only from the PIN
        // callback's onValidated.
        if (!pinRequired) {
            finishFlow();
            return;
        }
        pinFlow.setCallback(new PinCallback() {
            @Override
            public void onValidated() {
                submitPetition();
            }

            @Override
            public void onCancelled() {}

            @Override
            public void hideProgress() {
                screen.getActions().hideLoading();
            }

            @Override
            public void showProgress() {
                screen.getActions().showLoading();
            }
        });
        pinFlow.start(professional.getUserCode());
    }

    private void loadForm() {
        formLoader.load(requestOrigin, requestSource, requestReference, serviceId, sourceId, petitionId, hospitalConfig,
                new PetitionFormCallback() {
            // Shows loading again before reloading, because loadForm does not show it itself.
            private void retry() {
                screen.getActions().showLoading();
                loadForm();
            }

            @Override
            public void onError(DataSourceException exception) {
                errorRetryHandler.handle(accessMode.isEmbedded(), exception.getError(), () -> retry());
            }

            @Override
            public void onLoaded(CartContext context, Petition loaded, List warnings, List schedules,
                    List questionList, HospitalConfig config, List primary, List secondary, Integer primaryIndex,
                    Integer secondaryIndex, CatalogItem catalogItem, boolean requiresPin) {
                // All fields are assigned before initSelectionController and bindForm, which read
                // them.
                professional = context.getProfessional();
                unit = context.getUnit();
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
                view.showForm();
                initSelectionController();
                bindForm(warnings, schedules, questionList);
                screen.getActions().hideLoading();
            }
        });
    }

    private ScheduleOption findSelectedSchedule(Petition petition, List options) {
        // Null when the petition has no schedule code.
        return !StringUtils.isEmpty(petition.getScheduleCode())
                ? (ScheduleOption) Lists.find(options,
                        given -> ((ScheduleOption) given).getCode().equals(petition.getScheduleCode()))
                : null;
    }

    private Calendar getScheduleDate(ScheduleOption schedule) {
        Calendar calendar;
        if (schedule.getDate() != null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(schedule.getDate().getTimeInMillis());
        } else {
            calendar = null;
        }
        return calendar;
    }

    private ScheduleOption getDefaultSchedule() {
        // The default schedule exists only for centres that have the feature.
        return HospitalFeatures.hasDefaultSchedule(hospitalConfig.getCenterCode()) ? ScheduleOption.createDefault()
                : null;
    }

    private List getFinalizeSteps() {
        List steps = new ArrayList<>();
        steps.add(Step.CART_FINALIZE);
        return steps;
    }

    private void logSubmission(AppError submitError) {
        // If the user name cannot be fetched, nothing is logged.
        userNameRepository.getUserName(new ResultCallback<String>() {
            @Override
            public void onError(AppError error) {}

            @Override
            public void onSuccess(String userName) {
                logPetitionCreation(userName, submitError);
            }
        });
    }

    private void reloadItemCount() {
        cartCounter.count(count -> onItemCountReloaded(count));
    }

    private void clearTransferUnits() {
        view.showTransferUnits(new ArrayList<>());
        view.selectTransferUnit(0);
    }

    private void ensureHeaderInfo() {
        if (headerInfo == null) {
            headerInfo = new DefaultHeaderInfo(resources);
        }
    }

    private void showSubmitButton(String petitionId) {
        // Create appears only for a new, standalone petition. Embedded mode always shows Save.
        if (petitionId == null && !accessMode.isEmbedded()) {
            view.showCreateButton();
        } else {
            view.showSaveButton();
        }
    }

    private void initSelectionController() {
        selectionController.setUnit(unit);
        selectionController.setProfessional(professional);
        selectionController.setHospitalConfig(hospitalConfig);
        selectionController.setServiceId(serviceId);
        selectionController.setView(view);
        selectionController.setItems(petition.getItems());
        selectionController.buildSections();
        selectionController.setListener(this);
        selectionController.render();
    }

    private void updateSubmitEnabled() {
        // Standalone mode always enables submit. Embedded mode enables it only when itemCount is
        // non-zero, e.g. 0 items in embedded mode leaves it disabled.
        view.setSubmitEnabled(!accessMode.isEmbedded() || itemCount != 0);
    }

    /**
     * Embedded mode overrides both petitionId and mode when choosing the loader. The saver depends
     * only on petitionId, so a new embedded petition still uses the creator.
     */
    private void selectLoaders(String petitionId, EditMode mode) {
        if (accessMode.isEmbedded()) {
            formLoader = embeddedPetitionLoader;
        } else if (petitionId == null) {
            formLoader = newPetitionLoader;
        } else if (mode == EditMode.SECOND_EDIT) {
            formLoader = secondEditPetitionLoader;
        } else {
            formLoader = editPetitionLoader;
        }
        petitionSaver = petitionId == null ? petitionCreator : petitionEditor;
    }

    private void showLoading() {
        screen.getActions().showLoading();
    }

    private void onHighlightLoaded(boolean enabled) {
        if (!enabled) {
            // The highlight colour is applied only when highlighting is reported as disabled.
            view.setHighlightColor(Colors.parse("#fffacc"));
        }
        NotificationMode.from(petition, hospitalConfig).enableOptions(view);
    }

    private void showFinalizeSteps() {
        ((StepsView) view).showSteps(getFinalizeSteps());
    }

    private void checkFinalizePermission() {
        permissionRepository.check(PermissionSet.Field.FIELD_PATIENT_CART_FINALIZE,
                granted -> onFinalizePermissionChecked(granted));
    }

    private void onItemCountLoaded(Petition petition, int count) {
        itemCount = count;
        updateSubmitEnabled();
        view.setItemCount(itemCount);
        // The preview holds at most 5 items. For example, 7 items show the first 5, and
        // hasExtraItems turns on the more button.
        if (petition.getItems().size() <= 5) {
            view.showItemsPreview(petition.getItems());
        } else {
            view.showItemsPreview(petition.getItems().subList(0, 5));
        }
        if (hasExtraItems()) {
            view.showMoreButton();
        } else {
            view.hideMoreButton();
        }
    }

    private void showEpisodeStateError() {
        view.showEpisodeStateError();
    }

    private void markInvalidFields(List invalidFields, Map errors) {
        view.setFieldErrors(errors);
        for (String key : (Set<String>) view.getFieldViews().keySet()) {
            ((FieldView) view.getFieldViews().get(key)).setInvalid(invalidFields.contains(key));
        }
    }

    private void addDefaultSchedule(List options) {
        // Inserts at position 0 only when equals finds no copy in the list. The list passed from
        // loadForm is kept in scheduleOptions, so repeated bindForm calls do not add a second
        // default.
        ScheduleOption defaultSchedule = getDefaultSchedule();
        if (defaultSchedule != null && !options.contains(defaultSchedule)) {
            options.add(0, defaultSchedule);
        }
    }

    private void doSearchSuggestions(String query, String filter, SuggestionList suggestions) {
        suggestionSearch.search(query, filter, professional, professional.getId(), patient.getCoverage().getCode(),
                new ResultCallback<List>() {
            @Override
            public void onSuccess(List results) {
                suggestions.setItems(results);
            }

            @Override
            public void onError(AppError error) {
                // A failed search passes null, not an empty list, to the suggestions.
                suggestions.setItems(null);
            }
        });
    }

    private void resolveAndAddItem(CartItem item) {
        // Pending items are resolved before being added. On failure the row is redrawn at its
        // position so it no longer looks toggled.
        if (item instanceof PendingItem) {
            ResolveRequest request = new ResolveRequest();
            request.setServiceId(serviceId);
            request.setProfessional(professional);
            request.setCenterCode(hospitalConfig.getCenterCode());
            request.setItems(Collections.singletonList(item));
            request.setUnit(unit);
            pendingItemResolver.resolve(request, new ResultCallback<CartItem>() {
                @Override
                public void onSuccess(CartItem resolved) {
                    addItem(resolved);
                }

                @Override
                public void onError(AppError error) {
                    view.refreshItem(petition.getItems().indexOf(item), item);
                    screen.getErrorPresenter().showError(error, false);
                }
            });
        } else {
            addItem(item);
        }
    }

    private void onItemCountReloaded(int count) {
        itemCount = count;
        view.setItemCount(count);
        updateSubmitEnabled();
    }

    private void onItemAdded(CartItem item) {
        view.addItem(item);
        refreshAfterChange();
        if (hasExtraItems()) {
            view.showMoreButton();
        }
    }

    final void bindForm(List warnings, List schedules, List questionList) {
        view.showHeader(professional, patient, episode, unit);
        if (petition != null) {
            // Runs on every bindForm, including after reloadItems, so notification choices are
            // rebuilt from the petition's stored settings.
            notificationConfig = new NotificationConfig(petition.getNotificationSettings());
        }
        view.setHospitalLabel(hospitalConfig.getLabel());
        // With no serviceId set, the petition's value is used. A preset serviceId is replaced only
        // when the episode has no service code.
        if (!StringUtils.isEmpty(serviceId)) {
            if (episode != null && StringUtils.isEmpty(episode.getServiceCode())) {
                serviceId = petition.getServiceId();
            }
        } else {
            serviceId = petition.getServiceId();
        }
        refreshItemCount(petition);
        questions = questionList;
        view.showQuestions(questionList);
        // Warnings suppress the finalize permission check, so the finalize steps are not shown
        // while warnings are present.
        if (!CollectionUtils.isEmptyList(warnings)) {
            view.showWarnings(warnings);
        } else {
            checkFinalizePermission();
        }
        if (hasNotifiableItems(petition.getItems())) {
            highlightRepository.load(enabled -> onHighlightLoaded(enabled));
        } else {
            view.hideNotificationOptions();
        }
        // Runs before restoreScheduledDate. A stored petition date survives
        // applySchedule(force=false) and is then shown from the petition.
        showScheduleOptions(schedules, findSelectedSchedule(petition, schedules));
        restoreScheduledDate(petition);
        updateOptionsVisibility();
        // Shown when the petition asks for a transfer or the hospital requires one.
        if (petition.isTransferRequired() || hospitalConfig.isTransferMandatory()) {
            showTransferRequired();
        }
        view.setItemsVisible(!CollectionUtils.isEmptyList(petition.getItems()));
    }

    private void onFinalizePermissionChecked(boolean granted) {
        // Shows the finalize steps and marks the permission used only when it is denied. Embedded
        // mode with zero items skips both.
        if (!granted && (!accessMode.isEmbedded() || itemCount != 0)) {
            showFinalizeSteps();
            recordFinalizePermission();
        }
    }

    private boolean hasNotifiableItems(List items) {
        // Restricted professionals never get notification options, whatever the items are.
        if (professional.hasRestrictions()) {
            return false;
        }
        boolean found = false;
        for (CartItem item : (List<CartItem>) items) {
            if (NotificationRules.requiresNotification(item.getTypeCode())) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void refreshSelection() {
        selectionController.render();
    }

    public void addAnswer(FormQuestion question, Answer answer) {
        // Single-answer questions replace the earlier answer for the same code. MULTI_CHOICE_LIST
        // answers accumulate.
        if (question.getType() != QuestionType.MULTI_CHOICE_LIST) {
            Answer previous;
            if (!CollectionUtils.isEmptyList(petition.getAnswers())) {
                previous = (Answer) Lists.find(petition.getAnswers(),
                        given -> ((Answer) given).getQuestionCode().equals(question.getCode()));
            } else {
                previous = null;
            }
            if (previous != null) {
                petition.removeAnswer(previous);
            }
        }
        petition.addAnswer(answer);
    }

    public void onItemsEdited() {
        cartChanged = true;
        reloadItemCount();
    }

    public void setNotifyResponsible(boolean enabled) {
        notificationConfig.setNotifyResponsible(enabled);
    }

    public void setTransferUnit(TransferUnit transferUnit) {
        this.transferUnit = transferUnit;
    }

    public void updateMoreButton() {
        if (!hasExtraItems()) {
            view.hideMoreButton();
        }
    }

    public void setTransferDestination(TransferDestination destination) {
        transferDestination = destination;
        if (!StringUtils.isEmpty(destination.getCode())) {
            screen.getActions().showLoading();
            transferUnitsRepository.load(unit, patient, destination, petition, new TransferUnitsRepository.Callback() {
                @Override
                public void onLoaded(List units, TransferUnit selected) {
                    view.showTransferUnits(units);
                    if (selected != null && !CollectionUtils.isEmptyList(units)) {
                        view.selectTransferUnit(units.indexOf(selected));
                    } else {
                        view.selectTransferUnit(0);
                    }
                    screen.getActions().hideLoading();
                }

                @Override
                public void onError() {
                    screen.getActions().hideLoading();
                    screen.getActions().showMessage(resources.getString(2131951836), false);
                    clearTransferUnits();
                }
            });
        } else {
            clearTransferUnits();
        }
    }

    public void finish() {
        screen.getActions().finish();
    }

    public void clearTransfer() {
        transferUnit = null;
        transferDestination = null;
    }

    public void setComment(String comment) {
        petition.setComment(comment);
    }

    public void handleSearchResult(Intent intent) {
        String result = intent.getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name());
        if (!StringUtils.isEmpty(result)) {
            if (searchListener != null) {
                searchListener.onResult(result);
            }
        }
    }

    public void setResponsibleRecipients(List recipients) {
        notificationConfig.setResponsibleRecipients(recipients);
    }

    public void selectSchedule(ScheduleOption schedule) {
        applySchedule(schedule, true);
        if (hasNotifiableItems(petition.getItems())) {
            showNotificationOptions(schedule);
        }
    }

    public void onBackPressed() {
        // A changed cart closes with a result so the caller can refresh. Otherwise it just
        // navigates back.
        if (cartChanged) {
            view.closeWithResult();
        } else {
            screen.getActions().goBack();
        }
    }

    public void refreshEpisodeState() {
        screen.getActions().showLoading();
        episodeStateRepository.refresh((AdmissionEpisode) episode, patient);
    }

    public void openCatalogSearch(String query) {
        // Requires both patient and episode to be loaded.
        navigator.openCatalog(patient.getFullName(), episode.getEpisodeId(), patient.getId(), episode.getServiceId(),
                new TextQuery(query), false, null, false, null, AccessMode.MANUAL, false, "", null);
    }

    public void cancel() {
        view.discardChanges();
        view.close();
    }

    public void hideLoading() {
        screen.getActions().hideLoading();
    }

    public void collapseSelection() {
        selectionController.collapse();
    }

    public void finishFlow() {
        // Embedded mode records the confirmation and finishes the host. Standalone mode only
        // closes the view.
        if (accessMode.isEmbedded()) {
            trackConfirmation();
            screen.getActions().finish();
        } else {
            view.close();
        }
    }

    public void setDiagnosis(String diagnosis) {
        petition.setDiagnosis(diagnosis);
        view.setDiagnosisText(petition.getDiagnosis());
    }

    public void reloadItems() {
        screen.getActions().showLoading();
        cartItemsLoader.load(professional, unit, episode, hospitalConfig, new CartItemsLoader.Callback() {
            private void retry() {
                reloadItems();
            }

            @Override
            public void onError(AppError error) {
                screen.getErrorPresenter().showRetryDialog(error, resources.getString(2131952071),
                        resources.getString(2131952101), true, () -> retry());
            }

            @Override
            public void onLoaded(List items, List warnings, List questionList, List primary, List secondary,
                    Integer primaryIndex, Integer secondaryIndex, CatalogItem catalogItem) {
                primaryOptions = primary;
                secondaryOptions = secondary;
                primarySelection = primaryIndex;
                secondarySelection = secondaryIndex;
                defaultCatalogItem = catalogItem;
                // The newly added items must be computed before petition.setItems replaces the old
                // list, because the diff is taken against the current petition items.
                List added = new ArrayList<>(items);
                added.removeAll(petition.getItems());
                // Options only need refreshing when a newly added item requires a priority
                keepCurrentOptions = CollectionUtils.findFirstMatch(added,
                        given -> ((CartItem) given).requiresPriority()) == null;
                petition.setItems(items);
                selectionController.setItems(items);
                selectionController.buildSections();
                selectionController.render();
                // Reuses the schedule options cached by loadForm, since this loader does not
                // return them.
                bindForm(warnings, scheduleOptions, questionList);
                screen.getActions().hideLoading();
            }
        });
    }

    public void showValidationErrors(List invalidFields, Map errors) {
        markInvalidFields(invalidFields, errors);
        view.showValidationErrors(invalidFields, errors);
        view.scrollToErrors();
    }

    public void searchSuggestions(String query, String filter, SuggestionList suggestions) {
        // Deferred through the screen host rather than run inline.
        screen.post(() -> doSearchSuggestions(query, filter, suggestions));
    }

    public void removeAnswer(FormQuestion question, Answer answer) {
        Answer existing;
        if (question.getType() != QuestionType.MULTI_CHOICE_LIST) {
            existing = (Answer) Lists.find(petition.getAnswers(),
                    given -> ((Answer) given).getQuestionCode().equals(question.getCode()));
        } else {
            // Multi-choice answers are matched by question code and value, so only the chosen
            // value is removed.
            existing = (Answer) Lists.find(petition.getAnswers(), new SameAnswerPredicate(answer));
        }
        if (existing != null) {
            petition.getAnswers().remove(existing);
        }
    }

    public void searchPrimaryCatalog(String query, SuggestionList suggestions) {
        // Clears the chosen id before searching so an earlier pick is not kept while the user
        // types.
        petition.setPrimaryCatalogItemId(null);
        catalogSearch.search(professional, new CatalogQuery(null, hospitalConfig.getCenterCode(), null,
                Collections.singletonList(new FilterOption(selectionController.getSearchCode(),
                        selectionController.getSearchCode())), query), null,
                new CatalogSearch.Callback() {
            @Override
            public void onResults(List results) {
                suggestions.setItems(results);
            }

            @Override
            public void onError(AppError error) {
                view.showPrimaryCatalogResults(new ArrayList<>());
            }
        });
    }

    public void selectCatalogItem(CatalogItem item, boolean secondary) {
        if (secondary) {
            petition.setSecondaryCatalogItemId(item != null ? item.getId() : null);
        } else {
            petition.setPrimaryCatalogItemId(item != null ? item.getId() : null);
        }
    }

    public void searchSecondaryCatalog(String query, SuggestionList suggestions) {
        // Clears the chosen id before searching so an earlier pick is not kept while the user
        // types.
        petition.setSecondaryCatalogItemId(null);
        catalogSearch.search(professional, new CatalogQuery(null, hospitalConfig.getCenterCode(), null,
                Collections.singletonList(new FilterOption(view.getSecondarySearchCode(),
                        view.getSecondarySearchCode())), query), null,
                new CatalogSearch.Callback() {
            @Override
            public void onResults(List results) {
                suggestions.setItems(results);
            }

            @Override
            public void onError(AppError error) {
                view.showSecondaryCatalogResults(new ArrayList<>());
            }
        });
    }

    public void preview(String extra) {
        showPreview(extra);
    }

    public void setFilter(FilterOption filter) {
        selectionController.setFilter(filter);
    }

    public void setNavigator(AppNavigator navigator) {
        this.navigator = navigator;
    }

    public void setDate(int year, int month, int day) {
        // Calendar.MONTH is zero-based, so callers pass 0 for January. The date reaches the
        // petition only after setTime calls showScheduledDate.
        if (scheduledDate == null) {
            scheduledDate = Calendar.getInstance();
        }
        scheduledDate.set(Calendar.YEAR, year);
        scheduledDate.set(Calendar.MONTH, month);
        scheduledDate.set(Calendar.DAY_OF_MONTH, day);
        view.showTimePicker();
    }

    public void setHeaderInfo(HeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void setTime(int hour, int minute) {
        if (scheduledDate == null) {
            scheduledDate = Calendar.getInstance();
        }
        scheduledDate.set(Calendar.HOUR_OF_DAY, hour);
        scheduledDate.set(Calendar.MINUTE, minute);
        showScheduledDate(scheduledDate);
    }

    public void saveTutorialPreference(boolean enabled) {
        // The stored value is the inverse of the flag passed in. Both outcomes are ignored.
        tutorialPreferenceRepository.save(!enabled, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {}

            @Override
            public void onError(AppError error) {}
        });
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void openPetitions() {
        if (episode == null) {
            navigator.openPatientPetitions(patient, serviceId, headerInfo, petition.getRequesterId(), petitionId,
                    returnDestination, hospitalConfig);
        } else {
            ArrayList itemIds = new ArrayList<>();
            if (!CollectionUtils.isEmptyList(petition.getItems())) {
                try {
                    // A failure while collecting ids is ignored, so only the ids gathered before
                    // it are passed on.
                    indexedIterator.forEachIndexed(petition.getItems(),
                            (index, item) -> itemIds.add(((CartItem) item).getId()));
                } catch (DataSourceException ignored) {}
            }
            navigator.openEpisodePetitions(patient, episode, headerInfo, petition.getRequesterId(), petitionId,
                    returnDestination, itemIds, hospitalConfig, accessMode);
        }
    }

    public void setAccessMode(AccessMode accessMode) {
        this.accessMode = accessMode;
    }

    public void setSearchListener(SearchDialog.Listener searchListener) {
        this.searchListener = searchListener;
    }

    public void setReturnDestination(ReturnDestination returnDestination) {
        this.returnDestination = returnDestination;
    }

    public void openDatePicker() {
        // selectedSchedule must already be set by applySchedule. The schedule's own date is passed
        // as the picker's lower bound.
        if (selectedSchedule.isDateSelectable()) {
            if (scheduledDate == null) {
                scheduledDate = getScheduleDate(selectedSchedule);
            }
            view.showDatePicker(scheduledDate, selectedSchedule.getDate());
        }
    }

    public void setTransferRequired(boolean required) {
        petition.setTransferRequired(required);
        view.setTransferChecked(required);
        loadTransferDestinations(required);
    }

    public void clearDiagnosis() {
        view.setDiagnosisText("");
    }

    public void setRequestParams(String origin, String source, String reference) {
        requestOrigin = origin;
        requestSource = source;
        requestReference = reference;
    }

    public void showHelp() {
        view.showHelp();
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void submit() {
        // With no items, an embedded flow just finishes and a standalone flow does nothing.
        if (itemCount == 0) {
            if (accessMode.isEmbedded()) {
                finishFlow();
            }
            return;
        }
        // Must match the visibility rule in updateOptionsVisibility, so validation checks exactly
        // the options the user can see.
        boolean optionsVisible = !professional.hasRestrictions() && selectionController.getSelectedCount() > 0;
        validationRunner.validate(questions, petition, notificationConfig, transferDestination, optionsVisible,
                (valid, errors, invalidFields) -> onValidated(valid, errors, invalidFields));
    }

    @Override
    public List getItemPermissions(CartItem item) {
        try {
            return itemPermissionsLoader.load(item);
        } catch (DataSourceException e) {
            e.printStackTrace();
            // Fallback when permissions cannot be loaded: two FALSE flags, so callers reading
            // entry 0 or 1 see everything denied.
            Boolean[] flags = new Boolean[2];
            flags[1] = flags[0] = Boolean.FALSE;
            return Arrays.asList(flags);
        }
    }

    public Episode getEpisode() {
        return episode;
    }

    public void setExtraItems(ArrayList extraItems) {
        this.extraItems = extraItems;
    }

    public void checkTutorial() {
        tutorialStatusRepository.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                if (show) {
                    view.showTutorial();
                } else {
                    view.hideTutorial();
                }
            }

            @Override
            public void onError(AppError error) {
                // If the status cannot be read, the tutorial is shown.
                view.showTutorial();
            }
        });
    }

    @Override
    public void onItemClicked(CartItem item) {}

    public Professional getProfessional() {
        return professional;
    }

    public void setPetitionId(String petitionId) {
        this.petitionId = petitionId;
    }

    public void copyEpisodeDiagnosis() {
        if (episode != null) {
            view.setDiagnosisText(episode.getDiagnosis());
        }
    }

    @Override
    public void onClosed() {}

    public Patient getPatient() {
        return patient;
    }

    public void applySchedule(ScheduleOption selectedSchedule, boolean force) {
        this.selectedSchedule = selectedSchedule;
        petition.setScheduleCode(selectedSchedule.getCode());
        // force=false keeps a date the petition already has. A user-selected schedule forces the
        // schedule's own date, or clears the date when that is null.
        if (force || petition.getScheduledDate() == null) {
            showScheduledDate(scheduledDate = getScheduleDate(selectedSchedule));
        }
    }

    public void expandSelection() {
        selectionController.expand();
    }

    @Override
    public void removeItem(CartItem item) {
        // Marked changed before the removal call, so back navigation returns a result even if
        // removal fails.
        cartChanged = true;
        screen.getActions().showLoading();
        cartItemRemover.remove(item, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                view.removeItem(item.getId());
                refreshAfterChange();
            }

            @Override
            public void onError(AppError error) {
                screen.getActions().hideLoading();
            }
        });
    }

    public void loadQuestions(boolean withOptions) {
        screen.getActions().showLoading();
        questionsLoader.load(professional, patient.getRecordNumber(), episode.getServiceId(), unit, hospitalConfig,
                withOptions, accessMode, new QuestionsLoader.Callback() {
            private void retry(boolean reloadOptions) {
                loadQuestions(reloadOptions);
            }

            @Override
            public void onError(AppError error) {
                errorRetryHandler.handle(accessMode.isEmbedded(), error, () -> retry(withOptions));
            }

            @Override
            public void onLoaded(List questionList, List primary, List secondary, Integer primaryIndex,
                    Integer secondaryIndex, CatalogItem catalogItem) {
                if (withOptions) {
                    primaryOptions = primary;
                    secondaryOptions = secondary;
                    primarySelection = primaryIndex;
                    secondarySelection = secondaryIndex;
                    defaultCatalogItem = catalogItem;
                }
                // Reloading without options keeps whatever options the user already sees.
                // Reloading with options replaces the cached lists and lets
                // updateOptionsVisibility redraw them.
                keepCurrentOptions = !withOptions;
                questions = questionList;
                petition.setQuestions(questionList);
                view.showQuestions(questionList);
                updateOptionsVisibility();
                screen.getActions().hideLoading();
            }
        });
    }

    public void setHospitalConfig(HospitalConfig hospitalConfig) {
        this.hospitalConfig = hospitalConfig;
    }

    public void start(EditMode mode) {
        // The observer is registered before loading so episode-state changes are not missed. The
        // header must exist before the toolbar uses it, and the loaders must be chosen before
        // loadForm.
        screen.getActions().showLoading();
        observeEpisodeState();
        ensureHeaderInfo();
        view.setToolbar(headerInfo.getTitle(), headerInfo.getSubtitle());
        selectLoaders(petitionId, mode);
        showSubmitButton(petitionId);
        loadForm();
    }

    @Override
    public void setNotifyMe(boolean enabled) {
        notificationConfig.setNotifyMe(enabled);
    }

    public String getAnswerValue(String questionCode) {
        if (!CollectionUtils.isEmptyList(petition.getAnswers())) {
            Answer answer = (Answer) Lists.find(petition.getAnswers(),
                    given -> ((Answer) given).getQuestionCode().equals(questionCode));
            if (answer != null) {
                return answer.getValue();
            }
        }
        return null;
    }

    public void setScreen(ScreenHost screen) {
        this.screen = screen;
    }

    public void detachView() {
        view = null;
    }

    @Override
    public Petition getPetition() {
        return petition;
    }

    @Override
    public void refreshSelectedItem() {
        CartItem item = selectionController.getCurrentItem();
        view.refreshItem(petition.getItems().indexOf(item), item);
    }

    public String getAnswerForField(String fieldName) {
        Iterator iterator = questions.iterator();
        FormQuestion match = null;
        while (iterator.hasNext()) {
            FormQuestion question = (FormQuestion) iterator.next();
            if (question.getName().equals(fieldName)) {
                match = question;
                break;
            }
        }
        // Returns "" when no question has this name, but null when the question exists and has no
        // answer.
        return match != null ? getAnswerValue(match.getCode()) : "";
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onItemsChanged(List items) {
        updateItems(items);
        syncComment();
    }

    public List getAnswers(FormQuestion question) {
        return CollectionUtils.filterList(petition.getAnswers(),
                given -> ((Answer) given).getQuestionCode().equals(question.getCode()));
    }

    public void showPreview(String extra) {
        // Falls back to the episode's requester and service when the petition has none.
        String requesterId = StringUtils.isEmpty(petition.getRequesterId()) ? episode.getRequesterId()
                : petition.getRequesterId();
        String service = StringUtils.isEmpty(petition.getServiceId()) ? episode.getServiceId()
                : petition.getServiceId();
        view.showPreview(patient, requesterId, service, headerInfo, sourceId, petition,
                (ArrayList) petition.getItems(), accessMode, extra);
    }

    @Override
    public void onValueRemoved(SelectableValue value) {
        // Removes every answer with this value, across all questions, not only one question.
        (petition.getAnswers()).removeIf(given -> ((Answer) given).getValue().equals(value.getValue(resources)));
    }

    public void showTransferRequired() {
        view.setTransferChecked(petition.isTransferRequired());
    }

    @Override
    public void onItemToggled(CartItem item) {
        // Marks the cart changed and shows loading before any branch.
        cartChanged = true;
        screen.getActions().showLoading();
        int selected = selectionController.getSelectedCount();
        boolean atLimit = selectionController.isAtLimit(item, selected);
        // Read as (restricted && selected >= 2) || atLimit. Example: with 2 items already
        // selected, toggling a restricted item removes it again and shows the limit warning
        // instead of adding it.
        if (item.isRestrictedFor(professional) && selected >= 2 || atLimit) {
            removeItem(item);
            view.showLimitWarning(atLimit);
        } else if (item.isGroup() && accessMode.isEmbedded()) {
            selectionController.openGroup(item);
        } else {
            // A restricted item becomes primary only when nothing is selected yet. With exactly
            // one already selected, the options shown for that first item are kept rather than
            // reloaded.
            if (item.isRestrictedFor(professional)) {
                item.setPrimary(selected == 0);
                keepCurrentOptions = selected == 1;
            }
            resolveAndAddItem(item);
        }
    }

    @Override
    public void syncComment() {
        String comment = selectionController.getComment();
        // An empty comment from the controller never overwrites the petition's comment.
        if (!StringUtils.isEmpty(comment)) {
            petition.setComment(comment);
        }
        showDiagnosis(petition);
    }

    public Boolean isAnswerSelected(String questionCode, String value) {
        if (!CollectionUtils.isEmptyList(petition.getAnswers())) {
            Answer answer = (Answer) Lists.find(petition.getAnswers(),
                    given -> ((Answer) given).getQuestionCode().equals(questionCode)
                            && ((Answer) given).getValue().equals(value));
            if (answer != null) {
                // Because the match already requires an equal value, this returns TRUE or null and
                // never FALSE. Callers must treat null as not selected.
                return answer.getValue().equals(value);
            }
        }
        return null;
    }

    public void loadTransferDestinations(boolean required) {
        if (!required) {
            clearTransfer();
        } else {
            screen.getActions().showLoading();
            transferDestinationsLoader.load(patient, petition, new TransferDestinationsLoader.Callback() {
                @Override
                public void onError() {
                    screen.getActions().hideLoading();
                    // The transfer box is unchecked again when destinations cannot be loaded.
                    screen.getActions().showMessage(resources.getString(2131952902), false);
                    view.uncheckTransfer();
                }

                @Override
                public void onLoaded(List destinations, TransferDestination selected) {
                    view.showTransferDestinations(destinations);
                    // With no destinations or no preselected one, the transfer units are reset to
                    // an empty list.
                    if (!CollectionUtils.isEmptyList(destinations) && selected != null) {
                        view.selectTransferDestination(destinations.indexOf(selected));
                    } else {
                        clearTransferUnits();
                    }
                    screen.getActions().hideLoading();
                }
            });
        }
    }

    @Override
    public void onRecipientsChanged(List recipients) {
        notificationConfig.setNotifyMeRecipients(recipients);
    }

    public boolean isEmbedded() {
        return accessMode.isEmbedded();
    }

    @Override
    public void clearCart() {
        cartChanged = true;
        screen.getActions().showLoading();
        cartClearer.clear(new CartClearer.Callback() {
            @Override
            public void onCleared(List removed) {
                // Pending items are added to the removed list so their rows disappear from the
                // view too. The callback's list is modified in place.
                List pending = CollectionUtils.filterList(petition.getItems(), given -> given instanceof PendingItem);
                if (!CollectionUtils.isEmptyList(pending)) {
                    removed.addAll(pending);
                }
                for (CartItem item : (List<CartItem>) removed) {
                    view.removeItem(item.getId());
                }
                refreshAfterChange();
                updateMoreButton();
            }
        });
    }

    @Override
    public CareUnit getUnit() {
        return unit;
    }

    public void refreshFinalizePermission() {
        checkFinalizePermission();
    }

    public void dismissTutorial() {
        view.dismissTutorialOverlay();
        view.hideTutorial();
    }

    /**
     * Reloads questions without options so the user's current option choices stay.
     */
    public void refreshAfterChange() {
        reloadItemCount();
        loadQuestions(false);
    }

    public void selectFilter(FilterOption filter) {
        petition.setFilterId(filter == null ? null : filter.getId());
    }

    public void updateItems(List items) {
        // Items are filtered before being stored, so the petition and the controller receive the
        // same reduced list.
        removeForbiddenItems(items);
        petition.setItems(items);
        selectionController.setItems(items);
        refreshItemCount(petition);
    }

    public void selectCategory(Category category) {
        petition.setCategoryId(category == null ? null : category.getCode());
        if (category == null) {
            applySecondaryCatalogItem(null);
        } else {
            screen.getActions().showLoading();
            catalogSearch.search(professional, new CatalogQuery(null, hospitalConfig.getCenterCode(), null,
                    Collections.singletonList(new FilterOption(category.getCode(), category.getName())),
                    unit.getCatalogCode()), null, new CatalogSearch.Callback() {
                @Override
                public void onResults(List results) {
                    // Picks the unit's default catalog item from the category results, or null if
                    // it is absent. An error is handled as an empty result, which clears the
                    // secondary item and hides loading.
                    CatalogItem item = (CatalogItem) CollectionUtils.findFirstMatch(results,
                            given -> ((CatalogItem) given).getId().equals(unit.getDefaultCatalogItemId()));
                    applySecondaryCatalogItem(item);
                    screen.getActions().hideLoading();
                }

                @Override
                public void onError(AppError error) {
                    onResults(new ArrayList<>());
                }
            });
        }
    }

    public void replaceAnswers(List answers, String questionCode) {
        (petition.getAnswers()).removeIf(given -> ((Answer) given).getQuestionCode().equals(questionCode));
        petition.getAnswers().addAll(answers);
        view.showAnswers(answers, questionCode);
    }

    public interface View extends BaseView, CartSelectionController.View {
        void showAnswers(List answers, String questionCode);

        void showSecondaryOptions(List options, Integer selection);

        void setHighlightColor(int color);

        void close();

        void closeWithResult();

        void showDiagnosis(Petition petition);

        void setFieldErrors(Map errors);

        void setDiagnosisText(String text);

        void setOptionsVisible(boolean visible);

        void showItemsPreview(List items);

        void setPrimaryCatalogText(String text);

        void showScheduleOptions(List options);

        void uncheckTransfer();

        void showEpisodeStateError();

        void showDatePicker(Calendar date, Calendar minDate);

        void showHelp();

        void showPreview(Patient patient, String requesterId, String serviceId, HeaderInfo headerInfo,
                String sourceId, Petition petition, ArrayList items, AccessMode accessMode, String extra);

        void showValidationErrors(List invalidFields, Map errors);

        void showSecondaryCatalogResults(List results);

        void markDiagnosisFromEpisode();

        void showNotifyMeOption();

        void showTransferDestinations(List destinations);

        void selectTransferDestination(int position);

        void showQuestions(List questions);

        String getSecondarySearchCode();

        void scrollToErrors();

        void showForm();

        void showSaveButton();

        void showMoreButton();

        void setItemCount(int count);

        void refreshItem(int position, CartItem item);

        void showLimitWarning(boolean atLimit);

        Map getFieldViews();

        void setHospitalLabel(String label);

        void dismissTutorialOverlay();

        void selectTransferUnit(int position);

        void enableNotifyMeOption();

        void showHeader(Professional professional, Patient patient, Episode episode, CareUnit unit);

        void showConfirmationDialog(Patient patient, Episode episode, HospitalConfig hospitalConfig,
                TransferDestination transferDestination, TransferUnit transferUnit, Petition petition,
                NotificationConfig notificationConfig, List pending, List duplicated);

        void setSecondaryCatalogText(String text);

        void hideNotificationOptions();

        void setSubmitEnabled(boolean enabled);

        void selectScheduleOption(ScheduleOption option, List options, boolean fixed);

        void showTutorial();

        void setTransferChecked(boolean checked);

        void showPrimaryCatalogResults(List results);

        void showPrimaryOptions(List options, Integer selection);

        void showWarnings(List warnings);

        void showPartialSubmitResult(int count);

        void showTransferUnits(List units);

        void discardChanges();

        void setItemsVisible(boolean visible);

        void enableNotifyResponsibleOption();

        void showCreateButton();

        void showNotifyResponsibleOption();

        void setDateText(String text, boolean hasTime);

        void removeItem(String itemId);

        void hideMoreButton();

        void addItem(CartItem item);

        void hideTutorial();

        void showSubmitSuccess(int count);

        void showTimePicker();
    }

    /**
     * Matches answers to the same question with the same value.
     */
    private static class SameAnswerPredicate implements Condition {
        final Answer answer;

        @Override
        public boolean test(Object o) {
            return matches((Answer) o);
        }

        public boolean matches(Answer other) {
            return other.getQuestionCode().equals(answer.getQuestionCode())
                    && other.getValue().equals(answer.getValue());
        }

        private SameAnswerPredicate(Answer answer) {
            this.answer = answer;
        }
    }

    public enum NotificationMode {
        NOTIFY_ME {
            @Override
            public void showSelected(NotificationConfig config, View view) {
                view.showNotifyMeOption();
            }

            @Override
            public void enableOptions(View view) {
                view.enableNotifyMeOption();
            }
        },
        NOTIFY_RESPONSIBLE_DOCTOR {
            @Override
            public void showSelected(NotificationConfig config, View view) {
                view.showNotifyResponsibleOption();
            }

            @Override
            public void enableOptions(View view) {
                view.enableNotifyResponsibleOption();
            }
        },
        NOTIFY_BOTH {
            @Override
            public void showSelected(NotificationConfig config, View view) {
                // Shows only the options currently turned on in the config.
                if (config.isNotifyMe()) {
                    view.showNotifyMeOption();
                }
                if (config.isNotifyResponsible()) {
                    view.showNotifyResponsibleOption();
                }
            }

            @Override
            public void enableOptions(View view) {
                view.enableNotifyMeOption();
                view.enableNotifyResponsibleOption();
            }
        };

        /**
         * Without the region's responsible-doctor feature, only NOTIFY_ME applies. With it, a
         * petition that already names a responsible doctor allows both options, and otherwise only
         * the responsible-doctor option.
         */
        public static NotificationMode from(Petition petition, HospitalConfig config) {
            return !HospitalFeatures.hasResponsibleDoctor(config.getRegionCode()) ? NOTIFY_ME
                    : !StringUtils.isEmpty(petition.getResponsibleDoctorId()) ? NOTIFY_BOTH
                    : NOTIFY_RESPONSIBLE_DOCTOR;
        }

        public abstract void showSelected(NotificationConfig config, View view);

        public abstract void enableOptions(View view);
    }

    public interface StepsView {
        void showSteps(List steps);
    }
}
