/*
 * Routes a later-page surgery room load back to SummaryFragment. The room list goes to showItems
 * and the count is ignored. A failure hides progress and shows the error.
 */
package app.patient;

import app.model3.CountedList;
import app.model3.ErrorInfo;

import app.usecase.SurgeryRoomLoader;

import java.util.List;

class SummaryLoadCallback implements SurgeryRoomLoader.SurgeryRoomCallback {
    final SummaryFragment fragment;

    SummaryLoadCallback(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoomLoaded(CountedList details, List items) {
        fragment.showItems(items);
    }

    @Override
    public void onLoadFailed(ErrorInfo error) {
        fragment.view.hideProgress();
        fragment.showError(error);
    }
}
