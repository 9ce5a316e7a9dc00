/*
 * Loads petitions for an Admission and doctor id on a TaskExecutor and returns the list through a
 * ResultCallback. removeAsync queues a PetitionLoadTask whose getName calls the repository with
 * the current session's id, getTitle hands the stored list to onSuccess, and onError forwards a
 * DataSourceException's source error. cancel passes an id to the executor's removeTask.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Admission;

import app.repository.PetitionListRepository;

import app.usecase.ResultCallback;

import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import app.attempts.AttemptCounter;

public class PetitionRemover {
    private final PetitionListRepository centerRepository;
    private final DataFetcher sessionProvider;
    private final TaskExecutor executor;

    PetitionRemover(PetitionListRepository centerRepository, DataFetcher sessionProvider, TaskExecutor executor) {
        this.centerRepository = centerRepository;
        this.sessionProvider = sessionProvider;
        this.executor = executor;
    }

    /**
     * Forwards the id unchanged to the executor's removeTask.
     */
    public void cancel(Long taskId) {
        this.executor.removeTask(taskId);
    }

    /**
     * Returns the value from executor.execute, for example for later use with cancel.
     */
    public long removeAsync(Admission filter, String doctorId, ResultCallback callback) {
        return this.executor.execute(new PetitionLoadTask(filter, doctorId, callback));
    }

    private class PetitionLoadTask implements TaskExecutor.Task {
        private List result;
        private final String doctorId;
        private final ResultCallback callback;
        private final Admission request;

        PetitionLoadTask(Admission request, String doctorId, ResultCallback callback) {
            this.doctorId = doctorId;
            this.callback = callback;
            this.request = request;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getTitle() {
            // Delivers the list stored by getName.
            this.callback.onSuccess(this.result);
        }

        @Override
        public void getName() throws DataSourceException {
            // The session id is fetched when the task runs, not when it is queued, so it reflects
            // the session current at that moment.
            this.result = PetitionRemover.this.centerRepository.loadPetitions(this.request, this.doctorId, PetitionRemover.this.sessionProvider.fetchCurrent().getId());
        }
    }
}
