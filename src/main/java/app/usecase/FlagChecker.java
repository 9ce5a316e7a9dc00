/*
 * Decides whether an encounter passes a flag check, querying the sync delegate only for external
 * consultations. checkFlag answers any other encounter at once with onSuccess(true) and calls
 * neither begin nor finish for it. For an external consultation it calls begin, then queues a task
 * whose getName calls checkExists with the session and the encounter id. getTitle and onError both
 * call finish before reporting, so the begin/finish pair brackets the remote check on either
 * outcome.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.repository.SyncDelegate;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class FlagChecker {

    private final SyncDelegate flagService;
    private final TaskExecutor executor;

    /**
     * Parameter order is delegate then executor; callers must pass them in that order.
     */
    public FlagChecker(SyncDelegate flagService,
                       TaskExecutor executor) {
        this.executor = executor;
        this.flagService = flagService;
    }

    public void checkFlag(FormField session,
                          Encounter appointment,
                          FlagCallback callback) {
        // Only external consultations need a remote check
        if (appointment instanceof ExternalConsultation) {
            callback.begin();
            executor.execute(new FlagCheckTask(session, appointment.getId(), callback));
        } else
            callback.onSuccess(true);
    }

    public interface FlagCallback extends ErrorListener {

        void begin();

        void finish();

        void onSuccess(boolean result);

    }

    private class FlagCheckTask implements TaskExecutor.Task {

        private final FormField session;
        private final String key;
        private final FlagCallback callback;
        /**
         * Result of checkExists, stored by getName for getTitle; false until assigned.
         */
        private boolean flagResult;

        private FlagCheckTask(FormField session,
                              String key,
                              FlagCallback callback) {
            this.session = session;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.finish();
            callback.onSuccess(flagResult);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.finish();
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            flagResult = flagService.checkExists(session, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
