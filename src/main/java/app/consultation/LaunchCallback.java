/*
 * Handles ChartLauncher's admission load. On success it stores the episode, booking and unit in
 * the launcher. It then gives the listener a progress label, the chart data and readiness, in that
 * order, and hides progress. On error it passes the error to the login presenter with true.
 */
package app.consultation;

import app.model3.AdmissionWithUnit;
import app.model3.ErrorInfo;
import app.ui.LabelResolver;
import app.usecase.CaseLoader;

class LaunchCallback implements CaseLoader.ValueCallback {
    final ChartLauncher presenter;

    LaunchCallback(ChartLauncher presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo result) {
        presenter.authFlow.getLoginPresenter().showError(result, true);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admission) {
        presenter.appointment = admission.getEpisode();
        presenter.booking = admission.getBooking();
        presenter.formField = admission.getUnit();
        presenter.listener.onProgress(new LabelResolver(presenter.resources).resolveLabel(admission.getBooking(), admission.getEpisode()), -1);
        presenter.listener.onChartData(admission.getWorker(), admission.getUnit(), admission.getBooking());
        presenter.listener.onChartReady();
        presenter.authFlow.getView().hideProgress();
    }
}
