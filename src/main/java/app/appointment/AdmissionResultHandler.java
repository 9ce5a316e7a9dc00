/*
 * Declares one method that takes an Admission, a reload flag and a ResultCallback.
 */
package app.appointment;

import app.model3.Admission;

import app.usecase.ResultCallback;

public interface AdmissionResultHandler {
    void deliver(Admission result, boolean isReload, ResultCallback callback);
}
