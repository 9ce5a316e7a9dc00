/*
 * Handles the episode-info fetch started by EpisodePresenter.loadPatient. A successful LabeledCode
 * becomes the presenter's locale. Success and error both call reloadEpisode, so the assignment
 * load follows either way.
 */
package app.consultation;

import app.model3.LabeledCode;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class EpisodeInfoCallback implements ResultCallback {
    final EpisodePresenter presenter;

    EpisodeInfoCallback(EpisodePresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(LabeledCode response) {
        presenter.locale = response;
        presenter.reloadEpisode();
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.reloadEpisode();
    }

    @Override
    public void onSuccess(Object result) {
        onLoaded((LabeledCode) result);
    }
}
