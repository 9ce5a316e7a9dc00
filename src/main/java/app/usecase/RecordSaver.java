/*
 * Asks ResultService, on the TaskExecutor, to confirm a record for the current session and
 * selected center, and reports only that it finished. saveRecord queues a RecordSaveTask. Its
 * getName reads the session token and lists entries under it through ContentRepository. It then
 * lets CenterPreferences pick a FormField from those entries and passes the token, record id and
 * field to ensureSuccess. getTitle reports success with a null payload, and onError passes on the
 * source error.
 */
package app.usecase;

import app.events.LocalStore;
import app.model3.FormField;
import app.repository.CenterPreferences;
import app.events.ContentRepository;
import app.repository.ResultService;
import app.attempts.AttemptCounter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordSaver {
    private final ResultService recordApi;
    private final LocalStore sessionManager;
    private final CenterPreferences userProvider;
    private final ContentRepository userIdMapper;
    private final TaskExecutor executor;

    public RecordSaver(
            final ResultService recordApi,
            final LocalStore sessionManager,
            final CenterPreferences userProvider,
            final ContentRepository userIdMapper,
            final TaskExecutor executor
    ) {
        this.recordApi = recordApi;
        this.sessionManager = sessionManager;
        this.userProvider = userProvider;
        this.userIdMapper = userIdMapper;
        this.executor = executor;
    }

    public void saveRecord(final String recordId, final ResultCallback listener) {
        executor.execute(new RecordSaveTask(recordId, listener));
    }

    private class RecordSaveTask implements TaskExecutor.Task {
        private final String recordId;
        private final ResultCallback listener;

        private RecordSaveTask(final String recordId, final ResultCallback listener) {
            this.recordId = recordId;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            // ensureSuccess returns nothing here, so the listener gets null on success.
            listener.onSuccess(null);
        }

        @Override
        public void onError(final DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The same token keys both the entry lookup and the ensureSuccess call, so it is read
            // once and reused.
            final String sessionId = sessionManager.getToken();
            // The field depends on the listed entries, so listByParent must run before
            // selectCenter.
            final FormField field = userProvider.selectCenter(userIdMapper.listByParent(sessionId));

            recordApi.ensureSuccess(sessionId, recordId, field);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
