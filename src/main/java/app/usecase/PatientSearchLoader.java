package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedPatientRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Fetches one page of patients matching the query on the task executor.
 */
public class PatientSearchLoader
{
    private final CachedPatientRepository source;
    private final TaskExecutor executor;

    public PatientSearchLoader(CachedPatientRepository source, TaskExecutor executor)
    {
        this.source = source;
        this.executor = executor;
    }

    public void loadItems(Worker patient, FormField episode, String query, int page, ResultCallback callback)
    {
        executor.execute(new ListTask(patient, episode, query, page, callback));
    }

    private class ListTask implements TaskExecutor.Task
    {
        private final Worker patient;
        private final FormField episode;
        private final ResultCallback callback;
        private final int page;
        private final String query;

        private List result;

        private ListTask(Worker patient, FormField episode, String query, int page, ResultCallback callback)
        {
            this.patient = patient;
            this.episode = episode;
            this.callback = callback;
            this.page = page;
            this.query = query;
        }

        /**
         * Delivers exactly the value loadPage returned.
         */
        @Override
        public void getTitle()
        {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        /**
         * Page and query are passed through unchanged, with no range or null check here.
         */
        @Override
        public void getName() throws DataSourceException
        {
            result = source.loadPage(patient, episode, query, page);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
