/*
 * Contract for submitting a petition sync by center, doctor, session and date, with a SyncCallback
 * that receives either an ErrorInfo or the fetched admission and related lists.
 */
package app.appointment;

import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.PatientSummary;
import app.model3.ErrorInfo;

public interface PetitionSync {

    interface SyncCallback {
        void onError(ErrorInfo error);

        void onSuccess(AdmissionWithUnit result, List items, int position, List answers, PatientSummary filter);
    }

    void submit(String centerId, String doctorId, String sessionId, String date, PatientSummary filter, String extraA, String extraB, SyncCallback callback);
}
