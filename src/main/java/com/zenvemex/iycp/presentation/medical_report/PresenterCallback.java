/*
 * Receives the outcome of one report dispatch for MedicalReportPresenter. On success it stores the
 * record, shows the episode through the access policy, and then calls applyResult. On failure it
 * shows an error dialog.
 */
package com.zenvemex.iycp.presentation.medical_report;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.SessionCallback;

class PresenterCallback implements SessionCallback {

    final MedicalReportPresenter presenter;

    PresenterCallback(MedicalReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Worker session, FormField record, ObjectEntry result, List studies) {
        // Set before applyResult, because refreshView and onResume read it together with the
        // visit.
        presenter.record = record;
        presenter.accessPolicy.showEpisode(session, record, result.getVisit(), result.getSummary());
        presenter.applyResult(result, session);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.dataSource.getLoginPresenter().showErrorDialog(error, presenter.resources.getString(R.string.list_presenter_error), true);
    }
}
