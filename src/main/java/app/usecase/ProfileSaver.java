/*
 * Saves a section for a form field found by code, on a TaskExecutor. The task reads the stored
 * token and looks up the FormField by code. It fetches the Worker detail and reads the session
 * state for the field's description and context code. It then builds a descriptor from those
 * values and saves everything through SectionServiceLoader. Any DataSourceException on that path,
 * including a missing field, ends in the callback's onError with the unwrapped source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.DescriptorService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ProfileSaver {
    private final SectionServiceLoader sectionLoader;
    private final LocalStore store;
    private final DescriptorService descriptorService;
    private final TaskExecutor executor;
    private final CachedRepository repository;
    private final DataFetcher fetcher;
    private final SettingsRepository settings;

    public ProfileSaver(SectionServiceLoader loader,
                        LocalStore store,
                        DescriptorService descriptorService,
                        TaskExecutor executor,
                        CachedRepository repository,
                        DataFetcher fetcher,
                        SettingsRepository settings) {
        this.sectionLoader = loader;
        this.store = store;
        this.descriptorService = descriptorService;
        this.executor = executor;
        this.repository = repository;
        this.fetcher = fetcher;
        this.settings = settings;
    }

    /**
     * Each saveProfile call gets its own task, so concurrent saves do not share codes or filters.
     */
    private class SaveTask implements TaskExecutor.Task {

        private final String first;
        private final String second;
        private final SearchFilter filter;
        private final ResultCallback callback;

        /**
         * code is stored as first and contextCode as second. first drives the lookup, the session
         * state is read under the found field's description and second, and both go to the save.
         */
        SaveTask(String code, String contextCode, SearchFilter filter, ResultCallback callback) {
            this.first = code;
            this.second = contextCode;
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Success carries no value. The result of the save is not returned.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read first because the detail fetch below needs it.
            String token = store.getToken();
            FormField query = fetcher.fetchByCode(first);
            // An unknown code stops the task before any fetch or save, and reaches the callback as
            // DATA_NOT_FOUND.
            if(query == null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            Worker result = repository.fetchDetail(token, query);
            // The session state depends on the found field's description, not on the raw code.
            Department.PatientType kind = settings.getSessionState(query.getDescription(), second);
            // The descriptor passed last but one is built from the same result, field, context
            // code and state that the save receives.
            sectionLoader.save(result, first, second,
                    kind, descriptorService.fetch(result,
                    query,
                    second,
                    kind), filter);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * unitCode becomes the task's second value, the context code.
     */
    public void saveProfile(String code, String unitCode, SearchFilter filter, ResultCallback callback) {
        executor.execute(new SaveTask(code, unitCode, filter, callback));
    }
}
