/*
 * Loads the items a ClinicalDataRepository holds for a field and an encounter, as a single
 * TaskExecutor task. load wraps the arguments and a ResultCallback in a task. The task's getName
 * stores the repository's list, getTitle hands that list to onSuccess, and onError hands on the
 * exception's ErrorInfo.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ItemListByDateLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor store;

    /**
     * Package-private; ItemListByDateLoaderFactory.create is the public way to build one.
     */
    ItemListByDateLoader(ClinicalDataRepository repository, TaskExecutor store) {
        this.repository = repository;
        this.store = store;
    }

    public void load(FormField field, Encounter appointment, ResultCallback callback) {
        store.execute(new ItemListByDateLoadTask(field, appointment, callback));
    }

    private class ItemListByDateLoadTask implements TaskExecutor.Task {
        private final FormField field;
        private final Encounter appointment;
        private final ResultCallback callback;
        /**
         * Null until getName runs. getTitle passes whatever this holds, so it only carries data
         * once getName has returned.
         */
        private List results;

        private ItemListByDateLoadTask(FormField field, Encounter appointment, ResultCallback callback) {
            this.field = field;
            this.appointment = appointment;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(results);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            results = repository.getItemsByDate(field, appointment);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
