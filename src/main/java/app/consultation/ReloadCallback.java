/*
 * Callback for PrescriptionPresenter.loadChildren. It filters the list, starts the batch update
 * when items exist and refreshes the title. An error only goes to the login presenter's handler.
 */
package app.consultation;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class ReloadCallback implements ResultCallback {
    final PrescriptionPresenter presenter;

    ReloadCallback(PrescriptionPresenter presenter) {
        this.presenter = presenter;
    }

    public void onReloaded(List filtered) {
        presenter.applyResults(filtered);
        // The count is the unfiltered size. For example, 5 loaded records with 2 matching still
        // pass 5.
        presenter.onCountChanged(filtered.size());
        presenter.updateTitle();
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getLoginPresenter().handleError(error, presenter.resources.getString(R.string.message_with_action), false);
    }

    @Override
    public void onSuccess(Object result) {
        onReloaded((List) result);
    }
}
