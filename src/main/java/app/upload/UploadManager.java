/*
 * Submits a batch of documents for upload on a TaskExecutor and reports the outcome to an
 * UploadListener. submit wraps its arguments in an UploadCallback task. getName does the work: it
 * fetches the current FormField from the DataFetcher, maps each document through UploadItemMapper,
 * sends the batch through ReportListGateway.fetchByIds and stores the returned episodes in
 * EpisodeStore. getTitle reports completion to the listener, and onError passes on the source
 * error of a DataSourceException.
 */
package app.upload;

import app.attempts.AttemptCounter;
import app.cache.EpisodeStore;
import app.gateway.ReportListGateway;
import app.model3.FormField;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

public class UploadManager {

    private final TaskExecutor executor;
    private final ReportListGateway repository;
    private final EpisodeStore handler;
    private final DataFetcher session;

    public UploadManager(TaskExecutor executor,
                         ReportListGateway repository,
                         EpisodeStore handler,
                         DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.handler = handler;
        this.session = session;
    }

    public void submit(UploadListener listener, List documents, String observations, String category) {
        executor.execute(new UploadCallback(documents, listener, observations, category));
    }

    public class UploadCallback implements TaskExecutor.Task {
        private final List items;
        private final UploadListener listener;
        private final String token;
        private final String documentType;

        public UploadCallback(List items, UploadListener listener, String documentType, String token) {
            this.items = items;
            this.documentType = documentType;
            this.listener = listener;
            this.token = token;
        }

        /**
         * Maps every item to a request with UploadItemMapper and collects the results in input
         * order; an empty list gives an empty payload.
         */
        private List buildPayload() {
            Stream documentStream = items.stream();
            Stream requestsMapper = documentStream.map(new UploadItemMapper());
            return (List) requestsMapper.collect(Collectors.toList());
        }

        @Override
        public void getTitle() {
            listener.onFinished();
        }

        @Override
        public void onError(DataSourceException error) {
            listener.onError(error.getSourceError());
        }

        /**
         * Any DataSourceException from the session fetch, the gateway call or the store propagates
         * out of this method. Episodes are stored only after the gateway call returns.
         */
        @Override
        public void getName() throws DataSourceException {
            FormField latestUsername = session.fetchCurrent();
            List episodes = repository.fetchByIds(latestUsername, token, documentType, buildPayload());
            handler.upsertEpisodes(episodes);
        }

        /**
         * The loading indicator for this task comes from LoadingIndicatorFactory, which is handed
         * the task itself.
         */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Adds a completion callback alongside the onError callback inherited from ErrorListener.
     */
    public interface UploadListener extends ErrorListener {
        void onFinished();
    }
}
