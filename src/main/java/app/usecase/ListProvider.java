/*
 * Builds a list of available types through three chained lookups. The session token selects
 * entities through ContentRepository.listByParent, CenterPreferences.selectCenter picks one
 * FormField from them, and ReportTypeProvider.getAvailableTypes returns the list for that
 * FormField. load queues the ListTask, getTitle passes the list to onSuccess, and onError forwards
 * the source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.CenterPreferences;
import app.repository.ReportTypeProvider;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ListProvider {

    private final ReportTypeProvider cacheRepo;
    private final ContentRepository  tokenProvider;
    private final CenterPreferences  localRepo;
    private final LocalStore session;
    private final TaskExecutor executor;

    /**
     * Package-private, so code outside app.usecase creates it through ResultsFactory.create.
     */
    ListProvider(ReportTypeProvider listRepository,ContentRepository caseSource,
                  CenterPreferences dataManager,LocalStore store,TaskExecutor taskExecutor){
        cacheRepo = listRepository;
        tokenProvider = caseSource;
        localRepo = dataManager;

        session = store;

        executor = taskExecutor;
    }

    public void load(final ResultCallback listener){
        executor.execute(new ListTask(listener));
    }

    private class ListTask implements TaskExecutor.Task {

        private List items;

        private final ResultCallback callback;

        ListTask(ResultCallback listener){
            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String id = session.getToken();

            // Each step consumes the previous one's result, so a DataSourceException from any
            // lookup leaves getName before the later steps run.
            List entities = tokenProvider.listByParent(id);
            FormField current = localRepo.selectCenter(entities);

            items = cacheRepo.getAvailableTypes(current);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
