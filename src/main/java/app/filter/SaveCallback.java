/*
 * Handles the report read again by reload. It replaces only the presenter's filter, marks it dirty
 * so the next submit saves it, and refreshes the view. Summary, session and option lists stay as
 * first loaded, and a failed load changes nothing.
 */
package app.filter;

import java.util.List;
import java.util.Map;

import app.model3.Dimensions;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.PatientReportLoader;

class SaveCallback implements PatientReportLoader.ReportCallback {
    final EpisodeFilterPresenter presenter;

    SaveCallback(EpisodeFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {

    }

    @Override
    public void onReportReady(Dimensions summary, Worker session, List episodes, SearchFilter episodeFilter, Map optionsByFilter) {
        presenter.dirty = true;
        presenter.episodeFilter = episodeFilter;
        presenter.view.refresh();
    }
}
