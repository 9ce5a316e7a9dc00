package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.PatientName;
import app.repository.CachedClinicalRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Runs record updates through the task executor; onResult from CompanionCallback is its only entry
 * point.
 */
public class CompanionUpdater implements CompanionCallback
{
    private final TaskExecutor executor;
    private final CachedClinicalRepository recordSource;

    public CompanionUpdater(TaskExecutor executor, CachedClinicalRepository recordSource)
    {
        this.executor = executor;
        this.recordSource = recordSource;
    }

    @Override
    public void onResult(FormField episode, String docId, String format, String path, PatientName data, ResultCallback callback)
    {
        executor.execute(new RecordTask(episode, docId, format, path, data, callback));
    }

    private class RecordTask implements TaskExecutor.Task
    {
        private final FormField episode;
        private final String docId;
        private final String format;
        private final String path;
        private final ResultCallback callback;

        /**
         * Not final: it starts as the caller's data and is replaced by the repository's return
         * value.
         */
        private PatientName data;

        RecordTask(FormField episode, String docId, String format, String path, PatientName data, ResultCallback callback)
        {
            this.episode = episode;
            this.docId = docId;
            this.format = format;
            this.path = path;
            this.data = data;
            this.callback = callback;
        }

        /**
         * The callback gets the record returned by updateRecord, not the object passed to
         * onResult.
         */
        @Override
        public void getTitle()
        {
            callback.onSuccess(data);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            data = recordSource.updateRecord(episode, docId, format, path, data);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
