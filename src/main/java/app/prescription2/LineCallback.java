/*
 * Handles the patient info text loaded by ImputationPresenter.loadPatientInfo. Empty text shows
 * the no-results state, and any other text is shown as a message. Both the success and the error
 * path end by updating the imputation buttons.
 */
package app.prescription2;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;

class LineCallback implements ResultCallback {
    final ImputationPresenter presenter;

    LineCallback(ImputationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        this.handleResult((String) result);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(R.string.string_callback_error), false);
        presenter.updateImputationButtons();
    }

    public void handleResult(String result) {
        if (StringUtils.isEmpty(result)) {
            presenter.view.showNoResults();
        } else {
            presenter.view.showErrorMessage(result);
        }
        // This hides the loading shown since initialize once the load chain has finished.
        presenter.uiHelper.getView().hideLoading();
        presenter.updateImputationButtons();
    }
}
