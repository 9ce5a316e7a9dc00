/*
 * Handles the report asked for when the filter screen opens. On success it stores summary,
 * session, filter and option lists on the presenter, sets colors from the summary's width and
 * height, shows the options and hides loading. On failure it hands the error to the login
 * presenter with the creating_invoice message.
 */
package app.filter;

import java.util.List;
import java.util.Map;

import com.zenvemex.iycp.R;

import app.model3.Dimensions;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.PatientReportLoader;

class FilterLoadCallback implements PatientReportLoader.ReportCallback {

    final EpisodeFilterPresenter presenter;
    /**
     * The episode id from the time of the request, passed to showOptions.
     */
    final String episodeId;

    FilterLoadCallback(EpisodeFilterPresenter presenter, String episodeId) {
        this.presenter = presenter;
        this.episodeId = episodeId;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.scheduler.getLoginPresenter().handleError(error, presenter.resources.getString(R.string.creating_invoice), true);
    }

    @Override
    public void onReportReady(Dimensions summary, Worker session, List episodes, SearchFilter episodeFilter, Map optionsByFilter) {
        // Fields are stored before the view is called, so the view can read them from the
        // presenter while drawing.
        presenter.summary = summary;
        presenter.session = session;
        presenter.episodeFilter = episodeFilter;
        presenter.optionsByFilter = optionsByFilter;

        presenter.view.applyColors(summary.getWidth(), summary.getHeight());
        presenter.view.showOptions(session, episodeId, episodes, optionsByFilter);

        presenter.scheduler.getView().hideLoading();
    }
}
