/*
 * Drives the surgical checklist screen. init stores the ids and the screen, builds a FormPresenter
 * delegate and starts a load chain: loadSession gets the current user's Dimensions, falling back
 * to ThemeColors on error, then runAfterLogin triggers fetchDetails. Its LoadCallback fills the
 * package-private fields (session, header, config, stageLists, info, pendingItems, token) and
 * picks the first stage. Most form edits forward to the delegate, and those that change answers
 * then call refreshView, which asks the LookupLoader for fresh ChecklistProgress and redraws the
 * current stage's dialog. startOperation submits the answers through FormSubmitter, with a PIN
 * check on retry.
 */
package app.checklist;

import androidx.activity.result.ActivityResultLauncher;

import app.consultation.ScreenContext;

import app.events.FileManager;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.form.ConversionScheduler;
import app.form.FetchScheduler;
import app.form.FormDataLoader;
import app.form.FormSubmitter;
import app.form.LookupLoader;
import app.form.SurgeryChecklistLoader;

import app.login.ActionCallback;
import app.login.AuthFlowController;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicianReference;
import app.model3.ContactInfo;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.Question;
import app.model3.SelectOption;
import app.model3.StaffRole;
import app.model3.SurgeryEpisode;
import app.model3.ThemeColors;
import app.model3.ErrorInfo;
import app.model3.ActionResponse;
import app.model3.ChecklistProgress;

import app.records.DirectoryCleaner;

import app.sync3.RecordFetcher;

import app.pin.PinFlowController;

import app.ui2.ActivityDestination;

import app.ui4.PdfViewerNavigator;

import app.usecase.CurrentUserLoader;
import app.usecase.ResultCallback;

import app.util2.DataLoadCallback;

import app.form.adapter.BaseFieldView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import android.app.Dialog;

import java.util.List;
import java.util.Map;

public class ChecklistPresenter implements ChecklistView, SurgeryCheckListView, ScreenContext {

    private final FormSubmitter operations;
    private final PdfViewerNavigator clock;
    private final ConversionScheduler sessionStore;
    private final FormDataLoader formDataLoader;
    final ResourceProvider resources;
    private final FetchScheduler settings;
    private final FileManager tracker;
    private final DirectoryCleaner logger;
    /**
     * Set in init and cleared by detach; onChecklistChanged and onClinicianSaved test it for null,
     * other callers use it directly.
     */
    ChecklistScreen view;
    /**
     * The fields from session to header are package-private so LoadCallback, RefreshCallback and
     * ListCallback can read and write them; they stay null until LoadCallback.onLoaded runs.
     */
    FormField session;
    final AuthFlowController router;
    private final SurgeryChecklistLoader service;
    private final PinFlowController pinFlow;
    /**
     * Created in init, so every forwarding method needs init to have run.
     */
    FormPresenter delegate;
    /**
     * Raw map keyed by PageStep, filled by LoadCallback and read by stagesFor and refreshView.
     */
    Map stageLists;
    Patient config;
    private final LookupLoader provider;
    /**
     * Submit code from the last full load, passed to operations.submit.
     */
    String token;
    /**
     * Set in init: caseId from surgeryId, formId from patientId and formType from journeyId.
     */
    private String caseId;
    private String formId;
    private String formType;
    /**
     * Stage chosen by setStage or updateStage; onChecklistChanged reuses it when progress arrives.
     */
    private SurgeryCheckListFormActivity.PageStep currentStage;
    ContactInfo info;
    List pendingItems;
    Booking header;
    private SyncCallbacks navigator;
    private final RecordFetcher recordFetcher;
    private final CurrentUserLoader dataSource;

    public interface ChecklistScreen extends FormPresenter.FormView {
        void showMessage(String message);

        void showTitle(String title);

        void showNotice(String notice);

        void showDialog(FilingState state);

        void showLabel(String label);

        void showError(String message, String type);

        void showReady();

        void showStart();

        void showEnd();

        void showEmpty();

