/*
 * Receives the result of EpisodePresenter.loadMupPlan. On success it casts the result to a
 * Booking, hides progress and shows the summary with the booking's appointment. On error it shows
 * the error with the loading message through the login presenter.
 */
package app.consultation;

import app.R;
import app.model3.Booking;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class ShowEpisodeCallback implements ResultCallback {
    final EpisodePresenter presenter;

    ShowEpisodeCallback(EpisodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.dialogs.getLoginPresenter().showErrorWithMessage(error, presenter.resources.getString(R.string.loading_button), false);
    }

    public void showEpisode(Booking booking) {
        presenter.dialogs.getView().hideProgress();
        presenter.view.showEpisodeSummary(booking, booking.getAppointment());
    }

    @Override
    public void onSuccess(Object result) {
        showEpisode((Booking) result);
    }
}
