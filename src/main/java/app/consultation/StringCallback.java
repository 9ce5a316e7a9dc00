package app.consultation;

import app.model3.Appointment2;
import app.model3.TypedValue2;
import app.usecase.ResultCallback;
import com.zenvemex.iycp.R;

/**
 * Continues the startup chain either way: after an error it shows a message, then passes null text
 * on so the options still load.
 */
class StringCallback implements ResultCallback {
    final PrescriptionPresenter presenter;
    final Appointment2 detail;

    StringCallback(PrescriptionPresenter presenter, Appointment2 detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void onError(TypedValue2 error) {
        presenter.authFlow.getView().showError(presenter.resources.getString(R.string.string_callback_error), false);
        presenter.onDetailsLoadedText(detail, null);
    }

    public void onDetailEntered(String text) {
        presenter.onDetailsLoadedText(detail, text);
    }

    @Override
    public void onSuccess(Object result) {
        onDetailEntered((String) result);
    }
}
