package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.StateSaver;
import app.util2.DescriptionFormatter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.HashMap;

import app.model3.ActionParams;
import app.model3.FormField;
import app.model3.ErrorInfo;

import app.events.LocalStore;
import app.repository.CachedClinicalRepository;
import app.ui4.EpisodePetitionsFragment;

/**
 * {@link PetitionVoider} <i>Realiza la anulación de una petición ...</i>
 */
public class PetitionVoider {

    private final TaskExecutor executor;
    private final LocalStore localStore;
    private final CachedClinicalRepository repository;
    private final StateSaver stateSaver;
    /**
     * Prepared by voidPetition and run only by cancel. Both fields keep the values of the last
     * voidPetition call.
     */
    private VoidTask task;
    private VoidCallback callback;

    PetitionVoider(TaskExecutor executor, LocalStore localStore,
                   CachedClinicalRepository repository, StateSaver stateSaver) {
        this.executor = executor;
        this.localStore = localStore;
        this.repository = repository;
        this.stateSaver = stateSaver;
    }

    /**
     * Preparar la tarea asíncrona
     */
    public void voidPetition(FormField formField, String petitionId, ActionParams params,
                             VoidCallback callback) {
        // Nothing runs here; it only stores the task and signals onStart. cancel must follow, and
        // calling cancel first leaves callback and task null.
        this.callback = callback;
        task = new VoidTask(formField, petitionId, params, callback);
        callback.onStart();
    }

    /**
     * Notifica al callback y ejecuta la tarea preparada
     */
    public void cancel() {
        // onCancel fires before the task is queued.
        callback.onCancel();
        executor.execute(task);
    }

    /**
     * Tarea asíncrona para anular la petición
     */
    private class VoidTask implements TaskExecutor.Task {

        private final FormField formField;
        private final String petitionId;
        private final ActionParams params;
        private final VoidCallback callback;

        /**
         * @param formField Instancia del formulario
         */
        VoidTask(FormField formField, String petitionId, ActionParams params, VoidCallback callback) {
            this.formField = formField;
            this.petitionId = petitionId;
            this.params = params;
            this.callback = callback;
        }

        /**
         * onComplete comes before the outcome on both the success path and the error path.
         */
        @Override
        public void getTitle() {
            callback.onComplete();
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onComplete();
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // realizamos la petición al modelo
            final String userName = localStore.getToken();
            // The same state key is saved on success and on failure; only failures add a "log"
            // entry with the formatted error.
            HashMap map = new HashMap<>();
            map.put("user_name", userName);
            map.put("petition_id", petitionId);
            try {
                // anular la petición
                repository.updateLocal(userName, formField, petitionId, params);
            } catch (DataSourceException exception) {
                // almacenar el error
                ErrorInfo error = exception.getSourceError();
                map.put("log", new DescriptionFormatter().formatDescription(userName, error));
                stateSaver.saveState("petition_voiding", map);
                // Rethrown after saving, so the error still reaches onError.
                throw exception;
            }
            stateSaver.saveState("petition_voiding", map);
            // Set only after a successful void.
            EpisodePetitionsFragment.needsReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Interfaz para el resultado de la petición
     */
    public interface VoidCallback {

        /**
         * Inicio de la petición
         */
        void onStart();

        /**
         * El resultado fue un éxito
         */
        void onSuccess();

        /**
         * Hubo un error y mostramos el mensaje
         *
         * @param error mensaje
         */
        void onError(ErrorInfo error);

        /**
         * Llamado justo antes de ejecutar la tarea asíncrona
         */
        void onCancel();

        /**
         * Realizar acciones de liberación de la tarea, etc
         */
        void onComplete();
    }
}
