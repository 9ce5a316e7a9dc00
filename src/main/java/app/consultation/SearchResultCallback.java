package app.consultation;

import app.model3.AdmissionWithUnit;
import app.model3.ExternalConsultation;
import app.model3.TypedValue2;
import app.usecase.ValueLoader2;

/**
 * First stage of the search. On success it feeds the unit and episode into the petition list
 * lookup.
 */
class SearchResultCallback implements ValueLoader2.ValueCallback {
    final PatientSearchPresenter presenter;

    SearchResultCallback(PatientSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(TypedValue2 result) {
        presenter.activityHost.getLoginPresenter().showError(result, false);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admission) {
        presenter.patientInfo = admission.getUnit();
        // Throws ClassCastException if the episode is not an ExternalConsultation.
        presenter.episode = (ExternalConsultation) admission.getEpisode();
        presenter.openSearchResults();
    }
}
