package com.zenvemex.iycp.presentation.medical_form.view;

import app.checklist.FormPresenter;
import app.clinical.ConfirmTask;
import app.clinical.NoteSaveTask;
import app.clinical.StatusUpdater;
import app.consultation.ScreenContext;
import com.zenvemex.iycp.R;
import ui.dialog.TaskDialogHelper;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.ConversionScheduler;
import app.form.DataSourceBatchRunner;
import app.form.FetchScheduler;
import app.form.FormDataLoader;
import app.form.FormLoader;
import app.form.FormSubmitter;
import app.form.ListLoader;
import app.form.ProfileUpdater;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicianReference;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.Patient;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.SelectOption;
import app.model3.TaskData;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui4.PdfViewerNavigator;
import app.pin.PinFlowController;
import app.model3.SurgeryCase;
import app.repository.ItemListRepository;
import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;
import app.ui2.ActivityDestination;
import app.usecase.DirectoryCleaner;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.DataLoadCallback;
import app.util2.StringUtils;

import java.io.File;
import java.util.List;

/**
 * Presenter for the medical form screen. MedicalFormInjector fills the package-private
 * collaborator fields. Setters and the load in fetchForm fill the state fields. Most methods
 * dereference patient, episode, medicalDocument and formController without null checks, so they
 * must not run before initFormController and a completed form load.
 */
public class DetailFormPresenter implements ScreenContext {

    ResourceProvider resourceProvider;

    PinFlowController dispatcher;

    AuthFlowController progressController;

    private FormPresenter formController;

    FormLoader formLoader;

    RecordFetcher sectionLoader;

    FormDataLoader saveInteractor;

    FormSubmitter actionExecutor;

    FetchScheduler dataSource;

    ListLoader attachmentLoader;

    ConversionScheduler reportGenerator;

    DirectoryCleaner fileExporter;

    app.records.DirectoryCleaner storageManager;

    FileManager fileResolver;

    DataSourceBatchRunner printer;

    PdfViewerNavigator preferences;

    ConfirmTask recordSaver;

    ProfileUpdater antecedentsSaver;

    TaskDialogHelper errorHandler;

    NoteSaveTask sectionHandler;

    StatusUpdater visitNavigator;

    /**
     * True only on the antecedents page while the form controller reports it needs a refresh.
     * exportForm then goes through saveOrNavigate instead of submitting.
     */
    private boolean canEdit() {
        return medicalDocument.isAntecedentsPage() && formController.needsRefresh();
    }

