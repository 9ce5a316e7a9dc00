/*
 * Takes a case loaded by CaseLoader and copies its state, header and unit into the fields of the
 * MedicalFormCreationPresenter it was given, then updates that presenter's view. The presenter's
 * creation steps read these fields later, so the load must finish before they run. A load error
 * goes to the login presenter instead.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.model3.AdmissionWithUnit;
import app.model3.Dimensions;
import app.model3.ExternalConsultation;
import app.model3.ErrorInfo;

import app.ui.LabelResolver;

import app.usecase.CaseLoader;

class FormCreationCallback implements CaseLoader.ValueCallback {
    final MedicalFormCreationPresenter presenter;

    FormCreationCallback(MedicalFormCreationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit data) {
        // pageResult and formHeader are set first because the label lookup two lines below reads
        // both of them from the presenter.
        presenter.pageResult = data.getState();
        presenter.formHeader = (ExternalConsultation) data.getHeader();
        presenter.formData = data.getUnit();
        // The label resolved from state and header becomes the width, and the height is always -1;
        // for example, a resolved value of 3 gives applyColors(3, -1).
        presenter.pagination = new Dimensions(new LabelResolver(presenter.resources).resolveLabel(presenter.pageResult, presenter.formHeader), -1);
        presenter.flowView.applyColors(presenter.pagination.getWidth(), presenter.pagination.getHeight());
        presenter.flowView.showPageResult(presenter.pageResult);
        presenter.flowView.hideFlow();
        // Hides the indicator that requestLoad showed before the login check.
        presenter.authFlow.getView().hideLoading();
    }

    @Override
    public void onError(ErrorInfo error) {
        // Only the error is reported; the loading indicator is not hidden on this path.
        presenter.authFlow.getLoginPresenter().showError(error, false);
    }
}
