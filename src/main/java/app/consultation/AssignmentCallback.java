/*
 * Completes the assignment load started by EpisodePresenter.loadImages. Both outcomes hide
 * progress. Success first stores the worker, the appointment list and the patient type on the
 * presenter. Either outcome redraws only while a view is attached, and success then also restarts
 * the pending-action checks.
 */
package app.consultation;

import java.util.List;

import app.model3.ErrorInfo;
import app.model3.Worker;
import app.model3.Department;
import app.usecase.AssignmentLoader;

class AssignmentCallback implements AssignmentLoader.AssignmentCallback {
    final EpisodePresenter presenter;

    AssignmentCallback(EpisodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAssignmentLoaded(Worker careSetting, List appointments, Department.PatientType filter) {
        presenter.dialogs.getView().hideProgress();
        presenter.filter = filter;
        presenter.careSetting = careSetting;
        presenter.appointments = appointments;
        if (presenter.view == null) {
            return;
        }
        presenter.refreshView();
        presenter.resetActions();
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.dialogs.getView().hideProgress();
        if (presenter.view == null) {
            return;
        }
        presenter.refreshView();
    }
}
