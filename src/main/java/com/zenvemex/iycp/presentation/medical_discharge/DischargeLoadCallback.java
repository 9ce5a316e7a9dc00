/*
 * Receives the result of the reservation details load started by MedicalDischargePresenter, copies
 * every loaded object into that presenter's package-visible fields, and puts its view on the
 * general info step; failures go to the login presenter's error handler.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui.LabelResolver;
import app.usecase.ReservationDetailsLoader;

import java.util.List;

class DischargeLoadCallback implements ReservationDetailsLoader.DetailsCallback {
    final MedicalDischargePresenter presenter;

    DischargeLoadCallback(final MedicalDischargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        // The flag is true for load failures here, whereas the save and submit failures in the
        // presenters pass false.
        presenter.authFlow.getLoginPresenter().handleError(error, true);
    }

    @Override
    public void onDetailsLoaded(FormField form, Worker worker, Booking booking, Encounter appointment, EpisodeDetails episode, List items, List favorites, List itemList, List related) {
        presenter.form = form;
        presenter.worker = worker;
        presenter.booking = booking;
        presenter.appointment = appointment;
        presenter.episode = episode;
        presenter.favorites = favorites;
        presenter.related = related;
        presenter.itemList = itemList;
        presenter.items = items;
        presenter.view.applyColors(new LabelResolver(presenter.resources).resolveLabel(booking, appointment), -1);
        presenter.view.bindData(worker, form, booking, appointment);
        presenter.view.showGeneralInfo();
        // onNext compares step with the last built step, so step must name the screen that was
        // just shown.
        presenter.step = MedicalDischargePresenter.ActivityModuleHolder.GENERAL_INFO;
        presenter.authFlow.getView().hideLoading();
    }
}
