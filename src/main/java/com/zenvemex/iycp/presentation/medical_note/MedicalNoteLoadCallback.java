/*
 * Receives the result of a note load request and pushes it into MedicalNotePresenter. It stores
 * the booking, appointment and worker in the presenter's package-visible fields, then drives the
 * view. Errors go to the presenter's showError.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui.LabelResolver;
import app.usecase.StudyRequestSender;
import app.util2.StringUtils;

class MedicalNoteLoadCallback implements StudyRequestSender.StudyRequestListener
{
    final MedicalNotePresenter presenter;
    
    MedicalNoteLoadCallback(final MedicalNotePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onStudyRequested(final Worker worker, final FormField noteRecord, final LabeledEpisode labeledEpisode) {
        this.presenter.recordHeader = labeledEpisode.getBooking();
        this.presenter.visit = labeledEpisode.getAppointment();
        this.presenter.formData = worker;
        // The second patient key falls back to the appointment's name only when it arrived empty
        // and an appointment exists.
        if (StringUtils.isEmpty(this.presenter.secondKey) && this.presenter.visit != null) {
            this.presenter.secondKey = this.presenter.visit.getName();
        }
        // The fields are stored before these view calls because showRecord redraws the header from
        // the presenter's getters; -1 is passed as the second color.
        this.presenter.view.applyColors(new LabelResolver(this.presenter.resources).resolveLabel(this.presenter.recordHeader, this.presenter.visit), -1);
        this.presenter.view.showRecord(noteRecord, this.presenter.recordHeader, this.presenter.visit, worker);
        this.presenter.updateView(worker, labeledEpisode.getRecord(), labeledEpisode.getLabelSource());
    }
    
    @Override
    public void onError(final ErrorInfo typedValue2) {
        this.presenter.showError(typedValue2);
    }
}
