/*
 * Restores the current episode's plan in a background task. getName loads the plan with the device
 * token, attaches the Worker fetched for its field, and then applies a department id saved in
 * preferences, or saves the plan's own department id when none is stored; getTitle delivers the
 * plan. It reads and writes the same preferences group and key as ItemSelector, so a department
 * remembered by one is picked up by the other.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Department;
import app.model3.TaskPlan;
import app.model3.Worker;
import app.prescription.PreferencesStore;
import app.repository.CachedRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SelectionRestorer {
    private final LocalStore idProvider;
    private final TaskExecutor taskRunner;
    private final EpisodeLoader caseRepository;
    private final PreferencesStore preferences;
    private final CachedRepository repository;

    SelectionRestorer(
        LocalStore idProvider, EpisodeLoader caseRepository,
        TaskExecutor taskRunner, PreferencesStore preferences,
        CachedRepository repository) {

        this.idProvider = idProvider;
        this.taskRunner = taskRunner;
        this.caseRepository = caseRepository;
        this.preferences = preferences;
        this.repository = repository;
    }

    public void restoreSelection(RestoreCallback callback) {
        taskRunner.execute(new RestoreSelectionTask(callback));
    }

    public interface RestoreCallback extends ErrorListener {
        void onRestored(TaskPlan task2);
    }

    private class RestoreSelectionTask implements TaskExecutor.Task {
        private final RestoreCallback callback;
        /**
         * Set by getName and handed to onRestored by getTitle; the steps in getName change this
         * same object in place.
         */
        private TaskPlan loadedCase;

        RestoreSelectionTask(RestoreCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onRestored(loadedCase);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String usersToken = idProvider.getToken();
            loadedCase = caseRepository.loadEpisode(usersToken);
            Worker request = repository.fetchDetail(
                usersToken, loadedCase.getBuilder().getField());
            // The worker is attached before the department logic, so the callback receives a plan
            // with its worker set whether or not the department changes.
            loadedCase.setWorker(request);

            String savedId = preferences.getString(
                "sharedPreferences1", "column9");

            // A saved department wins over the default one; otherwise the default is remembered
            if (savedId != null) {

                List<Department> departments =
                    (List<Department>) loadedCase.getBuilder().getItems();
                // If no department matches the saved id, the plan keeps the department it was
                // loaded with and nothing is written back.
                for (Department department : departments) {
                    if (savedId.equals(department.getId())) {
                        loadedCase.getBuilder().setDepartment(department);
                        break;
                    }
                }
            } else if (loadedCase.getBuilder().getDepartment() != null) {

                // A null department leaves preferences unchanged, so the next restore takes this
                // branch again.
                preferences.putString("sharedPreferences1", "column9",
                    loadedCase.getBuilder().getDepartment().getId());
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
