/*
 * Loads one case and the data it depends on through the TaskExecutor. getName reads the device
 * token, resolves the user from patientId and the Worker for that user, then either fetches a
 * pathological-anatomy medical object session or builds a BookingEntry and pairs it with the list
 * fetched for the key. The three results are held in task fields and delivered together by
 * getTitle, while a DataSourceException reaches onError as its source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.EntryRepository;
import app.session2.Session;
import app.session2.SessionEntry;
import app.session2.SessionReference;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class LoadCaseCommand {
    private final EntryRepository remote;
    private final TaskExecutor taskRunner;
    private final LocalStore idProvider;
    private final RecordLoader caseFactory;
    private final CachedRepository repository;
    private final DataFetcher userProvider;

    LoadCaseCommand(EntryRepository remote, LocalStore idProvider,
                    TaskExecutor taskRunner,
                    RecordLoader caseFactory,
                    CachedRepository repository,
                    DataFetcher userProvider) {
        this.remote = remote;
        this.taskRunner = taskRunner;
        this.idProvider = idProvider;
        this.caseFactory = caseFactory;
        this.repository = repository;
        this.userProvider = userProvider;
    }

    public void load(String patientId, String category,
                     String code, String containerType,
                     String patientId2, boolean isPathological,
                     LoadCaseCallback callback) {

        // containerType becomes the task's section and patientId2 its key; the other arguments
        // keep their names.
        taskRunner.execute(new LoadCaseTask(patientId,
            category, code, containerType, patientId2,
            isPathological, callback));
    }

    public interface LoadCaseCallback extends ErrorListener {
        void onLoaded(Worker request, FormField user,
                      ObjectEntry loadedCase);
    }

    private class LoadCaseTask implements TaskExecutor.Task {
        private final String patientId;
        private final String category;
        private final String code;
        private final String section;
        private final String key;
        private final LoadCaseCallback callback;
        /**
         * Chooses between the two fetch paths in getName.
         */
        private final boolean pathological;

        /**
         * Filled by getName and read by getTitle; request and user are set on both paths,
         * loadedCase last.
         */
        private Worker request;
        private FormField user;
        private ObjectEntry loadedCase;

        LoadCaseTask(String patientId, String category,
                     String code, String section,
                     String key, boolean pathological,
                     LoadCaseCallback callback) {
            this.patientId = patientId;
            this.category = category;
            this.code = code;
            this.section = section;
            this.key = key;
            this.callback = callback;
            this.pathological = pathological;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(request, user, loadedCase);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String usersToken = idProvider.getToken();
            // The user is resolved from the first patient id; patientId2 is used only as the key.
            user = userProvider
                .fetchByCode(patientId);

            // request has to be loaded before either branch, because its unit feeds the session
            // and it is the first argument to loadRecord.
            request = repository.fetchDetail(
                usersToken, user);
            // Pathological anatomy cases are fetched as a medical object session
            if (pathological) {

                // The session pairs patientId with code as its entry and the key with the
                // pathological anatomy section as its reference; category and section are not used
                // on this path.
                loadedCase = remote.fetchEntity(user, new Session(
                    Session.SessionType.MEDICAL_OBJECT.toString(),
                    request.getUnit(), new SessionEntry(
                    patientId, code),
                    new SessionReference(key,
                    MedicalSection.PATHOLOGICAL_ANATOMY),
                    null
                ));

                // Returning here skips loadRecord and fetchList, so the pathological path makes a
                // single remote call after the Worker lookup.
                return;
            }

            BookingEntry bookingEntry = caseFactory
                .loadRecord(request, user, category,
                    code, section, key);

            // The list is fetched by key alone, independent of the booking entry loaded above.
            List list = remote.fetchList(
                user, key);

            loadedCase = new ObjectEntry(bookingEntry, list);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
