/*
 * Receives the case lookup started by MedicalDischargeFormPresenter.loadValues, stores its
 * booking, appointment, unit and worker on the presenter, then lets the presenter render.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.model3.AdmissionWithUnit;
import app.model3.ErrorInfo;
import app.usecase.CaseLoader;

class FormLoadCallback implements CaseLoader.ValueCallback {
    final MedicalDischargeFormPresenter presenter;

    FormLoadCallback(final MedicalDischargeFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getLoginPresenter().handleError(error, true);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit result) {
        presenter.booking = result.getBooking();
        presenter.appointment = result.getAppointment();
        presenter.form = result.getUnit();
        presenter.worker = result.getWorker();
        // Renders only if the item load has already set sameAddress; otherwise the item callback
        // renders later.
        presenter.showIfReady();
    }
}
