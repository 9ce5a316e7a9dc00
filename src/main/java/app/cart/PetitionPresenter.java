/*
 * Drives the new-petition screen. initialize stores the petition inputs, picks one of three submit
 * strategies, may warn, sizes the view, then submits once login completes. A successful submit
 * fills role, doctorSummary, status, summary, selection, pendingItems and currentStep, updates the
 * view, and only then wires CartSelectionController back to this presenter. Item events from that
 * controller dismiss, open, remove or reload items through injected loaders, and most end with
 * refreshStep, which reloads the step count asynchronously. All injected fields must be set,
 * usually through PresenterFieldSetters, before initialize is called.
 */
package app.cart;

import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.CountLoader;
import app.appointment.EntryUpdater;
import app.appointment.ExternalQueryLoader;
import app.appointment.ItemListLoader;
import app.appointment.ListReplacer;
import app.appointment.NodeRemover;
import app.appointment.PetitionDetailLoader;
import app.appointment.PetitionSync;
import app.appointment.PetitionSyncer;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.SectionLoader;
import app.login.AuthFlow;
import app.model3.Admission;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.PatientSummary;
import app.model3.SelectOption;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui2.ActivityDestination;
import app.usecase.ResultCallback;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PetitionPresenter implements ListActions, CartSelectionController.SelectionListener {
    FormField doctorSummary;
    PatientSummary selection;
    /**
     * Items from the last successful submit, which proceed hands to ListReplacer; null before
     * then.
     */
    List pendingItems;
    private String notes;
    Booking status;
    Encounter summary;
    private EntryMode rules;
    private ActivityDestination config;
    ResourceProvider context;
    EntryUpdater checker;
    SectionLoader filter;
    CountLoader dispatcher;
    PetitionDetailLoader createStrategy;
    ExternalQueryLoader editStrategy;
    PetitionSyncer viewStrategy;
    ChildrenFetcher2 mapper;
    ChildrenFetcher listener;
    NodeRemover router;
    ListReplacer loader;
    CartSelectionController navigator;
    SyncCallbacks repository;
    ItemListLoader store;
    /**
     * Chosen once by chooseStrategy during initialize and used only by fetchPetitions.
     */
    private PetitionSync submitter;
    PresenterView view;
    private String reason;
    private String title;
    private Dimensions category;
    AuthFlow host;
    /**
     * Set by the submit result and by each CountLoader reply; confirmChange, submitEdit and
     * proceed branch on its value.
     */
    int currentStep;
    Worker role;
    private String petitionName;
    private String petitionDescription;
    private String petitionCode;
    private ArrayList attachments;

    /**
     * Package-private; built through PetitionPresenterFactory, which sets no fields.
     */
    PetitionPresenter() {
    }

    private void updateSelection() {
        // Only skipped when initialize was given a null view.
        if (this.view == null) {
            return;
        }
        // category must be non-null here, or getWidth throws.
        this.view.applyColors(this.category.getWidth(), this.category.getHeight());
    }

    private void checkInput(String code) {
        // Warns for any non-empty code, and for an empty one only when
        // rules.isArtificialIntelligence() is true; an empty code outside that mode shows nothing.
        if (!StringUtils.isEmpty(code)) {
            this.view.showWarning();
        } else if (this.rules.isArtificialIntelligence()) {
            this.view.showWarning();
        }
    }

    private void sendWithRetry(TreatmentItem treatmentItem) {
        // Only FormGroup items first go through ChildrenFetcher with a one-episode Admission, and
        // the fetched item, not the original, is then submitted; other items are submitted
        // directly.
        if (treatmentItem instanceof FormGroup) {
            this.host.getView().showProgress();
            Admission admission = new Admission();
            admission.setCode(this.title);
            admission.setPlace(this.doctorSummary);
            // selection must be set by now; its surname becomes the admission reference.
            admission.setReference(this.selection.getSurname());
            admission.setEpisodes(Collections.singletonList(treatmentItem));
            admission.setWorker(this.role);
            this.listener.fetch(admission, new ResultCallback() {
                public void onItemDone(TreatmentItem treatmentItem2) {
                    PetitionPresenter.this.submitPetition(treatmentItem2);
                }

                @Override // app.usecase.ResultCallback
                public void onError(ErrorInfo typedValue2) {
                    PetitionPresenter.this.view.hideLoading();
                    PetitionPresenter.this.host.getLoginPresenter().handleError(typedValue2, false);
                }

                @Override // app.usecase.ResultCallback
                public void onSuccess(Object obj) {
                    onItemDone((TreatmentItem) obj);
                }
            });
        } else {
            submitPetition(treatmentItem);
        }
    }

    final void bindFormCallbacks() {
        // Reads role, doctorSummary, selection and title, so it runs only after the submit result
        // has set them; the listener is registered last.
        this.navigator.setSession(this.role);
        this.navigator.setFilter(this.doctorSummary);
        this.navigator.setCartInfo(this.selection);
        this.navigator.setSearchText(this.title);
        this.navigator.setCallback(this.view);
        this.navigator.loadMessages();
        this.navigator.setListener(this);
    }

    private void chooseStrategy(String code, EntryMode entryMode) {
        // That mode takes precedence over the code: it uses editStrategy; otherwise an empty code
        // uses viewStrategy and a code such as "P1" uses createStrategy.
        if (entryMode.isArtificialIntelligence()) {
            this.submitter = this.editStrategy;
        } else if (StringUtils.isEmpty(code)) {
            this.submitter = this.viewStrategy;
        } else {
            this.submitter = this.createStrategy;
        }
    }

    private void fetchPetitions() {
        this.submitter.submit(this.petitionName, this.petitionDescription, this.reason, this.title, this.selection, this.petitionCode, this.notes, new PetitionSync.SyncCallback() {
            @Override // app.appointment.PetitionSync.SyncCallback
            public void onError(ErrorInfo typedValue2) {
                // Unlike the item callbacks, a submit failure passes true as the last flag,
                // together with a fixed error message.
                PetitionPresenter.this.host.getLoginPresenter().handleErrorWithMessage(typedValue2, PetitionPresenter.this.context.getString(R.string.submit_petition_error), true);
            }

            @Override // app.appointment.PetitionSync.SyncCallback
            public void onSuccess(AdmissionWithUnit admissionWithUnit, List list, int i, List list2, PatientSummary patientSummary) {
                // Fields are assigned before any view call because showSummary, showDetails and
                // bindFormCallbacks read them.
                PetitionPresenter.this.role = admissionWithUnit.getWorker();
                PetitionPresenter.this.doctorSummary = admissionWithUnit.getUnit();
                PetitionPresenter.this.status = admissionWithUnit.getBooking();
                PetitionPresenter.this.summary = admissionWithUnit.getAppointment();
                PetitionPresenter.this.selection = patientSummary;
                PetitionPresenter.this.pendingItems = list;
                PetitionPresenter petitionPresenter = PetitionPresenter.this;
                petitionPresenter.currentStep = i;
                petitionPresenter.view.showStep(PetitionPresenter.this.currentStep);
                PetitionPresenter.this.view.showSummary(PetitionPresenter.this.doctorSummary, admissionWithUnit.getBooking(), admissionWithUnit.getAppointment());
                PetitionPresenter.this.view.showDetails(admissionWithUnit.getUnit(), admissionWithUnit.getBooking(), admissionWithUnit.getAppointment(), PetitionPresenter.this.role);
                PetitionPresenter.this.view.showDialog(null, true);
                PetitionPresenter.this.applyItems(list2, patientSummary);
                PetitionPresenter.this.bindFormCallbacks();
            }
        });
    }

    private void applyStep(int i) {
        this.currentStep = i;
        this.view.showStep(this.currentStep);
    }

    private void startLoad() {
        // Progress appears at once; the submit itself waits until runAfterLogin invokes the
        // lambda.
        this.host.getView().showProgress();
        this.host.runAfterLogin(() -> {
            PetitionPresenter.this.fetchPetitions();
        });
    }

    private void removeItem(TreatmentItem treatmentItem) {
        this.router.remove(treatmentItem, new ResultCallback() {
            public void onDone(Void result) {
                // Runs only after the removal succeeds: the item's message is dropped by id, then
                // the step count is refreshed.
                PetitionPresenter.this.navigator.removeMessage(treatmentItem.getId());
                PetitionPresenter.this.refreshStep();
                PetitionPresenter.this.view.hideLoading();
            }

            @Override // app.usecase.ResultCallback
            public void onError(ErrorInfo typedValue2) {
                PetitionPresenter.this.view.hideLoading();
                PetitionPresenter.this.host.getLoginPresenter().handleError(typedValue2, false);
            }

            @Override // app.usecase.ResultCallback
            public void onSuccess(Object obj) {
                onDone((Void) obj);
            }
        });
    }

    private void submitPetition(TreatmentItem treatmentItem) {
        this.filter.loadCenter(treatmentItem, new ResultCallback() {
            public void onDone(Void result) {
                // finishAction refreshes the count and hides both the view's loading state and the
                // host's progress.
                PetitionPresenter.this.finishAction();
            }

            @Override // app.usecase.ResultCallback
            public void onError(ErrorInfo typedValue2) {
                // Failure hides the same two indicators as success, then reports the error with
                // false as the flag.
                PetitionPresenter.this.view.hideLoading();
                PetitionPresenter.this.host.getView().hideProgress();
                PetitionPresenter.this.host.getLoginPresenter().handleError(typedValue2, false);
            }

            @Override // app.usecase.ResultCallback
            public void onSuccess(Object obj) {
                onDone((Void) obj);
            }
        });
    }

    final void applyItems(List list, PatientSummary patientSummary) {
        // Overwrites selection as well as showing the list.
        this.selection = patientSummary;
        this.view.showFilteredList(list, patientSummary);
    }

    private void refreshStep() {
        // Asynchronous: currentStep changes only when onCountLoaded fires, so code right after
        // this call still sees the old value.
        this.dispatcher.load(new CountLoader.CountCallback() {
            @Override // app.appointment.CountLoader.CountCallback
            public final void onCountLoaded(int i) {
                PetitionPresenter.this.applyStep(i);
            }
        });
    }

    private void finishAction() {
        // Both indicators are hidden straight away, before the new count arrives.
        refreshStep();
        this.view.hideLoading();
        this.host.getView().hideProgress();
    }

    public FormField getDoctorSummary() {
        return this.doctorSummary;
    }

    public Encounter getSummary() {
        return this.summary;
    }

    public Booking getStatus() {
        return this.status;
    }

    public PatientSummary getSelection() {
        return this.selection;
    }

    public void cancelRequest() {
        this.navigator.notifyListener();
    }

    public void refreshView() {
        refreshStep();
        this.view.hideLoading();
    }

    /**
     * Also the end point of proceed on every path that does not show loading.
     */
    public void finishFlow() {
        this.navigator.scheduleError();
    }

    public void onRetry() {
        this.navigator.submitSelection();
    }

    public void setSelection(PatientSummary patientSummary) {
        this.selection = patientSummary;
    }

    public void applyOption(SelectOption selectOption) {
        this.navigator.setSelectedItem(selectOption);
    }

    public void confirmChange(PatientSummary patientSummary, CreatePetitionActivity.ItemActionListener changeListener) {
        // Compares references, not equals(). Passing the same instance triggers neither callback.
        // A different instance applies at once at step 0 and asks for confirmation at any other step.
        if (patientSummary != this.selection) {
            if (this.currentStep == 0) {
                changeListener.onConfirmed();
            } else {
                changeListener.showConfirmation();
            }
        }
    }

    @Override
    public List getChildren(TreatmentItem treatmentItem) {
        // On DataSourceException the trace is printed and a fixed-size list of three Boolean false
        // values is returned in place of children.
        try {
            return this.mapper.loadChildren(treatmentItem);
        } catch (DataSourceException e) {
            e.printStackTrace();
            return Arrays.asList(false, false, false);
        }
    }

    public void submitEdit() {
        // No-op at step 0. In the isArtificialIntelligence mode an error is shown and nothing is
        // sent.
        if (this.currentStep == 0) {
            return;
        }
        if (this.rules.isArtificialIntelligence()) {
            this.host.getView().showError(this.context.getString(R.string.edit_not_allowed));
            return;
        }
        this.navigator.reloadSelection();
        SyncCallbacks syncCallbacks = this.repository;
        String petitionName = this.petitionName;
        String petitionDescription = this.petitionDescription;
        String reason = this.reason;
        String title = this.title;
        String surname = this.selection.getSurname();
        String petitionCode = this.petitionCode;
        // The isArtificialIntelligence case has already returned, so the edit mode is null exactly
        // when the code is empty: "" gives null, "P1" gives SECOND_EDIT.
        syncCallbacks.onBatchCompleted(petitionName, petitionDescription, reason, title, surname, petitionCode, this.category, this.attachments, StringUtils.isEmpty(petitionCode) && !this.rules.isArtificialIntelligence() ? null : EditMode.SECOND_EDIT, this.config, this.selection, this.rules);
    }

    @Override
    public void onItemOpened(TreatmentItem treatmentItem) {
        // Progress is hidden on success; on error the login presenter gets a fixed message and
        // false as the flag.
        this.host.getView().showProgress();
        this.checker.updateEntry(this.role, this.doctorSummary, treatmentItem, new ResultCallback() {
            public void onDone(Void result) {
                PetitionPresenter.this.host.getView().hideProgress();
            }

            @Override // app.usecase.ResultCallback
            public void onError(ErrorInfo typedValue2) {
                PetitionPresenter.this.host.getLoginPresenter().handleErrorWithMessage(typedValue2, PetitionPresenter.this.context.getString(R.string.submit_petition_error), false);
            }

            @Override // app.usecase.ResultCallback
            public void onSuccess(Object obj) {
                onDone((Void) obj);
            }
        });
    }

    public void proceed() {
        // Empty code outside the isArtificialIntelligence mode: a step above 0 shows loading and
        // step 0 ends the flow. Otherwise pendingItems are replaced first, and finishFlow runs
        // whether that succeeds or fails.
        if (StringUtils.isEmpty(this.petitionCode) && !this.rules.isArtificialIntelligence()) {
            if (this.currentStep > 0) {
                this.view.showLoading();
            } else {
                finishFlow();
            }
        } else {
            this.loader.replaceList(this.pendingItems, new ResultCallback() {
                public void onDone(Void result) {
                    PetitionPresenter.this.finishFlow();
                }

                @Override // app.usecase.ResultCallback
                public void onError(ErrorInfo typedValue2) {
                    PetitionPresenter.this.finishFlow();
                }

                @Override // app.usecase.ResultCallback
                public void onSuccess(Object obj) {
                    onDone((Void) obj);
                }
            });
        }
    }

    @Override
    public void onCancel() {
        // Cancelling only refreshes the count and hides loading.
        refreshView();
    }

    public void showEmpty() {
        this.view.showError(null);
    }

    @Override
    public void onItemExpanded(TreatmentItem treatmentItem) {
        removeItem(treatmentItem);
    }

    public void displayAttachments(ArrayList arrayList) {
        this.view.showAttachments(arrayList);
    }

    public void clearAttachments() {
        this.view.showAttachments(null);
    }

    @Override
    public void hideLoading() {
        this.view.hideLoading();
    }

    @Override
    public void onListLoaded(List list) {
        // The loaded list is ignored; only the count and the indicators are refreshed.
        finishAction();
    }

    public void showResults(ArrayList arrayList) {
        this.view.showResults(arrayList);
    }

    public void clearError() {
        this.view.showDialog(null, false);
    }

    @Override
    public void onItemDismissed(TreatmentItem treatmentItem) {
        // The count is read once, before any removal, and drives every branch below.
        int countItems = this.navigator.countItems();
        // Blocked with at least two items: the item is removed and the view advances, and nothing
        // is sent.
        if (treatmentItem.isBlockedBy(this.doctorSummary) && countItems >= 2) {
            removeItem(treatmentItem);
            this.view.showNextStep();
            return;
        }
        this.view.completeLoading();
        // Synced items are only selected in the controller, not sent.
        if (treatmentItem.isSynced()) {
            this.navigator.selectItem(treatmentItem);
            return;
        }
        if (treatmentItem.isBlockedBy(this.doctorSummary)) {
            // Reached only with 0 or 1 items; the item is locked only when the count is 0, so a
            // count of 1 leaves it unlocked.
            treatmentItem.setLocked(countItems == 0);
        }
        sendWithRetry(treatmentItem);
    }

    public void initialize(String petitionName, String petitionDescription, String reason, String title, Dimensions dimensions, String notes, String petitionCode, ArrayList arrayList, AuthFlow authFlow, PatientSummary patientSummary, ActivityDestination activityDestination, EntryMode entryMode, PresenterView presenterView) {
        this.petitionName = petitionName;
        this.petitionDescription = petitionDescription;
        this.category = dimensions;
        this.title = title;
        this.reason = reason;
        this.petitionCode = petitionCode;
        this.notes = notes;
        this.attachments = arrayList;
        this.view = presenterView;
        this.host = authFlow;
        this.selection = patientSummary;
        this.rules = entryMode;
        this.config = activityDestination;
        // Fields are stored first because the steps below read them. entryMode must be non-null
        // because chooseStrategy calls it on every path, and startLoad runs last because the
        // submit reads all of them.
        chooseStrategy(petitionCode, entryMode);
        checkInput(petitionCode);
        updateSelection();
        startLoad();
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onRefresh() {
        this.store.load(new ItemListLoader.ItemListCallback() {
            @Override // app.appointment.ItemListLoader.ItemListCallback
            public void onItemsLoaded(List list) {
                // Loaded items are removed from the controller before the step count is refreshed.
                PetitionPresenter.this.navigator.removeItems(list);
                PetitionPresenter.this.refreshStep();
                PetitionPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(ErrorInfo typedValue2) {
                PetitionPresenter.this.view.hideLoading();
                PetitionPresenter.this.host.getLoginPresenter().handleError(typedValue2, false);
            }
        });
    }

    @Override
    public Worker getRole() {
        // Null until the first successful submit.
        return this.role;
    }
}