        void showItems(Booking item, Encounter form, List pendingItems);

        void showStages(Dimensions page1, Dimensions page2);

        void close();

        void markStage(SurgeryCheckListFormActivity.PageStep stage);

        void openStage(SurgeryCheckListFormActivity.PageStep stage);

        void resetView();
    }

    public ChecklistPresenter(AuthFlowController router,
                              CurrentUserLoader dataSource,
                              FormSubmitter operations,
                              SurgeryChecklistLoader service,
                              ResourceProvider resources,
                              PdfViewerNavigator clock,
                              RecordFetcher recordFetcher,
                              LookupLoader provider,
                              FormDataLoader formDataLoader,
                              PinFlowController pinFlow,
                              FetchScheduler settings,
                              ConversionScheduler sessionStore,
                              FileManager tracker,
                              DirectoryCleaner logger) {
        this.provider = provider;
        this.router = router;
        this.dataSource = dataSource;
        this.resources = resources;
        this.clock = clock;
        this.operations = operations;
        this.service = service;
        this.recordFetcher = recordFetcher;
        this.formDataLoader = formDataLoader;
        this.pinFlow = pinFlow;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.tracker = tracker;
        this.logger = logger;
    }

    /**
     * init passes formId and formType here, so the parameters named surgeryId and patientId carry
     * those two values. The chain continues either way: on success the width and height are copied
     * into a new Dimensions, and on failure a ThemeColors built from resources is used.
     */
    private void loadSession(String surgeryId, String patientId) {
        dataSource.loadCurrentUser(new ResultCallback<Dimensions>() {
            @Override
            public void onSuccess(Dimensions userProfile) {
                Dimensions page2 = new Dimensions(userProfile.getWidth(), userProfile.getHeight());
                loadLater(surgeryId, patientId, page2);
            }

            @Override
            public void onError(ErrorInfo apiError) {
                loadLater(surgeryId, patientId, new ThemeColors(resources));
            }
        });
    }

    private void loadLater(String surgeryId, String patientId, Dimensions page2) {
        ChecklistPresenter self = ChecklistPresenter.this;
        // The fetch is deferred until the router runs it after login; self is the presenter
        // captured for the lambda.
        router.runAfterLogin(() -> self.fetchDetails(surgeryId, patientId, page2));
    }

    /**
     * Loads with caseId plus the two values passed through, the same arguments reloadDetails reads
     * from fields; LoadCallback keeps page2 for showStages.
     */
    private void fetchDetails(String patientId, String patientId2, Dimensions page2) {
        router.getView().showLoading();
        service.loadChecklist(caseId, patientId, patientId2, new LoadCallback(ChecklistPresenter.this, page2));
    }


    /**
     * Skipped after detach, because refreshView's progress result arrives asynchronously and may
     * come after the screen is gone.
     */
    private void onChecklistChanged(ChecklistProgress newChecklistProgress) {
        if (view != null) {
            showStage(currentStage, newChecklistProgress);
        }
    }

    /**
     * Same request as fetchDetails, but RefreshCallback only updates pendingItems and the start or
     * end view.
     */
    private void reloadDetails() {
        router.getView().showLoading();
        service.loadChecklist(caseId, formId, formType, new RefreshCallback(ChecklistPresenter.this));
    }

    /**
     * Needs session and header from a full load; ListCallback shows the fetched list or an error.
     */
    private void submitData() {
        router.getView().showLoading();
        recordFetcher.fetch(session, header, header.getAppointment(), new ListCallback(ChecklistPresenter.this));
    }

