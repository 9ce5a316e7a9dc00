package com.zenvemex.iycp.presentation.consent_signing;

import app.model3.ErrorInfo;
import app.model3.ConsentDocumentInfo;

import app.usecase.EntrySubmitter;

/**
 * On success, stores the returned ConsentDocumentInfo as documentInfo before the company-context chain starts,
 * because DocumentReadyHandler reads it later.
 */
class LoadDocumentCallback implements EntrySubmitter.EntrySubmitCallback {

    final ConsentSigningPresenter presenter;

    LoadDocumentCallback(ConsentSigningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSaved(ConsentDocumentInfo appointment) {
        presenter.documentInfo = appointment;
        presenter.documentSigner.fetchCompanyContext(appointment,
                presenter.new DocumentReadyHandler());
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getLoginPresenter().showError(error, true);
    }
}
