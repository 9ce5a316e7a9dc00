/*
 * Builds an ObjectEntry for a user, patient and form on a task executor. It also returns the
 * Worker, FormField user and ViewMode the caller needs to show that entry. createRecord queues a
 * CreateTask. Its getName looks up the user by code and the patient detail with the stored token,
 * then takes one of two paths chosen by useSession. One path loads a BookingEntry and queries a
 * ReportFilter; the other builds a Session and queries records directly. getTitle hands all four
 * results to onRecordCreated, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.ReportFilter;
import app.model3.ViewMode;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.session2.ResultReference;
import app.session2.Session;
import app.session2.SessionIdentity;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordCreator {

    private final PageStoreWrapper recordService;
    private final RecordLoader routeFactory;
    private final CachedRepository documentService;
    private final SettingsRepository cacheService;
    private final LocalStore sessionStore;
    private final DataFetcher userLookup;
    private final TaskExecutor executor;

    /**
     * Package-private; CreateTaskFactory builds instances with arguments in this order.
     */
    RecordCreator(TaskExecutor executor,
                  PageStoreWrapper recordService,
                  LocalStore sessionStore,
                  RecordLoader routeFactory,
                  SettingsRepository cacheService,
                  CachedRepository documentService,
                  DataFetcher userLookup) {
        this.executor = executor;
        this.recordService = recordService;
        this.sessionStore = sessionStore;
        this.routeFactory = routeFactory;
        this.cacheService = cacheService;
        this.documentService = documentService;
        this.userLookup = userLookup;
    }

    public void createRecord(String userCode,
                             String documentId,
                             String patientId,
                             String routeName,
                             String formKey,
                             MediaCategory category,
                             boolean useSession,
                             CreateCallback callback) {
        executor.execute(new CreateTask(userCode, documentId, patientId, routeName, formKey, category, useSession, callback));
    }

    public interface CreateCallback extends ErrorListener {
        void onRecordCreated(ObjectEntry result,
                             Worker patient,
                             FormField user,
                             ViewMode routeType);

    }

    private class CreateTask implements TaskExecutor.Task {
        private final String userCode;
        private final String documentId;
        private final String patientId;
        private final String routeName;
        private final String formKey;
        private final MediaCategory category;
        private final boolean useSession;
        private final CreateCallback callback;
        /**
         * The four result fields are written by getName and read together by getTitle; any that
         * were not assigned reach onRecordCreated as null.
         */
        private ObjectEntry result;
        private Worker patient;
        private FormField user;
        private ViewMode routeType;

        private CreateTask(String userCode,
                           String documentId,
                           String patientId,
                           String routeName,
                           String formKey,
                           MediaCategory category,
                           boolean useSession,
                           CreateCallback callback) {
            this.userCode = userCode;
            this.documentId = documentId;
            this.routeName = routeName;
            this.formKey = formKey;
            this.patientId = patientId;
            this.category = category;
            this.useSession = useSession;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onRecordCreated(result, patient, user, routeType);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is used only for the patient detail lookup below.
            String token = sessionStore.getToken();
            user = userLookup.fetchByCode(userCode);
            // The patient detail needs the fetched user, so these two lookups must stay in this
            // order.
            patient = documentService.fetchDetail(token, user);
            // documentId and routeName are read only on this branch.
            if (!useSession) {
                BookingEntry entry = routeFactory.loadRecord(patient, user, documentId, patientId, routeName, formKey);
                // Pathological anatomy entries always use the single view
                if (entry.getActivity() != null &&
                        entry.getActivity().getSection() != null &&
                        entry.getActivity().getSection() != MedicalSection.PATHOLOGICAL_ANATOMY)
                    routeType = cacheService.getUserProfile();
                else routeType = ViewMode.SINGLE;
                // The view mode chosen above goes to queryItem with the patient's unit. That
                // includes SINGLE when the entry has no activity or no section.
                ReportFilter filter = recordService.queryItem(patient.getUnit(), user, formKey,
                        category, routeType);
                result = new ObjectEntry(entry, filter);
            } else {
                // The session path skips the entry lookup and the profile check and uses the
                // single view.
                routeType = ViewMode.SINGLE;
                // The session is typed MEDICAL_OBJECT, scoped to the patient's unit and identified
                // by user code and patient id. Its reference section is ANALYTICS when category is
                // MEDICAL_ANALYTICS and PETITION for any other value, including null.
                Session session = new Session(
                        Session.SessionType.MEDICAL_OBJECT.toString(),
                        patient.getUnit(),
                        new SessionIdentity(userCode, patientId),
                        new ResultReference(
                                formKey,
                                category == MediaCategory.MEDICAL_ANALYTICS ? MedicalSection.ANALYTICS : MedicalSection.PETITION
                        ), null);
                result = recordService.queryRecords(user, session, category, routeType);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
