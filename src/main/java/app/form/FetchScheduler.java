/*
 * Runs cancellable repository searches. enqueueFetch wraps its arguments in a FetchTask, submits
 * it, and returns the executor's id, which cancel later passes to removeTask. The task resolves
 * the form field from a code when none was given, and fails with DATA_NOT_FOUND if that lookup
 * also returns null. It then stores the search result for getTitle to send to the callback.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.RepositoryFacade;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class FetchScheduler {
    private final RepositoryFacade repository;
    private final TaskExecutor executor;
    private final DataFetcher lookup;

    FetchScheduler(
        RepositoryFacade repoFacade, TaskExecutor taskExecutor, DataFetcher lookup) {
        this.repository = repoFacade;
        this.executor = taskExecutor;
        this.lookup = lookup;
    }

    public void cancel(long id) {
        executor.removeTask(id);
    }

    public long enqueueFetch(
        String accountCode,
        String sessionToken,
        FormField formField,
        String query,
        String requirementId,
        ResultCallback resultCallback) {
        // Mapping is by position: accountCode becomes the task's category, sessionToken its
        // filter, query its token and requirementId its id, so the fallback lookup in getName is
        // keyed by query.
        return executor.execute(
            new FetchTask(
                accountCode,
                sessionToken,
                formField,
                query,
                requirementId,
                resultCallback));
    }

    private class FetchTask implements TaskExecutor.Task {
        private final String category;
        private final String filter;
        private final String token;
        private final String id;
        private final ResultCallback callback;
        /**
         * This field is not final so that a looked-up value can replace a null argument.
         */
        private FormField account;
        private List result;

        private FetchTask(
            String category,
            String filter,
            FormField account,
            String token,
            String id,
            ResultCallback resultCallback) {
            this.callback = resultCallback;
            this.category = category;
            this.filter = filter;
            this.account = account;
            this.token = token;
            this.id = id;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A supplied form field skips the lookup entirely; only a null one triggers
            // fetchByCode.
            if (account == null) {
                account =
                    lookup.fetchByCode(token);
                if (account == null) {
                    throw new DataSourceException(
                        ErrorCode.DATA_NOT_FOUND);
                }
            }
            result =
                repository.search(
                    account, category, filter, token, id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
