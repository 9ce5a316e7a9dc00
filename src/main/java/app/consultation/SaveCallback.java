/*
 * Callback for one petition's detail load in OrderListPresenter. It shows that petition's details
 * or an item error, then clears the pending slot so scheduleDetails accepts the next load. Once
 * the view is gone it returns at once.
 */
package app.consultation;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.Petition;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class SaveCallback implements ResultCallback {
    final OrderListPresenter presenter;
    final Petition petition;

    SaveCallback(OrderListPresenter presenter, Petition petition) {
        this.presenter = presenter;
        this.petition = petition;
    }

    public void onDetailsLoaded(List details) {
        // This return comes before clearPending, so after detach the pending runnable stays set.
        if (presenter.view == null) return;
        presenter.view.showDetailsList(petition, details);
        presenter.clearPending();
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view == null) return;
        presenter.view.showItemError(petition);
        presenter.clearPending();
        // A global error is shown in addition to the per-item error.
        presenter.scheduler.getView().showError(presenter.resources.getString(R.string.list_presenter_error), false);
    }

    @Override
    public void onSuccess(Object result) {
        onDetailsLoaded((List) result);
    }
}
