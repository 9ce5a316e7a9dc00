/*
 * Receives the CaseLoader result that PrescriptionPresenter.requestDetails asks for, and continues
 * that presenter's loading chain. On success it writes the booking, encounter and worker straight
 * into the presenter's package-private fields. It then calls showFailure when the booking is null,
 * or otherwise calls fetchPrescription with the session key and prescription code captured at
 * construction. Any error goes straight to showFailure.
 */
package app.prescription3;

import app.model3.AdmissionWithUnit;
import app.model3.ErrorInfo;

import app.usecase.CaseLoader;

class DetailsCallback implements CaseLoader.ValueCallback
{
    final PrescriptionPresenter presenter;
    final String sessionKey;
    final String prescriptionCode;
    
    DetailsCallback(final PrescriptionPresenter presenter, final String sessionKey, final String prescriptionCode) {
        this.presenter = presenter;
        this.sessionKey = sessionKey;
        this.prescriptionCode = prescriptionCode;
    }
    
    @Override
    public void onError(final ErrorInfo typedValue2) {
        this.presenter.showFailure();
    }
    
    @Override
    public void onValueLoaded(final AdmissionWithUnit admissionWithUnit) {
        this.presenter.booking = admissionWithUnit.getBooking();
        this.presenter.details = admissionWithUnit.getAppointment();
        this.presenter.worker = admissionWithUnit.getWorker();
        if (this.presenter.booking == null) {
            this.presenter.showFailure();
        }
        else {
            this.presenter.fetchPrescription(this.presenter.booking, admissionWithUnit.getWorker(), this.sessionKey, this.prescriptionCode);
        }
    }
}
