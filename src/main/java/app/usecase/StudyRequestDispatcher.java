/*
 * Sends a study request for a patient on the TaskExecutor along one of two paths and reports the
 * patient's details, the user and the resulting LabeledEpisode to a StudyRequestListener.
 * sendStudyRequest queues a StudyRequestTask that holds all its arguments. Its getName reads the
 * session token, resolves the user from the patient id and loads that user's Worker from
 * CachedRepository. An urgent request builds a Session and asks ProfileGateway.fetchDetails for
 * the episode. Otherwise RecordLoader builds a BookingEntry, which is paired with the
 * ProfileGateway.fetchFormat result for the note. getTitle reports the three fields getName
 * filled.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.MedicalSection;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.ProfileGateway;
import app.session2.ReferencePair;
import app.session2.ResultReference;
import app.session2.Session;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class StudyRequestDispatcher implements StudyRequestSender {
    private final LocalStore sessionManager;
    private final ProfileGateway studyStore;
    private final TaskExecutor executor;
    private final RecordLoader builder;
    private final CachedRepository dataStore;
    private final DataFetcher userProvider;

    /**
     * The parameter order differs from the field order; StudyRequestDispatcherFactory.create
     * passes its arguments in this constructor's order.
     */
    StudyRequestDispatcher(
            final TaskExecutor executor,
            final RecordLoader builder,
            final LocalStore sessionManager,
            final ProfileGateway studyStore,
            final CachedRepository dataStore,
            final DataFetcher userProvider
    ) {
        this.sessionManager = sessionManager;
        this.studyStore = studyStore;
        this.executor = executor;
        this.builder = builder;
        this.dataStore = dataStore;
        this.userProvider = userProvider;
    }

    @Override
    public void sendStudyRequest(
            final String patientId,
            final String studyType,
            final String requestType,
            final String comment,
            final String sourceId,
            final String note,
            final boolean urgent,
            final StudyRequestListener listener
    ) {
        executor.execute(new StudyRequestTask(patientId, studyType, requestType, comment, sourceId, note, urgent, listener));
    }

    private class StudyRequestTask implements TaskExecutor.Task {
        private final String patientId;
        private final String studyType;
        private final String requestType;
        private final String comment;
        private final String sourceId;
        private final String note;
        private final boolean urgent;
        private final StudyRequestListener listener;
        /**
         * patientSession, user and result are written in getName and read in getTitle; all three
         * belong to one task, so separate requests do not overwrite each other.
         */
        private Worker patientSession;
        private FormField user;
        private LabeledEpisode result;

        StudyRequestTask(
                final String patientId,
                final String studyType,
                final String requestType,
                final String comment,
                final String sourceId, final String note,
                final boolean urgent,
                final StudyRequestListener listener
        ) {
            this.patientId = patientId;
            this.studyType = studyType;
            this.requestType = requestType;
            this.comment = comment;
            this.sourceId = sourceId;
            this.note = note;
            this.urgent = urgent;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onStudyRequested(patientSession, user, result);
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            final String sessionId = sessionManager.getToken();
            // user must be resolved first because fetchDetail takes it, and both branches then
            // need user and patientSession.
            user = userProvider.fetchByCode(patientId);

            patientSession = dataStore.fetchDetail(sessionId, user);

            // This flag decides which arguments are used: the urgent path reads patientId,
            // requestType and sourceId, while studyType, comment and note are read only on the
            // other path.
            if (urgent) {
                // The session type is the string form of MEDICAL_OBJECT, the unit comes from the
                // loaded Worker, and the result reference fixes the section to
                // MATERNAL_FETAL_STUDY; the last argument is null.
                final Session session = new Session(
                        Session.SessionType.MEDICAL_OBJECT.toString(),
                        patientSession.getUnit(),
                        new ReferencePair(patientId, requestType),
                        new ResultReference(sourceId, MedicalSection.MATERNAL_FETAL_STUDY),
                        null
                );

                result = studyStore.fetchDetails(user, session);
            } else {
                // loadRecord runs before fetchFormat; if it throws, fetchFormat is not called.
                final BookingEntry entry = builder.loadRecord(patientSession, user, studyType, requestType, comment, sourceId);

                result = new LabeledEpisode(
                        entry,
                        studyStore.fetchFormat(user, note)
                );
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
