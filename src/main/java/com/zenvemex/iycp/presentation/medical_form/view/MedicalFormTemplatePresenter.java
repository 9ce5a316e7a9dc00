/*
 * Loads a case for a chosen template after login and keeps its header, data, state, worker and
 * pagination for the screen. The four template strings must be set before onConfirm, because
 * loadTemplate passes them as they are to CaseLoader. TemplateLoadCallback fills the fields and
 * then shows the form. submitTemplate reports the form as confirmed to the status updater, and it
 * needs a finished load because it reads formData, formState, formHeader and worker.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.clinical.StatusUpdater;

import app.events.ResourceProvider;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Worker;

import app.ui.LabelResolver;

import app.usecase.BaseErrorHandlerInline;
import app.usecase.CaseLoader;

public class MedicalFormTemplatePresenter {
    private Encounter formHeader;
    private Booking formState;
    private FormField formData;
    private Dimensions pagination;
    private Worker worker;
    /**
     * Passed to loadValue in the order name, code, description, notes.
     */
    private String templateName, templateCode, templateNotes, templateDescription;
    private final CaseLoader loader;
    private final StatusUpdater statusUpdater;
    private final AuthFlowController authFlow;
    private TemplateView view;
    private final ResourceProvider resources;

    public MedicalFormTemplatePresenter(CaseLoader loader, StatusUpdater statusUpdater, AuthFlowController authFlow, ResourceProvider resources) {
        this.loader = loader;
        this.statusUpdater = statusUpdater;
        this.authFlow = authFlow;
        this.resources = resources;
    }

    public Dimensions getPagination() {
        return pagination;
    }

    public Encounter getHeader() {
        return formHeader;
    }

    public FormField getFormData() {
        return formData;
    }

    public Booking getFormState() {
        return formState;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateNotes(String templateNotes) {
        this.templateNotes = templateNotes;
    }

    public void setTemplateDescription(String templateDescription) {
        this.templateDescription = templateDescription;
    }

    public void setView(TemplateView view) {
        this.view = view;
    }

    public void submitTemplate(EntryMode ai) {
        if(ai.isArtificialIntelligence()) {
            // Sends the ordinals of ScribeSection.MEDICAL_FORM and MedicalStatus.CONFIRMED, so the
            // values sent depend on the declared order of those enums; nothing is sent outside
            // artificial-intelligence mode.
            statusUpdater.updateStatus(ScribeSection.MEDICAL_FORM.ordinal(), MedicalStatus.CONFIRMED.ordinal(), formData.getDescription(), formState.getDisplayKey(), formHeader.getCode(), formHeader.getName(), worker.getUnit());
        }
    }

    public void onConfirm() {
        authFlow.getView().showLoading();
        // Loading is shown before the login wait, and loadTemplate shows it again once it actually
        // runs.
        authFlow.runAfterLogin(this::loadTemplate);
    }

    private void loadTemplate() {
        authFlow.getView().showLoading();
        loader.loadValue(templateName, templateCode, templateDescription, templateNotes, new TemplateLoadCallback());
    }

    private class TemplateLoadCallback extends BaseErrorHandlerInline implements CaseLoader.ValueCallback {
        public TemplateLoadCallback() {
            // Load errors are handled by the base handler with the auth controller and true.
            super(authFlow, true);
        }

        @Override
        public void onValueLoaded(AdmissionWithUnit data) {
            // The fields are set before any view call, so getters used by the shown form return
            // the new case.
            formHeader = data.getHeader();
            formData = data.getUnit();
            formState = data.getState();
            worker = data.getWorker();
            // Width comes from the resolved label and height is always -1, the same rule that
            // FormCreationCallback uses.
            pagination = new Dimensions(new LabelResolver(resources).resolveLabel(data.getState(), data.getHeader()), -1);
            view.applyColors(pagination.getWidth(), pagination.getHeight());
            view.showForm();
        }
    }

    public interface TemplateView extends BaseView {
        void showForm();
    }
}
