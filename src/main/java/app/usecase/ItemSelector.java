/*
 * Picks the department and default user for a task plan in a background task. getName reads a
 * saved department id from preferences; with one saved it looks that department up among the
 * builder's items, builds a Worker, loads options and stores a new SearchFilter on the builder,
 * and with none saved it remembers the builder's current department instead. The user comes from
 * ResourceTextProvider, or from a ThemeColors built on the app context when that fails, and
 * getTitle passes both results to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.SearchFilter;
import app.model3.TaskPlan;
import app.model3.ThemeColors;
import app.model3.Worker;
import app.prescription.PreferencesStore;
import app.repository.CachedRepository;
import app.repository.DescriptorService;
import app.repository.ResourceTextProvider;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ItemSelector {
    private final ResourceTextProvider accountTokens;
    private final SectionServiceLoader caseService;
    private final TaskExecutor taskRunner;
    private final ResourceProvider appContext;
    private final PreferencesStore preferences;
    private final DescriptorService optionLoader;
    private final LocalStore deviceIdProvider;
    private final CachedRepository requestFactory;
    private final SettingsRepository resolver;

    /**
     * Package-private; SelectModuleFactory.create builds instances, passing the same nine
     * dependencies in this order.
     */
    ItemSelector(ResourceTextProvider accountTokens, SectionServiceLoader caseService, TaskExecutor taskRunner,
                 ResourceProvider appContext, PreferencesStore preferences, DescriptorService optionLoader,
                 LocalStore deviceIdProvider, CachedRepository requestFactory, SettingsRepository resolver) {
        this.accountTokens = accountTokens;
        this.caseService = caseService;
        this.taskRunner = taskRunner;
        this.appContext = appContext;
        this.preferences = preferences;
        this.optionLoader = optionLoader;
        this.deviceIdProvider = deviceIdProvider;
        this.requestFactory = requestFactory;
        this.resolver = resolver;
    }

    public void select(TaskPlan plan, SelectCallback callback) {
        taskRunner.execute(new SelectTask(callback, plan));
    }

    public interface SelectCallback extends ErrorListener {
        void onItemSelected(Dimensions selectedUser, Department selectedItem);
    }

    private class SelectTask implements TaskExecutor.Task {
        private final SelectCallback callback;
        private final TaskPlan input;

        /**
         * Both are filled by getName and read by getTitle, so they hold results only after getName
         * has returned normally.
         */
        private Dimensions selectedUser;
        private Department selectedItem;

        SelectTask(SelectCallback callback, TaskPlan input) {
            this.callback = callback;
            this.input = input;
        }

        @Override
        public void getTitle() {
            callback.onItemSelected(selectedUser, selectedItem);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String savedId = preferences.getString("sharedPreferences1", "column9");
            // Starts from the builder's current department, which stays selected when no saved id
            // matches any item.
            selectedItem = input.getBuilder().getDepartment();

            // The patient type is resolved on every run, even when savedId is null, but only the
            // saved-id branch uses it.
            Department.PatientType patientType = resolver.getSessionState(
                input.getBuilder().getField().getDescription(), savedId);

            // A saved department wins over the default one; otherwise the default is remembered
            if (savedId != null) {

                List<Department> availableItems = (List<Department>) input.getBuilder().getItems();
                // Example: a saved id "7" with items whose ids are "3" and "7" selects the second;
                // with no match the builder's default is kept, and the filter below is still
                // rebuilt with it.
                for (Department item : availableItems) {
                    if (savedId.equals(item.getId())) {
                        selectedItem = item;
                        break;
                    }
                }

                String usersToken = deviceIdProvider.getToken();
                Worker request = requestFactory.fetchDetail(usersToken, input.getBuilder().getField());

                List options = optionLoader
                    .fetch(request, input.getBuilder().getField(), savedId, patientType);

                SearchFilter filter = caseService.load(
                    input.getWorker(), input.getBuilder().getField(),
                    selectedItem, patientType,
                    options, null);

                // The filter built from the chosen department replaces the builder's filter, so
                // callers see it through the plan they passed in.
                input.getBuilder().setSearchFilter(filter);
            } else if (selectedItem != null) {
                // Only a non-null default department is stored; a null default leaves preferences
                // untouched, so the next run takes this branch again.
                preferences.putString("sharedPreferences1", "column9",
                    selectedItem.getId());
            }

            // Any exception from createDefaultItem, not only a DataSourceException, falls back to
            // a ThemeColors built from the app context, so this step never fails the task.
            try {
                selectedUser = accountTokens.createDefaultItem();
            } catch (Exception e) {
                selectedUser = new ThemeColors(appContext);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
