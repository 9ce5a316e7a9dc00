/*
 * Loads items for a form field, encounter and id, choosing the repository query by TreatmentScope,
 * and reports them to a ResultCallback. loadByType wraps the arguments in a TypedLoadTask for the
 * task executor. Its getName reads the user token from LocalStore, then calls one of three
 * repository methods. The constructor is package-private, so TypedLoaderFactory creates instances.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.TreatmentScope;

import app.repository.ClinicalDataRepository;

public class TypedLoader {

    private final ClinicalDataRepository repository;
    private final LocalStore localStore;
    private final TaskExecutor executor;

    /**
     * The order of the arguments differs from TypedLoaderFactory.create only in name, not in
     * position.
     */
    TypedLoader(ClinicalDataRepository repository, LocalStore localStore, TaskExecutor executor) {
        this.repository = repository;
        this.localStore = localStore;
        this.executor = executor;
    }

    /**
     * Cargar los items por su tipo
     */
    public void loadByType(FormField formField, Encounter appointment, String id, TreatmentScope type,
                           ResultCallback callback) {
        // The task id is not kept, so a load cannot be removed.
        executor.execute(new TypedLoadTask(formField, appointment, id, type, callback));
    }

    private class TypedLoadTask implements TaskExecutor.Task {

        private final FormField formField;
        private final Encounter appointment;
        private final String id;
        private final TreatmentScope type;
        private final ResultCallback callback;
        private List result;

        private TypedLoadTask(FormField formField, Encounter appointment, String id,
                              TreatmentScope type, ResultCallback callback) {
            this.formField = formField;
            this.appointment = appointment;
            this.id = id;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, not when loadByType is called.
            String userName = localStore.getToken();
            // A null type throws NullPointerException here, as a Java switch on a null enum does,
            // and that exception is not a DataSourceException.
            switch (type) {
                case PHARMACOLOGICAL:
                    result = repository.getItemsByKey(userName, formField, appointment, id);
                    break;
                case NOT_PHARMACOLOGICAL:
                    result = repository.getItemsById(userName, formField, appointment, id);
                    break;
                // Every scope other than PHARMACOLOGICAL and NOT_PHARMACOLOGICAL uses
                // getRecordsByKey.
                default:
                    result = repository.getRecordsByKey(userName, formField, appointment, id);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
