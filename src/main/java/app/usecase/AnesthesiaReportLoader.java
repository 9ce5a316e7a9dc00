package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * In one task, loads a user's patient detail, secret, booking entry and item list, and reports
 * them all together through a SessionCallback.
 */
public class AnesthesiaReportLoader {

    private final SecretProvider documentService;
    private final TaskExecutor executor;
    private final RecordLoader routeFactory;
    private final LocalStore sessionStore;
    private final CachedRepository userLookup;
    private final DataFetcher userStore;
    private final RemoteGatewayFacade listService;

    AnesthesiaReportLoader(SecretProvider documentService,
                  TaskExecutor executor,
                  RecordLoader routeFactory,
                  LocalStore sessionStore,
                  CachedRepository userLookup,
                  DataFetcher userStore,
                  RemoteGatewayFacade listService) {
        this.documentService = documentService;
        this.executor = executor;
        this.routeFactory = routeFactory;
        this.sessionStore = sessionStore;
        this.userLookup = userLookup;
        this.userStore = userStore;
        this.listService = listService;
    }

    /**
     * unusedText and flag are never passed on; only patientId, documentId, routeName and key reach
     * the task.
     */
    public void loadRecord(String patientId,
                           String documentId,
                           String key,
                           String routeName,
                           String unusedText,
                           boolean flag,
                           SessionCallback callback) {
        // The task constructor takes routeName before key, the reverse of this method's
        // parameters.
        executor.execute(new RecordLoadTask(patientId, documentId, routeName,
                key, callback));
    }

    private class RecordLoadTask implements TaskExecutor.Task {
        private final SessionCallback callback;
        private final String key;
        private final String patientId;
        private final String documentId;
        private final String routeName;
        private ObjectEntry result;
        private Worker patient;
        private FormField user;
        private List items;

        private RecordLoadTask(String patientId,
                               String documentId,
                               String routeName,
                               String key,
                               SessionCallback callback) {
            this.callback = callback;
            this.key = key;
            this.patientId = patientId;
            this.documentId = documentId;
            this.routeName = routeName;
        }

        @Override
        public void getTitle() {
            // Argument order is patient, user, result, items.
            callback.onResult(patient, user, result, items);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = sessionStore.getToken();
            // The user is looked up by patientId.
            user = userStore.fetchByCode(patientId);
            patient = userLookup.fetchDetail(token, user);
            // The secret is read before the booking entry and combined with it in the ObjectEntry.
            String secret = documentService.readSecret(user, key);
            // key fills both the fourth and sixth positions. documentId and routeName come from
            // the task's fields.
            BookingEntry entry = routeFactory.loadRecord(this.patient, user, this.documentId,
                    key, this.routeName, key);
            result = new ObjectEntry(entry, secret);
            // Fetched last; if an earlier step throws, the list is not requested.
            items = listService.fetchItemList(user, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
