/*
 * Routes a first-page surgery room load back to SummaryFragment, pairing the result with the
 * SearchFilter captured when the request was made. A failure goes to handleError, which also
 * redraws the header.
 */
package app.patient;

import app.model3.CountedList;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;

import app.usecase.SurgeryRoomLoader;

import java.util.List;

class SummarySaveCallback implements SurgeryRoomLoader.SurgeryRoomCallback {
    final SummaryFragment fragment;
    final SearchFilter search;

    SummarySaveCallback(SummaryFragment fragment, SearchFilter search) {
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public void onRoomLoaded(CountedList details, List items) {
        fragment.onSummaryLoaded(details, items, search);
    }

    @Override
    public void onLoadFailed(ErrorInfo error) {
        fragment.handleError(error);
    }
}
