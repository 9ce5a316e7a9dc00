/*
 * Base view model that forwards every ErrorInfo to the AuthFlowController's login presenter
 * through showError, with showDialog fixed at construction; unlike BaseErrorHandler, it has no
 * separate path for UNPROCESSABLE_ENTITY.
 */
package app.usecase;

import app.login.AuthFlowController;
import app.model3.ErrorInfo;
import app.ui2.BaseViewModel;

public abstract class BaseErrorHandlerInline extends BaseViewModel implements ErrorListener {

    private final AuthFlowController handler;
    private final boolean showDialog;

    public BaseErrorHandlerInline(AuthFlowController sectionLoader, boolean showDialog) {
        super(sectionLoader);
        this.handler = sectionLoader;
        this.showDialog = showDialog;
    }

    @Override
    public void onError(ErrorInfo error) {
        handler.getLoginPresenter().showError(error, showDialog);
    }
}