    /**
     * The submit happens inside the listener's execute(), not here. The listener is set before
     * requestPinCheck so the check's callbacks reach it. The loading indicator spans onStarted to
     * onFinished.
     */
    private void executeAction(final FormSubmitter.FormSubmitCallback callback) {

        dispatcher.setListener(new ActionCallback() {
            @Override
            public void showProgress() {
                progressController.getView().showLoading();
            }

            @Override
            public void onAccept() {
                // The fourth argument is true for every mode except CREATE_FORM_VIEW. searchForm
                // and FormActionCallback.reloadSection pass the same argument list, so keep all
                // three in step.
                actionExecutor.submitWithAttachments(
                        callback,
                        patient,
                        episode,
                        mode != ActivityDestination.CREATE_FORM_VIEW,
                        medicalDocument,
                        formController.getAnswers(),
                        searchQuery,
                        filter,
                        formType,
                        mode,
                        forceRefresh);
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void hideProgress() {
                progressController.getView().hideLoading();
            }
        });
        dispatcher.setAuthRequired(true);
        dispatcher.requestPinCheck(form.getDescription());
    }

    /**
     * Loads the attachment list for one selected entry. A retry after an error builds a fresh
     * callback for the same entry instead of reusing this one.
     */
    private class EntryLoadCallback implements ResultCallback {

        private final SelectOption entry;

        public EntryLoadCallback(SelectOption entry) {
            this.entry = entry;
        }

        private void reloadEntry() {
            attachmentLoader.loadList(
                    form,
                    medicalDocument,
                    entry.getId(),
                    new EntryLoadCallback(entry));
        }

        public void handleEntries(List entries) {
            view.showExtraList(entries);
            progressController.getView().hideLoading();
        }

        @Override
        public void onSuccess(Object result) {
            handleEntries((List) result);
        }

        @Override
        public void onError(ErrorInfo error) {
            // The retry action repeats the load with the same entry id.
            progressController.getLoginPresenter().handleError(error, false, this::reloadEntry);
        }
    }

    /**
     * Builds the reference from the patient's key and id plus the episode name and code. It then
     * reloads through runWithForce with true.
     */
    private void loadSection(SurgeryCase section, boolean isEditing) {
        EpisodeReference reference = new EpisodeReference(
                new ReferenceKey(
                        patient.getKey2(),
                        episode.getName(),
                        patient.getId()),
                episode.getCode());
        progressController.runWithForce(() -> reloadForm(reference, section, isEditing), true);
    }

    private FormField form;

    private Booking patient;

    private Encounter episode;

    private Patient medicalDocument;

    private String searchQuery;

    private ItemGroup draft;

    private SurgeryCase filter;

    private List fetchedRecords, attachments;

    private boolean showSummary;
    private boolean forceRefresh;
    private String selectedSection;
    private EntryMode formType;
    private DataLoadCallback sessionHolder;
    private Dimensions pagePosition;
    private Worker formSummary;

    private SelectOption selectedEntry;
    private boolean startEditing;
    private SurgeryCase currentSection;

    private FormView view;

    private SyncCallbacks dialogHelper;
    private String templateName;

    private String reportTitle;
    private boolean readOnly;
    private String filterText;

    private ActivityDestination mode;
    private String sortOrder;
    private boolean pendingNavigation;

    private void loadSections() {

        // retryFetch passes this same handler back in, so retried results land in these callbacks
        // too.
        sectionLoader.fetchWith(
                form,
                patient,
                episode,
                ItemListRepository.LoadMode.FORM,
                new ListResultHandler() {

                    private void retryFetch() {
                        progressController.getView().showLoading();
                        sectionLoader.fetchWith(
                                form,
                                patient,
                                episode,
                                ItemListRepository.LoadMode.FORM,
                                this);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        progressController.getLoginPresenter().handleError(error, false, this::retryFetch);
                    }

                    @Override
                    public void onEmpty() {
                        // An empty result sets fetchedRecords to null. exportForm and refreshAll
                        // read that as no records.
                        fetchedRecords = null;
                        progressController.getView().hideLoading();
                        view.showEmptyState();
                    }

                    @Override
                    public void deliver(List list) {
                        progressController.getView().hideLoading();
                        fetchedRecords = list;
                        view.showContent();
                    }
                });
    }

    private void reloadForm(EpisodeReference reference, SurgeryCase section, boolean startEditing) {
        fetchForm(reference, section, startEditing);
    }

    private void restartLoad() {
        progressController.getView().showLoading();
        loadSections();
    }

    public void selectEntry(SelectOption entry) {
        // The entry is kept for showAttachments. Form and section views are cleared before the
        // load so old content never sits beside the new list.
        selectedEntry = entry;
        view.clearFormView();
        view.clearSections();
        progressController.getView().showLoading();
        attachmentLoader.loadList(
                form,
                medicalDocument,
                entry.getId(),
                new EntryLoadCallback(entry));
    }

    /**
     * Callback for search and submit. On failure, reloadSection resubmits with the fields' current
     * values, so a retry picks up changes made to searchQuery or the answers since the first call.
     */
    private class FormActionCallback implements FormSubmitter.FormSubmitCallback {

        @Override
        public void onMessageSaved(String error) {
            progressController.getView().hideLoading();
            // The query is cleared here, so a later retry submits without it.
            searchQuery = null;
            view.showError(error);
        }

        @Override
        public void onClinicianSaved(ClinicianReference result) {
            draft = result.getClinician();
            templateName = result.getLabel();
            // A mode other than CREATE_FORM_VIEW on an active external consultation opens the
            // draft section with the editing flag on. Every other case shows a new form.
            if (mode != ActivityDestination.CREATE_FORM_VIEW &&
                    (episode instanceof ExternalConsultation &&
                            ((ExternalConsultation) episode).isActive())) {
                view.openSection(mode, draft, templateName, true);
            } else {
                view.showNewForm();
            }
        }

        @Override
        public void onProceed() {
            saveOrNavigate(true);
        }

        @Override
        public void onValidationError(String status) {
            progressController.getView().showStatus(status);
        }

        @Override
        public void onError(ErrorInfo error) {
            progressController.getLoginPresenter().handleErrorRetry(error, false, true, () -> reloadSection());
        }

        private void reloadSection() {
            actionExecutor.submitWithAttachments(
                    this,
                    patient,
                    episode,
                    mode != ActivityDestination.CREATE_FORM_VIEW,
                    medicalDocument,
                    formController.getAnswers(),
                    searchQuery,
                    filter,
                    formType,
                    mode,
                    forceRefresh);
        }

        @Override
        public void onMissingItems(List elements) {
            // The items outcome and the empty outcome both switch auto-save on.
            progressController.getView().showStatus(resourceProvider.getString(R.string.medical_form_presenter2_status_3));
            formController.setAutoSave(true);
            view.showItems(elements);
        }

        @Override
        public void onNothingToValidate() {
            progressController.getView().showStatus(resourceProvider.getString(R.string.medical_form_presenter2_status_2));
            formController.setAutoSave(true);
            view.showEmptyResults();
        }

        @Override
        public void hideProgress() {
            progressController.getView().hideLoading();
        }

        @Override
        public void showProgress() {
            progressController.getView().showLoading();
        }

        @Override
        public void onRetry(FormSubmitter.FormSubmitCallback callback) {
            // Skips starting the PIN flow once the view is no longer running.
            if (view.isRunning()) {
                executeAction(callback);
            }
        }
    }

    private void fetchForm(EpisodeReference reference, SurgeryCase section, boolean isEditing) {
        progressController.getView().showLoading();
        // The fourth argument is always null from this presenter.
        formLoader.loadForm(
                reference,
                section,
                isEditing,
                null,
                filterText,
                sortOrder,
                readOnly,
                mode,
                formType,
                new FormLoader.FormLoadListener() {

                    private void retryFetch(
                            EpisodeReference reference, SurgeryCase section, boolean startEditing) {
                        fetchForm(reference, section, startEditing);
                    }

                    @Override
                    public void showForm(
                            FormField form, Booking patient, Encounter episode,
                            List fetchedRecords, Patient medicalDocument, List extras,
                            Worker formSummary, List attachments, List filterList, List answers, boolean additionalFlag) {
                        // These values are stored before the isRunning check. The presenter keeps
                        // them even when the view has gone and nothing is drawn.
                        setForm(form);
                        setPatient(patient);
                        setEpisode(episode);
                        DetailFormPresenter.this.medicalDocument = medicalDocument;
                        DetailFormPresenter.this.formSummary = formSummary;
                        DetailFormPresenter.this.attachments = attachments;
                        if (!view.isRunning()) {
                            return;
                        }
                        if (medicalDocument.hasInsurance()) {
                            view.showAppointment(
                                    reference.getReferenceKey().getName(),
                                    reference.getReferenceKey().getKey(),
                                    reference.getReferenceKey().getId(),
                                    reference.getCode());
                        }
                        view.hideProgress();
                        if (CollectionUtils.isEmptyList(attachments)) {
                            view.showEmptyFields();
                        } else {
                            view.showFields();
                        }

                        formController.showSummary(
                                patient,
                                episode,
                                form,
                                medicalDocument,
                                extras,
                                filterList,
                                answers);

                        formController.setFileName(selectedSection);

                        // If the episode matches the patient's appointment, the width comes from
                        // the episode; otherwise it comes from getVersionCode. The height is -1 in
                        // both cases.
                        if (episode != null && episode.isSameAppointment(patient.getAppointment())) {
                            pagePosition = new Dimensions(episode.getPageWidth(), -1);
                        } else {
                            pagePosition = new Dimensions(
                                    resourceProvider.getVersionCode(),
                                    -1);
                        }

                        view.applyColors(
                                pagePosition.getWidth(),
                                pagePosition.getHeight());
                        view.showFormDetails(form, patient, episode, formSummary);
                        view.setTitle(
                                resourceProvider.getFormattedString(
                                        R.string.medical_form_presenter2,
                                        medicalDocument.getFirstName()
                                )
                        );
                        view.showDocument(medicalDocument, additionalFlag);
                        if (medicalDocument.getPage().equals("Historia_clinica")) {
                            view.showHistoryHeader();
                        }
                        // Stored only after the document is shown. A null or empty list selects
                        // the empty state.
                        DetailFormPresenter.this.fetchedRecords = fetchedRecords;
                        if (CollectionUtils.isEmptyList(fetchedRecords)) {
                            view.showEmptyState();
                        } else {
                            view.showContent();
                        }
                        // AI actions appear only when showSummary is set and the form type is not
                        // ARTIFICIAL_INTELLIGENCE.
                        if (showSummary && formType != EntryMode.ARTIFICIAL_INTELLIGENCE) {
                            view.showAiActions();
                        } else {
                            view.showDefaultActions();
                        }

                        progressController.getView().hideLoading();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        // The retry reuses the original reference, section and editing flag.
                        errorHandler.showTaskDialogWithAction(formType.isArtificialIntelligence(), error,
                                () -> retryFetch(reference, section, isEditing));
                    }

                    @Override
                    public void onStatusChecked(boolean filled) {
                        String status;
                        // filled only chooses which string resource is shown. The loading
                        // indicator is hidden either way.
                        if (filled) {
                            status = resourceProvider.getString(R.string.surgery_presenter_view);
                        } else {
                            status = resourceProvider.getString(R.string.medical_form_presenter2_status);
                        }
                        progressController.getView().hideLoading();
                        progressController.getView().showMessage(status, true);
                    }
                });
    }

    public void searchForm(String query) {
        // An empty query is ignored and leaves the previous searchQuery in place.
        if (StringUtils.isEmpty(query)) {
            return;
        }
        searchQuery = query;
        view.showPrinting();
        progressController.getView().showLoading();
        actionExecutor.submitWithAttachments(
                new FormActionCallback(),
                patient,
                episode,
                mode != ActivityDestination.CREATE_FORM_VIEW,
                medicalDocument,
                formController.getAnswers(),
                searchQuery,
                filter,
                formType,
                mode,
                forceRefresh);
    }

    public void updateDocument(TaskData insurance) {
        medicalDocument.setInsurance(insurance);
    }

    public void retryLoad() {
        progressController.runWithForce(() -> restartLoad(), true);
    }

    public void showTitle(String title) {
        view.showFormTitle(title, patient, episode);
    }

    public void exportForm() {
        // Cleared first so neither branch submits a stale search.
        searchQuery = null;
        if (canEdit()) {
            saveOrNavigate(false);
        } else {
            // The second argument is true when any records were fetched. formSummary must be set
            // by a completed load before this runs.
            actionExecutor.submit(
                    medicalDocument,
                    !CollectionUtils.isEmptyList(fetchedRecords),
                    formController.getAnswers(),
                    formType,
                    form.getDescription(),
                    patient.getDisplayKey(),
                    episode.getCode(),
                    episode.getName(),
                    formSummary.getUnit(),
                    new FormActionCallback());
        }
    }

    public void openDocument() {
        // Does nothing when no document is loaded. The cache file is derived from the document's
        // page name.
        if (medicalDocument == null) {
            return;
        }
        File file = fileResolver.getCacheFile(resourceProvider, medicalDocument.getPage());
        fileExporter.clearDirectory(file, new ResultCallback() {
            public void handleSuccess(Boolean result) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((Boolean) result);
            }
        });
    }

