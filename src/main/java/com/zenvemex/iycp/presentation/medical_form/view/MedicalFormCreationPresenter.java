/*
 * Creates a form, petition, prescription or child form for one loaded case. startFlow shows
 * loading and, after login, asks CaseLoader for the case; FormCreationCallback then fills the
 * package-visible fields pageResult, formHeader, formData and pagination. Each start call records
 * a creation type and then acts on the DocumentLoader's current status: LOADING shows loading,
 * FAILURE shows the discard dialog, SUCCESS runs the view call for the recorded type.
 * loadFormHeader fetches the header's waiting text when it is missing and sends its result down
 * the same success or failure path. finishFlow detaches that listener when the screen ends.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.events.ResourceProvider;

import app.login.AuthFlow;
import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.ErrorInfo;

import app.model3.SurgeryCase;

import upload.UploadState;

import app.usecase.DocumentLoader;
import app.usecase.CaseLoader;

import app.util2.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MedicalFormCreationPresenter {
    /**
     * Assigned by setFlowView; every view call below needs it set first.
     */
    FormCreationView flowView;
    /**
     * The fields up to formData are package-visible so FormCreationCallback can write them, and
     * they stay null until the case load succeeds.
     */
    Dimensions pagination;
    Booking pageResult;
    ExternalConsultation formHeader;
    FormField formData;
    final ResourceProvider resources;
    final AuthFlow authFlow;
    private final DocumentLoader documentLoader;
    private final CaseLoader loader;
    /**
     * Maps each creation type to the view call that begins it; it is filled once in the
     * constructor and not changed afterwards.
     */
    private final Map<FormCreationType,Runnable> creationActions;
    /**
     * Maps a document status to a reaction; dispatchState does nothing for a status that has no
     * entry here.
     */
    private final Map<UploadState, Runnable> stateActions;
    /**
     * Stays null until a start method runs, which keeps onSuccess from acting on a load that
     * finishes before the user has chosen anything.
     */
    private FormCreationType creationType;
    private SurgeryCase patient;
    /**
     * Written only by startChildForm and read only by onChildFormCreation.
     */
    private String childForm;

    public MedicalFormCreationPresenter(CaseLoader loader,AuthFlow authFlow,DocumentLoader documentLoader,ResourceProvider resources) {
        this.loader = loader;
        this.authFlow = authFlow;
        this.documentLoader = documentLoader;
        this.resources = resources;
        stateActions = new HashMap<>();
        stateActions.put(UploadState.LOADING, this::onLoading);
        stateActions.put(UploadState.FAILURE, this::onFailure);
        stateActions.put(UploadState.SUCCESS, this::onSuccess);
        creationActions = new HashMap<>();
        creationActions.put(FormCreationType.FORM_CREATION, this::onFormCreation);
        creationActions.put(FormCreationType.PETITION_CREATION, this::onPetitionCreation);
        creationActions.put(FormCreationType.PRESCRIPTION_CREATION, this::onPrescriptionCreation);
        creationActions.put(FormCreationType.CHILD_FORM_CREATION, this::onChildFormCreation);
    }

    public Encounter getFormHeader() {
        return formHeader;
    }

    public FormField getFormData() {
        return formData;
    }

    public Booking getPageResult() {
        return pageResult;
    }

    /**
     * Returns the patient passed to startFlow, or null before startFlow has run.
     */
    public SurgeryCase getFormCallback() {
        return patient;
    }

    public void onFlowReady() {
        flowView.showFlow();
    }

    public void startFlow(String unit, String departmentCode, String code, String state, SurgeryCase patient) {
        // The patient is stored before loading starts, so getFormCallback has it even while the
        // load is still pending.
        this.patient = patient;
        requestLoad(unit, departmentCode, code, state);
    }

    private void requestLoad(String unit, String departmentCode, String code, String state) {
        // Loading is shown before the login check, so the indicator also covers the time spent
        // waiting for login.
        authFlow.getView().showLoading();
        authFlow.runAfterLogin(() -> loadDetails(unit, departmentCode, code, state));
    }

    private void loadDetails(String unit, String departmentCode, String code, String state) {
        // A new callback is built for each request, and every one writes into this same presenter.
        loader.loadValue(unit, departmentCode, code, state, new FormCreationCallback(this));
    }

    public void setFlowView(FormCreationView flowView) {
        this.flowView = flowView;
    }

    public void startChildForm(String childForm) {
        // childForm has to be stored before dispatchState, because with a SUCCESS status the child
        // form is created at once and reads it.
        this.childForm = childForm;
        creationType = FormCreationType.CHILD_FORM_CREATION;
        dispatchState();
    }

    public void startPrescription() {
        creationType = FormCreationType.PRESCRIPTION_CREATION;
        dispatchState();
    }

    public void startFormCreation() {
        creationType = FormCreationType.FORM_CREATION;
        dispatchState();
    }

    public void finishFlow(boolean cancelled) {
        // Removes the listener set by loadFormHeader; on cancel, the header's code picks what to
        // cancel, so formHeader must already be loaded.
        documentLoader.setListener(null);
        if(cancelled) {
            documentLoader.cancel(formHeader.getCode());
        }
    }

    /**
     * showLoading only controls whether an indicator appears before the request; on completion the
     * indicator is hidden only while the view is still attached.
     */
    public void loadFormHeader(boolean showLoading) {
        // The waiting text is only requested while it is still missing
        if(StringUtils.isEmpty(formHeader.getWaitingText())) {
            documentLoader.setListener(new DocumentLoader.LoadListener() {
                @Override
                public void onLoaded(String res) {
                    // The text is stored on the header before onSuccess, so FORM_CREATION can show
                    // it straight away.
                    formHeader.setWaitingText(res);
                    MedicalFormCreationPresenter.this.onSuccess();
                    if(flowView.isViewAttached()) {
                        authFlow.getView().hideLoading();
                    }
                }

                @Override
                public void onError(ErrorInfo error) {
                    MedicalFormCreationPresenter.this.onFailure();
                    if(flowView.isViewAttached()) {
                        authFlow.getView().hideLoading();
                    }
                }
            });
            if(showLoading) {
                authFlow.getView().showLoading();
            }
            // Both pageResult and formHeader come from the earlier case load, so this needs
            // startFlow to have completed.
            documentLoader.load(formHeader, pageResult);
        } else {
            // With the text already present, nothing is loaded and no listener is called; only the
            // status is set, and the creation action runs on the next dispatchState.
            documentLoader.setStatus(UploadState.SUCCESS);
        }
    }

    /** The discard, once confirmed: the screen closes. */
    public void onStop() {
        authFlow.getView().close();
    }

    public void saveChild(String careGiver, String formData) {
        flowView.saveChildForm(formHeader, pageResult, careGiver, formData);
    }

    private void onChildFormCreation() {
        flowView.createChildForm(childForm, pageResult, formHeader);
    }

    private void onPetitionCreation() {
        flowView.createPetition(pageResult, formHeader);
    }

    private void onPrescriptionCreation() {
        flowView.createPrescription(pageResult, formHeader);
    }

    private void onFailure() {
        flowView.showDiscardDialog();
    }

    private void onLoading() {
        authFlow.getView().showLoading();
    }

    private void onSuccess() {
        // With no type chosen, a success does nothing; for example, a load that ends before
        // startFormCreation leaves SUCCESS stored, and that later call then shows the text.
        if(creationType != null) {
            Runnable r = creationActions.get(creationType);
            if(r != null) {
                r.run();
            }
        }
    }

    private void dispatchState() {
        // Trace: after startPrescription with status LOADING, only the indicator appears; when
        // loadFormHeader's listener later gets its result, onSuccess creates the prescription.
        Runnable r = stateActions.get(documentLoader.getStatus());
        if(r != null) {
            r.run();
        }
    }

    private void onFormCreation() {
        flowView.showWaitingText(formHeader.getWaitingText());
    }

    public Dimensions getPagination() {
        return pagination;
    }

    /**
     * Operations the creation presenter needs from its screen; isViewAttached guards the
     * hideLoading calls in the load listener.
     */
    public interface FormCreationView extends BaseView {
        void createPetition(Booking pageResult, ExternalConsultation formHeader);
        void hideFlow();
        void showFlow();
        void createChildForm(String childForm, Booking pageResult, Encounter formHeader);
        void showPageResult(Booking pageResult);
        void createPrescription(Booking pageResult, ExternalConsultation formHeader);
        boolean isViewAttached();
        void saveChildForm(ExternalConsultation header, Booking pageResult, String contextCode, String text);
        void showWaitingText(String waitingText);
        void showDiscardDialog();
    }

    /**
     * Kinds of creation; the recorded one picks the entry in creationActions that onSuccess runs.
     */
    private enum FormCreationType {
        FORM_CREATION, CHILD_FORM_CREATION, PETITION_CREATION, PRESCRIPTION_CREATION
    }
}
