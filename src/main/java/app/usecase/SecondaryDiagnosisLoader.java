package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Fetches the groups for a form field and key through the remote gateway and returns them as an
 * untyped List.
 */
public class SecondaryDiagnosisLoader {

    private final RemoteGatewayFacade gateway;
    private final TaskExecutor taskRunner;

    SecondaryDiagnosisLoader(RemoteGatewayFacade gateway, TaskExecutor taskRunner) {
        this.gateway = gateway;
        this.taskRunner = taskRunner;
    }

    public void load(FormField formField, String key, ResultCallback callback) {
        taskRunner.execute(new ListQueryTask(formField, key, callback));
    }

    public class ListQueryTask implements TaskExecutor.Task {
        private final FormField field;
        private final String key;
        private final ResultCallback callback;
        private List result;

        /**
         * The arguments are captured per task, so loads with different keys do not share state.
         */
        private ListQueryTask(FormField field, String key, ResultCallback callback) {
            this.field = field;
            this.key = key;
            this.callback = callback;
        }

        /**
         * result is set only here; getTitle hands it on without a null or empty check.
         */
        @Override
        public void getName() throws DataSourceException {
            result = gateway.fetchGroups(field, key);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
