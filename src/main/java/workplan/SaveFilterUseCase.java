/*
 * Turns the user's selected categories and statuses into the ShiftReport filter, wraps the
 * resulting items and flag in a ListResult, and stores it through the repository under the session
 * token. Everything runs on the TaskExecutor. The callback then receives both the ListResult and
 * the updated filter, or the source error if storing fails.
 */
package workplan;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import java.util.List;

import app.model3.ListResult;
import app.model3.StatusFilter;
import app.model3.TreatmentType;
import app.model3.ShiftReport;

import app.usecase.ErrorListener;

import app.repository.DelegatingRepository;
import app.events.LocalStore;

import app.attempts.AttemptCounter;

/**
 * Persists the user's task list filter preferences.
 */
public class SaveFilterUseCase {
    private final TaskExecutor executor;
    private final DelegatingRepository taskService;
    private final LocalStore session;

    public SaveFilterUseCase(TaskExecutor executor, DelegatingRepository taskService,
            LocalStore session) {
        this.executor = executor;
        this.taskService = taskService;
        this.session = session;
    }

    /**
     * The two lists are changed in place, so the caller's lists lose their ALL entries. They need
     * to support remove.
     */
    public void saveFilter(ShiftReport currentFilter,
            List<?> newTaskCategories, List<?> newStatuses, SaveFilterCallback callback) {
        executor.execute(new SaveFilterCallable(currentFilter, newTaskCategories, newStatuses, callback));
    }

    private class SaveFilterCallable implements TaskExecutor.Task {
        private final ShiftReport filter;
        private final List<?> selectedCategories;
        private final List<?> selectedStatuses;
        private final SaveFilterCallback callback;
        private ListResult result;

        private SaveFilterCallable(ShiftReport filter, List<?> selectedCategories,
                List<?> selectedStatuses, SaveFilterCallback callback) {
            this.filter = filter;
            this.selectedCategories = selectedCategories;
            this.selectedStatuses = selectedStatuses;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // The callback receives the same filter object that was mutated above.
            callback.onFilterSaved(result, filter);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void getName() throws DataSourceException {
            try {
                // Computed before ALL is removed, otherwise it would always be true. Statuses
                // [ALL, PENDING] give false, and [PENDING] gives true.
                filter.setFlagged(!selectedStatuses.contains(StatusFilter.ALL));
                // Any exception in this block is swallowed, including
                // UnsupportedOperationException from a fixed-size list. Saving then continues with
                // whatever items and flag the filter holds, which may be the earlier values.
                selectedCategories.remove(TreatmentType.ALL);
                selectedStatuses.remove(StatusFilter.ALL);
                filter.setItems((List) selectedCategories);
                filter.setExtras((List) selectedStatuses);
            } catch (Exception ignore) {
            }
            // Built from the filter's state after the block, so a result is stored even when the
            // block failed partway.
            result = new ListResult(filter.getItems(), filter.isFlagged());
            // A DataSourceException from storeProfile skips getTitle and reaches the callback
            // through onError.
            taskService.storeProfile(session.getToken(), result);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface SaveFilterCallback extends ErrorListener {
        void onFilterSaved(ListResult listResult, ShiftReport filter);
    }
}