    /**
     * A locked episode shows the end view, any other the start view; LoadCallback and
     * RefreshCallback both call this.
     */
    final void showPage(SurgeryEpisode item) {
        if (item.isLocked2()) {
            view.showEnd();
        } else {
            view.showStart();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        view.showLabel(message);
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void requestSignature(FormField session, String message, ActivityResultLauncher callback) {
        delegate.requestSignature(session, message, callback);
    }

    @Override
    public void markAsFiled(Question question) {
        delegate.markAsFiled(question);
        // Edits that change answers call refreshView afterwards so the stage dialog is recomputed;
        // addItemToSection, removeSection, saveNote and similar forwards do not.
        refreshView();
    }

    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void markAsUnfiled(Question question) {
        delegate.markAsUnfiled(question);
        refreshView();
    }

    @Override
    public List getSectionEntries(Question question) {
        // Returns null without consulting the delegate.
        return null;
    }

    @Override
    public ActionResponse findItemById(String itemId) {
        return delegate.findItemById(itemId);
    }

    @Override
    public List getAllItems() {
        return delegate.getAllItems();
    }

    @Override
    public void addEntry(Question question, SelectOption newItem) {
        delegate.addEntry(question, newItem);
        refreshView();
    }

    @Override
    public void addItemToSection(Question question, ActionResponse newItem) {
        delegate.addItemToSection(question, newItem);
    }

    @Override
    public void loadDocument(BaseFieldView view, ActivityResultLauncher callback) {
        delegate.loadDocument(view, callback);
    }

    public void goBack() {
        // With unsaved changes the screen is closed; otherwise navigator.onStart runs.
        if (delegate.isDirty()) {
            view.close();
        } else {
            navigator.onStart();
        }
    }

    @Override
    public void removeSection(Question question) {
        delegate.removeSection(question);
    }

    @Override
    public void saveNote(String itemId, String newComment) {
        delegate.saveNote(itemId, newComment);
    }

    @Override
    public void clearSelection() {
        delegate.clearSelection();
    }

    @Override
    public void setItemFlag(String itemId, boolean flag) {
        delegate.setItemFlag(itemId, flag);
    }

    public void resetAndNavigate() {
        view.resetView();
        navigator.onStart();
    }

    @Override
    public void removeItem(ActionResponse item) {
        delegate.removeItem(item);
    }

    public void onFinished() {
        navigator.onStop();
    }

    @Override
    public ActionResponse getFirstItem(Question question) {
        return delegate.getFirstItem(question);
    }

    public void saveAndExit() {
        // Resets the screen, then runs the same submission as startOperation.
        view.resetView();
        startOperation();
    }

    @Override
    public void searchItems(String searchValue, String questionId, ItemsCallback itemsOutput) {
    }

    public void retryFetch() {
        ChecklistPresenter self = ChecklistPresenter.this;
        // Re-fetches only after login, using caseId, formId and formType stored by init.
        router.runAfterLogin(() -> self.reloadDetails());
    }

    @Override
    public void updateEntry(Question question, SelectOption newItem) {
        delegate.updateEntry(question, newItem);
        refreshView();
    }

    /**
     * Unlike applyStage, the dialog is drawn by refreshView from freshly loaded progress rather
     * than from a progress value passed in.
     */
    public void setStage(SurgeryCheckListFormActivity.PageStep stage) {
        currentStage = stage;
        view.markStage(stage);
        refreshView();
        view.openStage(stage);
    }

    @Override
    public void setEditable(boolean isEditable) {
        delegate.setEditable(isEditable);
    }

    @Override
    public boolean isEntryValid(Question question, SelectOption newItem) {
        return delegate.isEntryValid(question, newItem);
    }

    private void refreshView() {
        // Progress comes back through the lambda; onChecklistChanged drops it if the screen was
        // detached in the meantime.
        provider.load(stageLists, delegate.getAnswers(), pendingItems, progress -> onChecklistChanged(progress));
    }

    private void showStage(SurgeryCheckListFormActivity.PageStep stage, ChecklistProgress newChecklistProgress) {
        // A null FilingState means this stage has no dialog to show, so the empty view is shown
        // instead.
        FilingState state = FilingState.fromPage(newChecklistProgress, stage);
        if (state != null) {
            view.showDialog(state);
        } else {
            view.showEmpty();
        }
    }

    public void startOperation() {
        // Needs a full load first: config, header, session and token come from LoadCallback, and
        // the appointment is cast to SurgeryEpisode for its locked flag. getFormConfig supplies
        // the code and name, which are the header's appointment.
        operations.submit(config, ((SurgeryEpisode) header.getAppointment()).isLocked2(), delegate.getAnswers(), EntryMode.MANUAL, session.getDescription(), formId,
                getFormConfig().getCode(), getFormConfig().getName(), token, new FormSubmitter.FormSubmitCallback() {
                    @Override
                    public void onClinicianSaved(ClinicianReference formItem) {
                        if (view != null) {
                            view.showReady();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo apiError) {
                        // Passes false here, while the loading paths pass true.
                        router.getLoginPresenter().handleError(apiError, false);
                    }

                    @Override
                    public void onMessageSaved(String errorMessage) {
                        router.getView().showMessage(errorMessage);
                    }

                    @Override
                    public void onNothingToValidate() {
                        // A submission with nothing to validate is reported with the
                        // missing-signature message.
                        router.getView().showMessage(resources.getString(R.string.error_form_submission_missing_signature));
                    }

                    @Override
                    public void onValidationError(String message) {
                        router.getView().showMessage(message);
                    }

                    @Override
                    public void hideProgress() {
                        router.getView().hideLoading();
                    }

                    @Override
                    public void showProgress() {
                        router.getView().showLoading();
                    }

                    @Override
                    public void onProceed() {
                    }

                    // Registers a PIN listener and asks for a check on the session description;
                    // only onAccept resubmits, via submitWithAttachments with the original
                    // callback, and the listener's onRetry does nothing.
                    @Override
                    public void onRetry(FormSubmitter.FormSubmitCallback callback) {
                        pinFlow.setListener(new ActionCallback() {
                            @Override
                            public void onRetry() {
                            }

                            @Override
                            public void onAccept() {
                                operations.submitWithAttachments(callback, header, header.getAppointment(), false, config, delegate.getAnswers(), null, null, EntryMode.MANUAL, ActivityDestination.SURGERY_PATIENT_VIEW, false);
                            }

                            @Override
                            public void hideProgress() {
                                router.getView().hideLoading();
                            }

                            @Override
                            public void showProgress() {
                                router.getView().showLoading();
                            }
                        });
                        pinFlow.requestPinCheck(session.getDescription());
                    }

                    @Override
                    public void onMissingItems(List errorCodes) {
                        // Any list of error codes shows the same duration-not-set message; the
                        // codes themselves are not displayed.
                        router.getView().showMessage(resources.getString(R.string.error_form_duration_not_set));
                    }
                });
    }

    private void applyStage(SurgeryCheckListFormActivity.PageStep stage, ChecklistProgress newChecklistProgress) {
        currentStage = stage;
        view.markStage(stage);
        showStage(stage, newChecklistProgress);
        view.openStage(stage);
    }

    /**
     * Picks the first stage whose anesthesia, nurse and surgeon pages are not all filled, where
     * any state other than NOT_FILED_IN counts as filled. For example, if all three entrance pages
     * are filled but the nurse start page is NOT_FILED_IN, the result is BEFORE_START_PAGE. If any
     * entrance page is unfilled it is BEFORE_ENTRANCE_PAGE, and if all six pages are filled it is
     * BEFORE_EXIT_PAGE. The exit pages are not checked.
     */
    final void updateStage(ChecklistProgress newChecklistProgress) {
        if (newChecklistProgress.get(ChecklistProgress.ChecklistPage.ANESTHESIA_BEFORE_ENTRANCE_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN
                && newChecklistProgress.get(ChecklistProgress.ChecklistPage.NURSE_BEFORE_ENTRANCE_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN
                && newChecklistProgress.get(ChecklistProgress.ChecklistPage.SURGEON_BEFORE_ENTRANCE_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN) {
            if (newChecklistProgress.get(ChecklistProgress.ChecklistPage.ANESTHESIA_BEFORE_START_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN
                    && newChecklistProgress.get(ChecklistProgress.ChecklistPage.NURSE_BEFORE_START_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN
                    && newChecklistProgress.get(ChecklistProgress.ChecklistPage.SURGEON_BEFORE_START_PAGE) != ChecklistProgress.FillState.NOT_FILED_IN) {
                applyStage(SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE, newChecklistProgress);
            } else {
                applyStage(SurgeryCheckListFormActivity.PageStep.BEFORE_START_PAGE, newChecklistProgress);
            }
        } else {
            applyStage(SurgeryCheckListFormActivity.PageStep.BEFORE_ENTRANCE_PAGE, newChecklistProgress);
        }
    }

    @Override
    public Booking getUserProfile() {
        return header;
    }

    /**
     * Must run before any other call: it sets the view and navigator, creates the delegate with
     * the same screen as its listener, then starts the load chain.
     */
    public void init(String surgeryId, String patientId, String journeyId, SyncCallbacks navigator, ChecklistScreen view, DataLoadCallback callback) {
        this.caseId = surgeryId;
        this.formId = patientId;
        this.formType = journeyId;
        this.view = view;
        this.navigator = navigator;

        delegate = new FormPresenter(resources, navigator, clock, callback, formDataLoader, settings, router, sessionStore,
                tracker, logger);
        delegate.setListener(view);

        // Passes formId and formType, which loadSession carries on into fetchDetails.
        loadSession(patientId, journeyId);
    }

    @Override
    public void setPatientId(String newPatientId) {
        delegate.setPatientId(newPatientId);
    }

    public void detach() {
        // Only the view reference is cleared; the delegate and loaded data stay.
        view = null;
    }

    @Override
    public boolean isOnline() {
        return delegate.isOnline();
    }

    @Override
    public SurgeryCheckListView getView() {
        return this;
    }

    @Override
    public void setSectionTitle(Question question, String newText) {
        delegate.setSectionTitle(question, newText);
        refreshView();
    }

    @Override
    public StaffRole getState() {
        // Derives the staff role from the email in the ContactInfo stored by LoadCallback, so a
        // full load must have completed.
        return StaffRole.fromTitle(info.getEmail());
    }

    @Override
    public void setSectionOptions(Question question, StatusListener listener) {
        delegate.setSectionOptions(question, listener);
    }

    @Override
    public boolean isSameForm(String formId, String formType) {
        // Compares formId with the header's display key; on a mismatch the screen shows an error
        // naming both values, tagged with formType, and false is returned.
        boolean isSameForm = header.getDisplayKey().equals(formId);
        if (!isSameForm) {
            view.showError(resources.getFormattedString(R.string.error_wrong_surgical_form, formId, header.getDisplayKey()), formType);
        }
        return isSameForm;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void refreshAll() {
        ChecklistPresenter self = ChecklistPresenter.this;
        // Runs submitData only after login; it fetches records for the current session and header.
        router.runAfterLogin(() -> self.submitData());
    }

    @Override
    public boolean isSignatureRequired() {
        return delegate.isSignatureRequired();
    }

    @Override
    public List stagesFor(SurgeryCheckListFormActivity.PageStep stage) {
        // Returns null for a stage with no entry in the map.
        return (List) stageLists.get(stage);
    }

    @Override
    public boolean dismissDialog(Dialog dialog) {
        return view.handleDialog(dialog);
    }

    @Override
    public void resetSection(Question question) {
        delegate.resetSection(question);
    }

    @Override
    public void finishForm() {
        delegate.finishForm();
    }

    @Override
    public Encounter getFormConfig() {
        return header.getAppointment();
    }

    @Override
    public void showSummary(Booking item, Encounter form, FormField session, Patient params, List entries, List docList, List metrics) {
        delegate.showSummary(item, form, session, params, entries, docList, metrics);
    }

    @Override
    public FormField getCurrentSession() {
        return session;
    }

    @Override
    public Booking currentSource() {
        return header;
    }
}
