/*
 * Receives the result of saving the consented document and moves the presenter's signState on
 * before finishing. Success and error both do nothing once the view has been detached.
 */
package com.zenvemex.iycp.presentation.consent_signing;

import app.consent.SignatureState;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class SaveConsentCallback implements ResultCallback<Void> {

    final ConsentSigningPresenter presenter;

    SaveConsentCallback(ConsentSigningPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Void result) {
        if (presenter.view == null) return;
        // Example: PENDING_BOTH_SIGNATURE becomes PENDING_DOCTOR_SIGNATURE, leaving the doctor
        // step open. Any other state becomes PENDING_NONE.
        if (presenter.signState == SignatureState.PENDING_BOTH_SIGNATURE) {
            presenter.signState = SignatureState.PENDING_DOCTOR_SIGNATURE;
        } else {
            presenter.signState = SignatureState.PENDING_NONE;
        }
        presenter.onSigningDone();
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view == null) return;
        presenter.handleSignError(error);
    }
}
