package app.prescription2;

import java.util.List;

import app.model3.TypedValue2;
import app.sync3.ListResultHandler;

/**
 * Handles the line fetch started by beginSave; unlike SendCallback it never schedules loading
 * patient info afterwards.
 */
class LoadCallback implements ListResultHandler {
    final ImputationPresenter presenter;

    LoadCallback(ImputationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(TypedValue2 error) {
        presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(2131952071), true);
    }

    @Override
    public void onEmpty() {
        // An empty result only hides the progress, leaving the shown lines as they were.
        presenter.view.hideProgress();
    }

    @Override
    public void deliver(List lines) {
        presenter.view.showLoadedLines(presenter.currentCenter, presenter.episodeData, lines);
    }
}
