package com.zenvemex.iycp.presentation.consent_signing;

import app.model3.TypedValue2;
import app.model3.Visit2;

import app.usecase.EntrySubmitter;

/**
 * On success, stores the returned Visit2 as documentInfo before the company-context chain starts,
 * because DocumentReadyHandler reads it later.
 */
class LoadDocumentCallback implements EntrySubmitter.EntrySubmitCallback {

    final ConsentSigningPresenter presenter;

    LoadDocumentCallback(ConsentSigningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSaved(Visit2 appointment) {
        presenter.documentInfo = appointment;
        presenter.documentSigner.fetchCompanyContext(appointment,
                presenter.new DocumentReadyHandler());
    }

    @Override
    public void onError(TypedValue2 error) {
        presenter.authFlow.getLoginPresenter().showError(error, true);
    }
}