    public boolean hasDocument() {
        return medicalDocument != null;
    }

    public void clearSearch() {
        searchQuery = null;
        view.showPrinting();
    }

    public void setMode(ActivityDestination mode) {
        this.mode = mode;
    }

    public void reloadCurrentSection() {
        loadSection(currentSection, startEditing);
    }

    public void initFormController() {
        formController = new FormPresenter( resourceProvider,
                dialogHelper,
                preferences,
                sessionHolder,
                saveInteractor,
                dataSource,
                progressController,
                reportGenerator,
                fileResolver,
                storageManager);
        formController.setListener((FormPresenter.FormView) view);
        formController.setReadOnly(formType == EntryMode.ARTIFICIAL_INTELLIGENCE);
    }

    public FormPresenter getFormController() {
        return formController;
    }

    public File getDocumentFile() {
        return formController.getCachedFile();
    }

    public void handleBack() {
        // With pendingNavigation set the screen finishes directly; otherwise the dialog helper
        // receives onItemShared.
        if (pendingNavigation) {
            progressController.getView().finish();
        } else {
            dialogHelper.onItemShared(
                    patient,
                    episode,
                    reportTitle,
                    true,
                    mode);
        }
    }

    public void handleNext() {
        if (formController.isDirty()) {
            view.navigateNext();
        } else {
            dialogHelper.onStart();
        }
    }

