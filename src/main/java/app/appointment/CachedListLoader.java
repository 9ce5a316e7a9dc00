/*
 * Loads a list of petition ids for a form, plan code and encounter on a TaskExecutor. It tries the
 * FormDataCache first, then the stored settings in PetitionListRepository, and last a filtered
 * query on ScribeDataRepository whose result is saved back to the repository while the loader is
 * active. load submits a CachedListTask and remembers its id; cancel uses that id to remove the
 * task, clears the cache and stops further saves. The task's getName fills pageSetting and
 * getTitle hands its petition ids to the callback, so getTitle relies on getName having run.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.attempts.AttemptCounter;
import app.form.FormDataCache;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.PetitionSnapshot;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

/**
 * Retrieves settings from the cache, the repository or the primary store.
 * Errors are tolerated: the callback then receives an empty list.
 */
public class CachedListLoader {

    ScribeDataRepository primaryStore;
    TaskExecutor executor;
    PetitionListRepository repository;
    FormDataCache policy;
    SectionRepository secondaryStore;

    /**
     * Holds the id of the most recent load only; a second load overwrites it, so cancel removes
     * only the latest task.
     */
    private long taskId;
    /**
     * Cleared by cancel and never set back, so after a cancel no later load on this instance
     * writes to the repository.
     */
    private boolean active = true;
    CachedListLoader() { }

    public void cancel() {
        this.active = false;
        policy.clearAll();
        executor.removeTask(taskId);
    }

    public interface ListCallback extends ErrorListener {
        void onListLoaded(List items);
    }

    public void load(FormField form, String mode, String planCode, Encounter sCode, ListCallback callback) {
        taskId = executor.execute(new CachedListTask(form, mode, planCode, sCode, callback));
    }

    private class CachedListTask implements TaskExecutor.Task {

        private final FormField form;
        private final String mode;
        private final String planCode;
        private final Encounter appointment;
        private final ListCallback callback;
        private PetitionSnapshot pageSetting;

        CachedListTask(FormField form, String mode, String planCode, Encounter sCode, ListCallback callback) {
            this.form = form;
            this.mode = mode;
            this.planCode = planCode;
            this.appointment = sCode;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
                // Every tier is keyed by the form description, plan code and encounter code; a hit
                // in an earlier tier skips the later ones.
                if (policy.hasPetitions(form.getDescription(), planCode, appointment.getCode())) {
                    pageSetting = policy.getPetitions(form.getDescription(), planCode, appointment.getCode());
                } else {
                    pageSetting = repository.fetchSettings(form.getDescription(), planCode, appointment.getCode(), true);
                    if (pageSetting == null) {
                        pageSetting = primaryStore.queryFiltered(secondaryStore, form, appointment, mode);
                        if (active) {
                            repository.saveSetting(form.getDescription(), planCode, appointment.getCode());
                            repository.saveTriple(pageSetting, form.getDescription(), planCode, appointment.getCode());
                        }
                    }
                }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {
                callback.onListLoaded(new ArrayList<>());
        }

        @Override
        public void getTitle() {
            callback.onListLoaded(pageSetting.getPetitionIds());
        }
    }
}
