/*
 * Synchronously derives the category and status lists from a ShiftReport and passes them to the
 * callback, mirroring how SaveFilterUseCase stores them.
 */
package workplan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model3.StatusFilter;
import app.model3.TreatmentType;
import app.model3.ShiftReport;

import app.util2.CollectionUtils;

public class TaskFilterUseCase {
    public void filterTasks(ShiftReport filter, FilterCallback callback) {
        // Always a mutable one-element list: [PENDING] when the filter is flagged and [ALL]
        // otherwise, matching SaveFilterUseCase, which sets flagged when ALL is not selected.
        List statuses = new ArrayList(Collections.singletonList(filter.isFlagged() ?
                StatusFilter.PENDING : StatusFilter.ALL));
        List items = filter.getItems();
        // Items that are empty by isEmptyList fall back to a fresh list of the three treatment
        // types. Otherwise the filter's own list object is passed, so changes made by the callback
        // reach the filter.
        List result = CollectionUtils.isEmptyList(items) ? new ArrayList(Arrays.asList(TreatmentType.PHARMACOLOGICAL,
                TreatmentType.NON_PHARMACOLOGICAL, TreatmentType.PETITIONS)) : items;
        callback.onFiltered(result, statuses);
    }

    public interface FilterCallback {
        void onFiltered(List items, List statuses);
    }
}
