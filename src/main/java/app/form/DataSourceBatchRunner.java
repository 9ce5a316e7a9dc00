/*
 * Queues a local cache write that reports nothing back. run wraps the form, encounter, patient,
 * value list and entry mode in a BatchTask and hands it to the TaskExecutor. The task's getName
 * calls RepositoryFacade.cacheLocal. getTitle and onError are empty, so callers get neither a
 * result nor an error signal.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Patient;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class DataSourceBatchRunner {
    private final TaskExecutor scheduler;
    private final RepositoryFacade repository;

    DataSourceBatchRunner(TaskExecutor scheduler, RepositoryFacade repository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    public void run(FormField form, Encounter appointment, Patient patient,
                    List values, EntryMode mode) {
        BatchTask task = new BatchTask(form, appointment, patient, values, mode);
        scheduler.execute(task);
    }

    private class BatchTask implements TaskExecutor.Task {
        private final FormField formField;
        private final Encounter appointment;
        private final Patient patient;
        private final List values;
        private final EntryMode mode;

        private BatchTask(FormField formField, Encounter appointment, Patient patient,
                          List values, EntryMode mode) {
            this.formField = formField;
            this.appointment = appointment;
            this.patient = patient;
            this.values = values;
            this.mode = mode;
        }

        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException exception) {
        }

        @Override
        public void getName() {
            // Only the mode's isArtificialIntelligence flag reaches the repository. No other part
            // of EntryMode is passed on, and a null mode would throw here.
            repository.cacheLocal(formField, appointment, patient, values, mode.isArtificialIntelligence());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
