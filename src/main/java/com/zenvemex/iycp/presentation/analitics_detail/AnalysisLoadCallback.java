/*
 * Receives the result of ReportCreator.createReport for AnalyticsDetailPresenter. On success it
 * copies the loaded worker, booking, encounter, form field and petition data into the presenter's
 * package-private fields, then updates the view and starts the date-range lookup. On error it
 * passes the failure to the presenter's error dialog.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import app.appointment.ReportCreator;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.Petition;
import app.model3.ErrorInfo;
import app.model3.Worker;

class AnalysisLoadCallback implements ReportCreator.ReportCallback {

    final AnalyticsDetailPresenter presenter;
    /**
     * The slotId that createSession passed in; it becomes the presenter's orderCode for the later
     * lookup, signing and validation calls.
     */
    final String orderCode;

    AnalysisLoadCallback(AnalyticsDetailPresenter presenter, String orderCode) {
        this.presenter = presenter;
        this.orderCode = orderCode;
    }

    @Override
    public void onReportReady(Worker analysis, Booking patient, Encounter entry, ObjectEntry analysisDetail, FormField session) {
        // All fields are assigned before showDetails, which reads session and analysisDetail.
        presenter.analysis = analysis;
        presenter.analysisDetail = analysisDetail.getData();
        presenter.orderCode = orderCode;
        presenter.sampleInfo = entry;
        presenter.patient = patient;
        presenter.session = session;
        presenter.showDetails();
        presenter.helper.showEpisode(analysis, session, analysisDetail.getBooking(), analysisDetail.getAppointment());

        presenter.view.showTitle(analysisDetail.getData().getTitleText() + ": " + analysisDetail.getData().getReference());
        presenter.view.showContent();
        // Runs last because the lookup needs presenter.session set above.
        presenter.loadAnalysis(orderCode);
    }
    @Override
    public void onError(ErrorInfo authError) {
        presenter.showError(authError);
    }
}
