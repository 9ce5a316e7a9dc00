/*
 * Callback for the persist step in HistoryPresenter.refreshHistory. It ignores both success and
 * error, so the reload never depends on them.
 */
package app.consultation;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class VoidCallback implements ResultCallback {
    final HistoryPresenter presenter;

    VoidCallback(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public void onDone(Void unused) {
    }

    @Override
    public void onError(ErrorInfo result) {
    }

    @Override
    public void onSuccess(Object obj) {
        onDone((Void) obj);
    }
}