    public void setFilterList(List filterList) {
        formController.mergeAnswers(filterList);
    }

    public void signDocument() {
        // The printer runs only when the form is dirty and no draft has been loaded.
        if (formController.isDirty()) {
            if (draft == null) {
                printer.run(form, episode, medicalDocument, formController.getAnswers(), formType);
            }
        }
    }

    @Override
    public void refreshAll() {
        view.showPatientInfo(patient, episode, fetchedRecords);
    }

    public void setDialogHelper(SyncCallbacks dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    public void setPendingNavigation(boolean pendingNavigation) {
        this.pendingNavigation = pendingNavigation;
    }

    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }

    public void setEpisode(Encounter episode) {
        this.episode = episode;
    }

    @Override
    public Encounter getFormConfig() {
        return episode;
    }

    public void setSelectedSection(String selectedSection) {
        this.selectedSection = selectedSection;
    }

    @Override
    public FormField getCurrentSession() {
        return form;
    }

    @Override
    public Booking currentSource() {
        return patient;
    }

    public void setCurrentSection(SurgeryCase currentSection) {
        this.currentSection = currentSection;
    }

    public void setForm(FormField form) {
        this.form = form;
    }

    public void setPatient(Booking patient) {
        this.patient = patient;
    }

    public void setFormType(EntryMode formType) {
        this.formType = formType;
    }

