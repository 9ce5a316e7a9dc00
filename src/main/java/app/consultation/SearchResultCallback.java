/*
 * First step of the patient search. On success it stores the unit and the episode, cast to
 * ExternalConsultation, then starts the petition list load. On error it passes the error to the
 * login presenter with false.
 */
package app.consultation;

import app.model3.AdmissionWithUnit;
import app.model3.ExternalConsultation;
import app.model3.ErrorInfo;
import app.usecase.CaseLoader;

class SearchResultCallback implements CaseLoader.ValueCallback {
    final PatientSearchPresenter presenter;

    SearchResultCallback(PatientSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo result) {
        presenter.activityHost.getLoginPresenter().showError(result, false);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admission) {
        presenter.patientInfo = admission.getUnit();
        presenter.episode = (ExternalConsultation) admission.getEpisode();
        presenter.openSearchResults();
    }
}
