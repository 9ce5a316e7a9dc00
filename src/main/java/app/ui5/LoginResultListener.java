/*
 * Receives the outcome of restoring a selection for HomePresenter: a restored plan marks the view
 * busy and goes to onLoginSuccess, while an error goes to the login presenter's handleError with
 * true.
 */
package app.ui5;

import app.model3.TaskPlan;
import app.model3.ErrorInfo;
import app.usecase.SelectionRestorer;

class LoginResultListener implements SelectionRestorer.RestoreCallback {

    final HomePresenter presenter;

    LoginResultListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRestored(TaskPlan plan) {
        presenter.view.setBusy(true);
        presenter.onLoginSuccess(plan);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getLoginPresenter().handleError(error, true);
    }
}
