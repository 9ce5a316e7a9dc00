package com.zenvemex.iycp.presentation.login;

import app.model3.ErrorInfo;

import app.usecase.AuthRetrySubmitter;

/**
 * Handles fetchAccount results. Errors release the onStart guard so a later onStart retries, also
 * when no view is attached to show them; an auth failure goes to the router instead of loading
 * accounts.
 */
class LoginPresenterAuthCallback implements AuthRetrySubmitter.AuthRetryCallback {
    final LoginPresenter presenter;

    LoginPresenterAuthCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.view == null) return;
        presenter.loadAccount(presenter.username);
        presenter.view.onAccountLoaded();
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null && presenter.dialogs != null) {
            presenter.dialogs.getErrorHandler().handle(error, false);
        }
        presenter.clearScheduled();
        presenter.releaseRequestLock();
    }

    @Override
    public void onAuthFailure() {
        if (presenter.view == null) return;
        presenter.router.notifyCompletion();
        presenter.view.onRefreshDone();
    }
}
