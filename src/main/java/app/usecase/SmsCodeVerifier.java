package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Sends the phone number and the SMS code, with the value read from the {@link DataSource}, to
 * the {@link AnalyticsTracker}, which confirms the registration.
 */
public class SmsCodeVerifier {

    private final TaskExecutor executor;
    private final AnalyticsTracker session;
    private final DataSource credentials;

    public SmsCodeVerifier(TaskExecutor executor, AnalyticsTracker session, DataSource credentials) {
        this.executor = executor;
        this.session = session;
        this.credentials = credentials;
    }

    public void runAction(String phone, String code, ActionCallback callback) {
        executor.execute(new VerifyTask(phone, code, callback));
    }

    private class VerifyTask implements TaskExecutor.Task {

        private final String phone;
        private final String code;
        private final ActionCallback callback;

        private VerifyTask(String phone, String code, ActionCallback callback) {
            this.phone = phone;
            this.code = code;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError();
        }

        @Override
        public void getName() throws DataSourceException {
            session.trackScreenView(phone, code, credentials.readAll());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ActionCallback {
        void onSuccess();

        void onError();
    }
}
