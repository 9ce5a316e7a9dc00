/*
 * Filters a list of conversation messages on a background task and hands the kept ones to a
 * ListCallback. loadItems wraps its arguments in a FilterTask for the TaskExecutor. The task's
 * getName builds the filtered list and writes it for the account through
 * RemoteReportSource.updateList, and getTitle delivers that same list. A DataSourceException goes
 * to onError as its source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ConversationMessage;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.RemoteReportSource;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class ListLoader {

    private final TaskExecutor dispatcher;
    private final RemoteReportSource repository;

    public ListLoader(TaskExecutor dispatcher, RemoteReportSource repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    public void loadItems(FormField account, Worker profile, List items, ListCallback callback) {
        dispatcher.execute(new FilterTask(account, profile, items, callback));
    }

    public interface ListCallback {
        void onLoaded(List items);
        void onError(ErrorInfo error);
    }

    private class FilterTask implements TaskExecutor.Task {

        private final FormField account;
        private final Worker profile;
        private final List items;
        private final ListCallback callback;

        /**
         * Written only by getName and read by getTitle, so it stays null until getName has run.
         */
        private List filtered;

        public FilterTask(FormField account, Worker profile, List items, ListCallback callback) {
            this.account = account;
            this.profile = profile;
            this.items = items;
            this.callback = callback;
        }


        @Override
        public void getTitle() {
            if (callback != null) {
                callback.onLoaded(filtered);
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            filtered = new ArrayList();
            // The raw list is cast per element, so any item that is not a ConversationMessage
            // throws ClassCastException.
            for (ConversationMessage document : (List<ConversationMessage>) items) {
                // An item is kept when its code is not empty, its type's owner id equals the
                // profile id and it is not mandatory; the owner id must not be null, since equals
                // is called on it.
                if (!StringUtils.isEmpty(document.getCode()) && document.getType().getOwnerId().equals(profile.getId())) {
                    if (!document.isMandatory()) {
                        filtered.add(document);
                    }
                }
            }
            // An empty result skips the repository write but is still delivered by getTitle.
            if (!CollectionUtils.isEmptyList(filtered)) {
                repository.updateList(account, filtered);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
