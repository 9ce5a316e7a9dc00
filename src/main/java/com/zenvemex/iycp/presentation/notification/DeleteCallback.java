/*
 * Completes a notification delete request by telling the controller to drop the appointment at its
 * recorded adapter position. Success and error take the same path, so the item leaves the local
 * list whatever the backend reports.
 */
package com.zenvemex.iycp.presentation.notification;

import app.model3.ErrorInfo;
import app.session2.Appointment;
import app.usecase.ResultCallback;

class DeleteCallback implements ResultCallback {

    final NotificationController controller;

    final int position;

    final Appointment appointment;

    DeleteCallback(NotificationController controller, Appointment appointment, int position) {
        this.controller = controller;
        this.appointment = appointment;
        this.position = position;
    }

    public void finishDelete(Void data) {
        controller.removeNotification(appointment, position);
    }

    @Override
    public void onError(ErrorInfo errorResponse) {
        // The error is ignored, and the removal runs with a null result exactly as on success.
        finishDelete(null);
    }

    @Override
    public void onSuccess(Object data) {
        finishDelete((Void) data);
    }
}
