/*
 * Loads the favourite nodes for an admission as a PageSource. deliver queues a task whose getName
 * reads the current form from the DataFetcher and passes the admission, the refresh flag and the
 * form id to loadFavourites, and getTitle hands the list to the callback. onError forwards only
 * the source error of a DataSourceException.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Admission;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SiblingFetcher implements PageSource {

    private final PetitionListRepository session;
    private final DataFetcher fetcher;
    private final TaskExecutor executor;

    /**
     * Package-private, so code outside the package builds instances through SiblingFetcherFactory.
     */
    SiblingFetcher(PetitionListRepository session, DataFetcher fetcher, TaskExecutor executor) {
        this.session = session;
        this.fetcher = fetcher;
        this.executor = executor;
    }

    @Override
    public void deliver(Admission parent, boolean refresh, ResultCallback callback) {
        executor.execute(new SiblingFetchTask(parent, refresh, callback));
    }

    /** Задание на загрузку избранных узлов для выбранного элемента. */
    private class SiblingFetchTask implements TaskExecutor.Task {

        private final Admission admission;
        private final boolean flag;
        private final ResultCallback callback;
        /**
         * Set by getName and read by getTitle; each deliver builds a new task, so results never
         * mix between calls.
         */
        private List result;

        /**
         * Создаёт задание.
         *
         * @param admission Объект, для которого происходит загрузка.
         * @param flag      Флаг, передаваемый в запрос.
         * @param callback  Объект, обрабатывающий результат.
         */
        SiblingFetchTask(Admission admission, boolean flag, ResultCallback callback) {
            this.admission = admission;
            this.flag = flag;
            this.callback = callback;
        }

        /** Обрабатывает полученные данные. */
        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        /** Обрабатывает возникшую ошибку. */
        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /** Загружает избранные узлы. */
        @Override
        public void getName() throws DataSourceException {
            // fetchCurrent runs when the task executes and must return a form, since getId is
            // called on it; the flag is the refresh value given to deliver.
            result = session.loadFavourites(admission, flag, fetcher.fetchCurrent().getId());
        }

        /** Формирует сводку статуса загрузки. */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
