/*
 * Handles the answer to the confirmation opened by LoginPresenter's cancel action: accepting
 * forces a login with the last stored password, and retrying resets the form.
 */
package com.zenvemex.iycp.presentation.login;

class ForceLoginCallback extends LoginPresenter.LoginActionCallback {
    final LoginPresenter presenter;

    ForceLoginCallback(LoginPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onAccept() {
        presenter.attemptLogin(true);
    }

    @Override
    public void onRetry() {
        presenter.resetUi();
    }
}
