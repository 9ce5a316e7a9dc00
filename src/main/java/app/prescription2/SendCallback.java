/*
 * Handles the line fetch started by ImputationPresenter.fetchLines. Loaded lines go to the view
 * with the current center and episode, while an empty result only hides progress. Both outcomes go
 * on to schedule loading patient info.
 */
package app.prescription2;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.ErrorInfo;
import app.sync3.ListResultHandler;

class SendCallback implements ListResultHandler {
    final ImputationPresenter presenter;

    SendCallback(ImputationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        // On error the chain stops here, and patient info is not scheduled.
        presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(R.string.message_with_action), true);
    }

    @Override
    public void onEmpty() {
        presenter.view.hideProgress();
        presenter.scheduleLoadPatientInfo();
    }

    @Override
    public void deliver(List lines) {
        presenter.view.showLoadedLines(presenter.currentCenter, presenter.episodeData, lines);
        presenter.scheduleLoadPatientInfo();
    }
}