    public void setSessionHolder(DataLoadCallback sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setStartEditing(boolean startEditing) {
        this.startEditing = startEditing;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setFilter(SurgeryCase filter) {
        this.filter = filter;
    }

    public void setView(FormView view) {
        this.view = view;
    }

    public void showAttachments() {
        view.showAttachmentsFor(attachments, selectedEntry);
    }

    public void updateEpisodeText(String setup) {
        if (episode != null && episode instanceof ExternalConsultation) {
            ((ExternalConsultation) episode).setWaitingText(setup);
        }
    }

    public void showLoading(boolean isLoading) {
        view.setLoadingVisible(isLoading);
    }

    public void dismissDialog() {
        dialogHelper.onStart();
    }

    public void saveOrNavigate(boolean isEditing) {
        // A draft with a schedule takes the onItemMoved path, except for ARTIFICIAL_INTELLIGENCE
        // forms. AI forms on the "Pta_Antecedentes" section update antecedents and confirm the
        // record before opening. Every other case opens the section at once. currentSection must
        // be set whenever the form type is AI.
        if (draft != null && draft.getSchedule() != null &&
                formType != EntryMode.ARTIFICIAL_INTELLIGENCE) {
            dialogHelper.onItemMoved(patient, episode, mode, formType);
        } else {
            if (formType.isArtificialIntelligence() && currentSection.getCode().equals("Pta_Antecedentes")) {

                antecedentsSaver.update(
                        form.getDescription(),
                        patient.getDisplayKey(),
                        episode.getCode(),
                        medicalDocument.getPage(), true);
                submitRecord(isEditing);
            } else {
                view.openSection(mode, draft, templateName, isEditing);
            }
        }
    }

    /**
     * Success and error end in the same path, which hides loading and opens the section. A failed
     * confirm therefore does not stop navigation.
     */
    private void submitRecord(boolean isEditing) {
        progressController.getView().showLoading();
        recordSaver.confirm(
                form.getDescription(),
                patient.getDisplayKey(),
                episode.getCode(),
                episode.getName(),
                formSummary.getUnit(),
                isEditing,
                new ResultCallback() {
                    public void handleSuccess(Void result) {
                        progressController.getView().hideLoading();
                        view.openSection(mode, draft, templateName, isEditing);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        handleSuccess(null);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }
                });
    }

    /**
     * Contract the presenter drives. initFormController also casts the view to
     * FormPresenter.FormView, so an implementation must implement that interface as well.
     */
    public interface FormView extends BaseView {

        void showNewForm();

        void hideProgress();

        void showError(String error);

        void showEmptyState();

        void showContent();

        void showEmptyResults();

        void navigateNext();

        void setLoadingVisible(boolean isLoading);

        void openSection(ActivityDestination mode, ItemGroup ItemGroup, String template, boolean enabled);

        void showDefaultActions();

        void clearSections();

        void setTitle(String title);

        void showHistoryHeader();

        void showDocument(Patient patient, boolean isEditable);

        void showItems(List items);

        void showPrinting();

        void showEmptyFields();

        void showAppointment(String pending, String running, String finished, String cancelled);

        void showExtraList(List fileList);

        void showFormDetails(FormField form, Booking patient, Encounter episode, Worker summary);

        void showFormTitle(String title, Booking patient, Encounter episode);

        void showFields();

        void showAiActions();

        boolean isRunning();

        void showAttachmentsFor(List fileList, SelectOption selectedEntry);

        void clearFormView();

        void showPatientInfo(Booking patient, Encounter episode, List records);
    }
}
