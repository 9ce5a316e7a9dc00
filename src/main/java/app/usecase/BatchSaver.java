/*
 * Grants access for one or more patient fields on the TaskExecutor, making one
 * permissionService.grantAccess call per field. Every call uses the same token, read from
 * LocalStore when the task runs. saveBatch and saveOne both build a BatchSaveTask, and saveOne
 * wraps its single field in a one-element list. No caller is told the outcome, since the task's
 * success and error hooks have empty bodies.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.FieldPermissionService;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Collections;
import java.util.List;

public class BatchSaver {
    private final FieldPermissionService permissionService;
    private final TaskExecutor executor;
    private final LocalStore localStore;

    public BatchSaver(FieldPermissionService permissionService, TaskExecutor executor, LocalStore localStore) {
        this.permissionService = permissionService;
        this.executor = executor;
        this.localStore = localStore;
    }

    /**
     * The list is raw, and each element is cast to PatientField when the task runs, so an element
     * of any other type throws ClassCastException at that point.
     */
    public void saveBatch(List fields) {
        executor.execute(new BatchSaveTask(fields));
    }

    public void saveOne(FieldPermissionService.PatientField field) {
        executor.execute(new BatchSaveTask(Collections.singletonList(field)));
    }

    private class BatchSaveTask implements TaskExecutor.Task {

        private final List fields;

        BatchSaveTask(List fields) {
            this.fields = fields;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException error) {

        }

        @Override
        public void getName() throws DataSourceException {
            String token = localStore.getToken();
            // Fields are granted in list order. If one grant throws DataSourceException, the
            // remaining fields are not processed.
            for (Object obj : fields) {
                FieldPermissionService.PatientField field = (FieldPermissionService.PatientField) obj;
                permissionService.grantAccess(field, token);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
