/*
 * Contract for sending a study request made of six strings and an urgency flag. The answer comes
 * through a StudyRequestListener, which also inherits error reporting from ErrorListener.
 */
package app.usecase;

import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.Worker;

public interface StudyRequestSender {
    void sendStudyRequest(
            final String patientId,
            final String studyType,
            final String requestType,
            final String comment,
            final String sourceId,
            final String note,
            final boolean urgent,
            final StudyRequestListener listener
    );

    interface StudyRequestListener extends ErrorListener {
        /**
         * Receives the loaded patient details, the resolved user and the resulting episode.
         */
        void onStudyRequested(Worker patientSession, FormField user, LabeledEpisode patient);
    }
}
