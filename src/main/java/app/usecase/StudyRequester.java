/*
 * Records a study request as one TaskExecutor task: it stores a fixed PhotoAction under the
 * session token, then saves the record through RemoteRecordGateway. request queues a
 * StudyRequestTask. getTitle calls StudyCallback.onSuccess with no data, and onError hands over
 * the exception.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.repository.RemoteRecordGateway;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class StudyRequester {

    private final TaskExecutor store;
    private final RemoteRecordGateway gateway;
    private final SettingsRepository settings;
    private final LocalStore session;

    public StudyRequester(TaskExecutor store, RemoteRecordGateway gateway, SettingsRepository settings, LocalStore session) {
        this.store = store;
        this.gateway = gateway;
        this.settings = settings;
        this.session = session;
    }

    public void request(FormField field, String code, String name, String key, StudyCallback callback) {
        store.execute(new StudyRequestTask(field, code, name, key, callback));
    }

    /**
     * Public with a public constructor, so a task can be created wherever a StudyRequester
     * instance is at hand, without going through request.
     */
    public class StudyRequestTask implements TaskExecutor.Task {
        private final FormField field;
        private final String code;
        private final String name;
        private final String key;
        private final StudyCallback callback;

        public StudyRequestTask(FormField field, String code, String name, String key, StudyCallback callback) {
            this.field = field;
            this.code = code;
            this.name = name;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            // Unlike the other callbacks in this package, StudyCallback receives the whole
            // DataSourceException rather than its ErrorInfo.
            callback.onError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            // The setting is written before saveRecord, so if saveRecord throws, the PhotoAction
            // stays stored for that token.
            settings.putObject(session.getToken(), PhotoAction.CHEMOTHERAPY);
            gateway.saveRecord(field, code, name, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface StudyCallback {
        void onSuccess();

        void onError(DataSourceException error);
    }

}
