/*
 * Saves a session state built from a form field's description, a key and a patient type inside a
 * task, then reports completion with onSuccess(null). The constructor is package-private, so
 * instances come from code in this package. The arguments are captured when submit is called and
 * used only when the task runs.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Department;
import app.model3.FormField;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ReportSubmitter {

    private final TaskExecutor taskRunner;
    private final SettingsRepository repository;

    ReportSubmitter(TaskExecutor taskRunner, SettingsRepository repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    public void submit(FormField field, String key, Department.PatientType type, ResultCallback callback) {
        taskRunner.execute(new SubmitTask(field, key, type, callback));
    }

    private class SubmitTask implements TaskExecutor.Task {
        private final FormField field;
        private final String key;
        private final Department.PatientType type;
        private final ResultCallback callback;

        private SubmitTask(FormField field, String key, Department.PatientType type, ResultCallback callback) {
            this.field = field;
            this.key = key;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void getName() {
            // Only the field's description is stored, not the field itself. A null field throws
            // NullPointerException here, when the task runs, not when submit is called.
            repository.setSessionState(field.getDescription(), key, type);
        }

        @Override
        public void getTitle() {
            // Null marks completion, because the write has no value to return.
            callback.onSuccess(null);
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
