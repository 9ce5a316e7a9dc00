/*
 * Loads a journal node for an admission through the shared repository and offers two entry points.
 * deliver, the PageSource method, adapts the caller's callback so that it receives the node's
 * children list, while fetch hands over the loaded TreatmentItem itself. Both run a
 * ChildrenFetchTask on the executor. The task's getName asks the DataFetcher for the current form
 * and passes its id, together with the admission, to loadNode.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;

import app.attempts.AttemptCounter;
import app.model3.Admission;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ChildrenFetcher implements PageSource {

    private final PetitionListRepository session;
    private final DataFetcher fetcher;
    private final TaskExecutor executor;

    ChildrenFetcher(PetitionListRepository session, DataFetcher fetcher, TaskExecutor executor) {
        this.session = session;
        this.fetcher = fetcher;
        this.executor = executor;
    }

    @Override
    public void deliver(Admission selection, boolean repeat, final ResultCallback callback) {
        executor.execute(new ChildrenFetchTask(selection, new ResultCallback() {
            public void handleNode(TreatmentItem node) {
                // A null node becomes an empty ArrayList, so the caller gets a list in both cases;
                // onSuccess casts the raw result to TreatmentItem before this runs.
                callback.onSuccess(node != null ? node.getChildren() : new ArrayList());
            }

            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                handleNode((TreatmentItem) result);
            }
        }));
    }

    /**
     * Unlike deliver, this passes the callback straight to the task, so the callback receives the
     * TreatmentItem as loaded, with no conversion to its children.
     */
    public void fetch(Admission item, ResultCallback callback) {
        executor.execute(new ChildrenFetchTask(item, callback));
    }

    /** Задание на загрузку узла журнала. */
    private class ChildrenFetchTask implements TaskExecutor.Task {

        private final Admission admission;
        private final ResultCallback callback;
        private TreatmentItem result;

        /**
         * Создаёт задание на загрузку узла.
         *
         * @param admission Узел журнала, который загружается.
         * @param callback  Колбек, вызываемый по завершению задания.
         */
        ChildrenFetchTask(Admission admission, ResultCallback callback) {
            this.admission = admission;
            this.callback = callback;
        }

        /** Передаёт узел вызывающему колбеку. */
        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        /** Обрабатывает ошибку загрузки. */
        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /** Загружает узел журнала. */
        @Override
        public void getName() throws DataSourceException {
            // The current form is fetched when the task runs, not when it is queued, so the id
            // reflects the form at load time.
            result = session.loadNode(admission, fetcher.fetchCurrent().getId());
        }

        /** Формирует сводку статуса загрузки.*/
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
