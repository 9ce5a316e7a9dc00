/*
 * Loads the entries for a form field without blocking the caller. It tries the form cache first,
 * then the repository's cached items, and last a name query on the local database, whose result is
 * written back to the repository. The four collaborator fields are package-private and start null,
 * so LoaderInjector must set all of them before load or cancel is called. load keeps the id the
 * executor returns, so cancel can remove that task. The shared active flag lets a cancelled run
 * skip the write-back.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.model3.FormField;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.form.FormDataCache;

public class CachedListLoader {

    ScribeDataRepository localDb;

    ClinicalDataRepository repository;

    TaskExecutor executor;

    FormDataCache cache;

    /**
     * Holds only the id of the latest task; a second load overwrites it, so cancel removes only
     * the newest one.
     */
    private long taskId;
    private boolean active = true;

    CachedListLoader() {
    }

    /**
     * Clears the flag first, so a run already past its queries skips the write-back; it also calls
     * clearAll on the whole form cache.
     */
    public void cancel() {
        this.active = false;
        cache.clearAll();
        executor.removeTask(taskId);
    }

    /**
     * Cargamos la lista de ítems desde la caché y si no existe, vamos a cargarla desde la BD local
     */
    public void load(FormField formField, String query, String type, String id,
                     LoadCallback callback) {
        // Reset so that a load after cancel can store its results again.
        active = true;
        taskId = executor.execute(new CachedLoadTask(formField, query, type, id, callback));
    }

    private class CachedLoadTask implements TaskExecutor.Task {

        private final FormField formField;
        private final String query;
        private final String type;
        private final String id;
        private final LoadCallback callback;
        /**
         * Written by getName and read by getTitle; it stays null when both the repository and the
         * local query return null, and onLoaded then receives null.
         */
        private List result;

        CachedLoadTask(FormField formField, String query, String type, String id, LoadCallback callback) {
            this.formField = formField;
            this.query = query;
            this.type = type;
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // Failures reach the callback as an empty list, never through the ErrorListener
            // methods.
            callback.onLoaded(new ArrayList<>());
        }

        @Override
        public void getName() throws DataSourceException {
            if (cache.hasPrescription(formField.getDescription(), type, id)) {
                result = cache.getPrescriptionList(formField.getDescription(), type, id);
            } else {
                // realizamos la consulta al de datos
                result = repository.getCachedItems(formField.getDescription(),
                        type, id, true);
                // si no hay resultado, vamos a cargarlos desde la base de datos local
                if (result == null) {
                    result = localDb.queryByName(formField, query);
                    // almacenamos
                    if (active) {
                        // Records for this description, type and id are removed before storing, so
                        // a null local result leaves none behind.
                        repository.removeRecords(formField.getDescription(), type, id);
                        if (result != null)
                            repository.storeEntries(result, formField.getDescription(), type, id);
                    }
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface LoadCallback extends ErrorListener {
        void onLoaded(List result);
    }
}
