/*
 * Handles the record fetch started by loadFromCache. Lists and empty results are handled as in
 * ItemsCallback, but no details fetch is scheduled afterwards. The chain therefore ends once the
 * list or the failure is shown.
 */
package app.prescription2;

import app.model3.ErrorInfo;
import app.sync3.ListResultHandler;

import com.zenvemex.iycp.R;
import java.util.List;

class RefreshCallback implements ListResultHandler {
    final SubmitPresenter owner;

    RefreshCallback(SubmitPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void deliver(List workers) {
        owner.listener.showItems(owner.config, owner.session, workers);
    }

    @Override
    public void onError(ErrorInfo t) {
        owner.view.getLoginPresenter().showError(t, owner.context.getString(R.string.message_with_action), true);
    }

    @Override
    public void onEmpty() {
        owner.listener.onFailure();
    }
}
