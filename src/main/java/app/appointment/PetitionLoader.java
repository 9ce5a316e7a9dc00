/*
 * Loads the petition journal for an admission, choosing between two repository queries. deliver
 * queues a PetitionLoadTask. Its getName asks the DataFetcher for the current form; if the
 * admission's first or last episode is flagged it loads diagnostics, and otherwise it loads
 * petitions by category, passing the refresh flag and the form id to either query. getTitle
 * returns the list to the callback.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Admission;
import app.model3.FormField;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PetitionLoader implements PageSource {

    private final PetitionListRepository session;
    private final DataFetcher fetcher;
    private final TaskExecutor executor;

    public PetitionLoader(PetitionListRepository session, DataFetcher fetcher, TaskExecutor executor) {
        this.session = session;
        this.fetcher = fetcher;
        this.executor = executor;
    }

    @Override
    public void deliver(Admission reference, boolean refresh, ResultCallback callback) {
        executor.execute(new PetitionLoadTask(reference, refresh, callback));
    }

    /**
     * Делегирующее задание, которое выполняет загрузку журнала и использует колбек для обработки
     * полученных значений.
     */
    private class PetitionLoadTask implements TaskExecutor.Task {

        private final Admission admission;
        /**
         * The refresh argument from deliver, passed unchanged to whichever query runs.
         */
        private final boolean includeAll;
        private final ResultCallback callback;
        private List result;

        PetitionLoadTask(Admission reference, boolean refresh, ResultCallback callback) {

            this.admission = reference;
            this.includeAll = refresh;
            this.callback = callback;
        }

        /**
         * Проверяет индикаторы эпизодов в заявке.
         *
         * @return <code>true</code> если любой из индикаторов положительный.
         */
        private boolean hasEpisodeFlag() {
            // Each episode is null-checked before isFlagged is called, so an admission with no
            // episodes counts as unflagged. Example: a null last episode and a flagged first
            // episode give true.
            return (admission.getLastEpisode() != null && admission.getLastEpisode().isFlagged()) ||
                    (admission.getFirstEpisode() != null && admission.getFirstEpisode().isFlagged());
        }

        /**
         * Передает результат загрузки журнала вызывающему экземпляру.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        /**
         * Передает перехваченную ошибку журналу вызывающему экземпляру.
         */
        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * Выполняет загрузку журнала, основываясь на индикаторах эпизодов в заявке.
         */
        @Override
        public void getName() throws DataSourceException {

            // The form is read when the task runs and must be non-null, because getId is called on
            // it in both branches.
            FormField form = fetcher.fetchCurrent();

            // Example: a flagged first episode with refresh true calls loadDiagnostics(admission,
            // true, formId); with no flagged episode, the same arguments go to
            // loadPetitionsByCategory.
            if (hasEpisodeFlag()) {
                result = session.loadDiagnostics(admission, includeAll, form.getId());
            } else {
                result = session.loadPetitionsByCategory(admission, includeAll, form.getId());
            }
        }

        /**
         * Формирует сводку процесса получения журнала для индикатора.
         */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
