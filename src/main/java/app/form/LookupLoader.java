/*
 * Builds checklist progress in the background. load queues a LookupTask whose getName asks
 * ChecklistStatusBuilder to build the status from the results map, responses and fields. getTitle
 * passes that status to LookupCallback.onLoaded. onError is empty, so a failed build produces no
 * callback at all.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ChecklistProgress;
import app.util2.ChecklistStatusBuilder;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;
import java.util.Map;

public class LookupLoader {
    private final TaskExecutor scheduler;
    private final ChecklistStatusBuilder statusBuilder;

    LookupLoader(TaskExecutor scheduler, ChecklistStatusBuilder statusBuilder) {
        this.scheduler = scheduler;
        this.statusBuilder = statusBuilder;
    }

    public void load(Map results, List responses, List fields, LookupCallback callback) {
        LookupTask task = new LookupTask(results, responses, fields, callback);
        scheduler.execute(task);
    }

    private class LookupTask implements TaskExecutor.Task {
        private final Map results;
        private final List responses;
        private final List fields;
        private final LookupCallback callback;
        /**
         * Written by getName and delivered by getTitle; it is null if getName has not set it.
         */
        private ChecklistProgress result;

        private LookupTask(Map results, List responses, List fields, LookupCallback callback) {
            this.results = results;
            this.fields = fields;
            this.callback = callback;
            this.responses = responses;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException exception) {
        }

        @Override
        public void getName() throws DataSourceException {
            result = statusBuilder.buildStatus(results, responses, fields);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Single-method listener for the built checklist status; it offers no way to report an error.
     */
    public interface LookupCallback {
        void onLoaded(ChecklistProgress status);
    }
}
