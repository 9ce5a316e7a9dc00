/*
 * Checks on the task executor whether the current token has access to a batch of patient fields
 * and reports one combined flag. updateBatch wraps a single field in a one-element list, and the
 * task ORs each hasAccess result into changed, which getTitle passes to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Collections;
import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.FieldPermissionService;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class BatchUpdater {
    private final FieldPermissionService batchStore;
    private final TaskExecutor executor;
    private final LocalStore clientContext;

    public BatchUpdater(FieldPermissionService batchStore, TaskExecutor executor, LocalStore clientContext) {
        this.batchStore = batchStore;
        this.executor = executor;
        this.clientContext = clientContext;
    }

    public void updateBatch(FieldPermissionService.PatientField field, BatchCallback callback) {
        // singletonList gives an immutable one-element list; the task only reads it.
        executor.execute(new BatchUpdateTask(Collections.singletonList(field), callback));
    }

    private class BatchUpdateTask implements TaskExecutor.Task {
        private final BatchCallback callback;
        private final List items;
        private boolean changed = false;

        BatchUpdateTask(List wards, BatchCallback callback) {
            this.callback = callback;
            this.items = wards;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(changed);
        }

        /**
         * Errors are not reported: BatchCallback has no error method, so nothing reaches the
         * caller when getName throws.
         */
        @Override
        public void onError(DataSourceException e) {
        }

        @Override
        public void getName() throws DataSourceException {
            String token = clientContext.getToken();
            // Reset before the loop so that a rerun of the same task starts from false.
            changed = false;

            for (FieldPermissionService.PatientField field : ((List<FieldPermissionService.PatientField>) items)) {
                // The non-short-circuit |= still calls hasAccess for every field; for example,
                // results false then true leave changed true.
                changed |= batchStore.hasAccess(field, token);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface BatchCallback {
        void onSuccess(boolean changed);
    }
}
