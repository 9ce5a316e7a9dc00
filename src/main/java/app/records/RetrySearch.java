/*
 * Runs an item search on the TaskExecutor with RemoteReportSource.listItems and a TimeSpan limit,
 * and delivers the list through ResultCallback.onSuccess. When the call fails with a request
 * timeout, a fallback list is built from the caller's candidates minus the exclusions. Any other
 * DataSourceException is rethrown, and onError forwards its source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.repository.RemoteReportSource;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class RetrySearch {

    private final TaskExecutor executor;
    private final RemoteReportSource service;

    public RetrySearch(TaskExecutor executor, RemoteReportSource service) {
        this.executor = executor;
        this.service = service;
    }


    /**
     * current and newTerm go to listItems as its second and third arguments; others and blacklist
     * are used only for the timeout fallback.
     */
    public void search(FormField context, String current, String newTerm, List others, List blacklist, ResultCallback listener) {
        executor.execute(new RetrySearchTask(context,current,newTerm,others,blacklist,listener));

    }


    private class RetrySearchTask implements TaskExecutor.Task {


        private final FormField context;
        private final String first;
        private final String second;
        private final List exclusions;
        private final ResultCallback listener;
        private List results;
        private final List candidates;

        public RetrySearchTask(FormField context, String first, String second, List with, List exclusions, ResultCallback listener) {
            this.context = context;
            this.first = first;
            this.second = second;
            this.exclusions = exclusions;
            this.listener = listener;
            // An others list that CollectionUtils.isEmptyList judges empty is replaced by a new
            // ArrayList, so the fallback then yields an empty result.
            this.candidates  = CollectionUtils.isEmptyList(with) ? (List) new ArrayList() : with;
        }

        @Override
        public void onError(DataSourceException exception) {
            listener.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            try {
                results = service.listItems(context,first,second, TimeSpan.SECOND_10);
            } catch (DataSourceException e) {
                // On timeout, fall back to the candidates without the exclusions.
                if (e.getSourceError().getType() == ErrorCode.REQUEST_TIMEOUT_408) {
                    // removeAll changes candidates itself, which is the caller's others list
                    // whenever it was non-empty. Example: others [a, b, c] with blacklist [b]
                    // becomes [a, c].
                    candidates.removeAll(exclusions);
                    // Copying gives the listener a list separate from candidates.
                    results = new ArrayList(candidates);

                } else {
                    throw e;
                }
            }
        }

        @Override
        public void getTitle() {

            listener.onSuccess(results);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

 }
