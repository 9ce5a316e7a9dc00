/*
 * Base view model that sends every ErrorInfo to the login presenter of the AuthFlowController. It
 * uses showUnprocessableError for UNPROCESSABLE_ENTITY and showError for all other errors, with
 * the showDialog flag fixed at construction.
 */
package app.usecase;

import app.login.AuthFlowController;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.ui2.BaseViewModel;

public abstract class BaseErrorHandler extends BaseViewModel implements ErrorListener {

    private final AuthFlowController handler;
    private final boolean showDialog;

    public BaseErrorHandler(AuthFlowController sectionLoader, boolean showDialog) {
        super(sectionLoader);
        this.handler = sectionLoader;
        this.showDialog = showDialog;
    }

    @Override
    public void onError(ErrorInfo error) {
        if (error.getType() == ErrorCode.UNPROCESSABLE_ENTITY) {
            handler.getLoginPresenter().showUnprocessableError(error, showDialog);
        } else {
            handler.getLoginPresenter().showError(error, showDialog);
        }
    }
}
