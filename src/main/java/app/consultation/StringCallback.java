/*
 * Callback for PrescriptionPresenter.loadDetail. On success or error it continues into
 * onDetailsLoadedText with the same encounter.
 */
package app.consultation;

import app.model3.Encounter;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import com.zenvemex.iycp.R;

class StringCallback implements ResultCallback {
    final PrescriptionPresenter presenter;
    final Encounter detail;

    StringCallback(PrescriptionPresenter presenter, Encounter detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getView().showError(presenter.resources.getString(R.string.string_callback_error), false);
        // Null text after an error shows the empty state and still loads the options.
        presenter.onDetailsLoadedText(detail, null);
    }

    public void onDetailEntered(String text) {
        presenter.onDetailsLoadedText(detail, text);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException.
        onDetailEntered((String) result);
    }
}
