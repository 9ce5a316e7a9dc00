/*
 * Counts, on a TaskExecutor, the items a RemoteReportSource holds for a patient's episode under an
 * access flag, which is looked up or created for the patient's unit and a key. UpdateTask's
 * getName does the lookup and the count. getTitle then passes the count to the optional
 * ValueListener and signals completion through the callback with null, so callers receive the
 * number only through the listener.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.AccessFlags;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.FilterRepository;
import app.repository.RemoteReportSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ValueUpdater
{
    private final TaskExecutor executor;
    private final RemoteReportSource valueRepo;
    private final FilterRepository keyRepo;
    /**
     * Shared by every task: whichever listener is set when a task finishes is the one notified,
     * and null means no one is notified.
     */
    private ValueListener listener;

    ValueUpdater(TaskExecutor executor, RemoteReportSource valueRepo, FilterRepository keyRepo)
    {
        this.executor = executor;
        this.valueRepo = valueRepo;
        this.keyRepo = keyRepo;
    }

    public void update(Worker patient, FormField episode, String key, ResultCallback callback)
    {
        executor.execute(new UpdateTask(patient, episode, key, callback));
    }

    public void setListener(ValueListener listener)
    {
        this.listener = listener;
    }

    private class UpdateTask implements TaskExecutor.Task
    {
        private final Worker patient;
        private final FormField episode;
        private final String key;
        private final ResultCallback callback;

        /**
         * Set by getName; it stays 0 if getTitle runs without getName having run.
         */
        private int result;

        private UpdateTask(Worker patient, FormField episode, String key, ResultCallback callback)
        {
            this.patient = patient;
            this.episode = episode;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle()
        {
            if (listener != null)
            {
                listener.onValueChanged(result);
            }
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            // The flag must be obtained first because countItems takes it as an argument.
            AccessFlags flag = keyRepo.getOrCreate(patient.getUnit(), key);
            result = valueRepo.countItems(patient, episode, flag);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ValueListener
    {
        void onValueChanged(int value);
    }
}
