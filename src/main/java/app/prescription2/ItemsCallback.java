/*
 * Handles the result of the presenter's record fetch. A delivered list is shown together with the
 * presenter's config and session. An empty result reports failure. In both cases the details text
 * fetch is scheduled next. An error shows the message_with_action string and does not continue the
 * chain.
 */
package app.prescription2;

import app.model3.ErrorInfo;
import app.sync3.ListResultHandler;

import com.zenvemex.iycp.R;
import java.util.List;

class ItemsCallback implements ListResultHandler {
    final SubmitPresenter owner;

    ItemsCallback(SubmitPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void deliver(List workers) {
        owner.listener.showItems(owner.config, owner.session, workers);
        owner.scheduleFetchDetails();
    }

    @Override
    public void onError(ErrorInfo t) {
        owner.view.getLoginPresenter().showError(t, owner.context.getString(R.string.message_with_action), true);
    }

    @Override
    public void onEmpty() {
        owner.listener.onFailure();
        owner.scheduleFetchDetails();
    }
}
