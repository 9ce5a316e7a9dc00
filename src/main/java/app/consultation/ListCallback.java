/*
 * Callback for the load started by PrescriptionPresenter.loadPrescription. A successful list goes
 * to applyResults. An error shows the load-error state and passes the error, with a message, to
 * the login presenter.
 */
package app.consultation;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class ListCallback implements ResultCallback {
    final PrescriptionPresenter presenter;

    ListCallback(PrescriptionPresenter presenter) {
        this.presenter = presenter;
    }

    public void onList(List results) {
        presenter.applyResults(results);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.view.showLoadError();
        presenter.authFlow.getLoginPresenter().handleError(error, presenter.resources.getString(R.string.message_with_action), false);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to List, so a result that is not a list throws ClassCastException.
        onList((List) result);
    }
}
