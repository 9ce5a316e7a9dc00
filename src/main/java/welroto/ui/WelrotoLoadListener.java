/*
 * Receives the patient report result for a WelrotoPresenter and writes straight into its
 * package-private fields. A ready report stores the filter as the consult session, sets the
 * favourite flag from whether the filter matches the session for the protocol, then loads the
 * first page. An error is shown through the login presenter.
 */
package welroto.ui;

import com.zenvemex.iycp.R;

import java.util.List;
import java.util.Map;

import app.model3.Dimensions;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.PatientReportLoader;

class WelrotoLoadListener
        implements PatientReportLoader.ReportCallback {
    final WelrotoPresenter presenter;

    WelrotoLoadListener(WelrotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.taskRunner.getLoginPresenter()
                .showError(error, presenter.stringProvider
                        .getString(R.string.iycp_unloaded_data_label), false);
    }

    @Override
    public void onReportReady(Dimensions patient, Worker session, List graphs,
                   SearchFilter filter, Map childGraphs) {
        // Stored before loadFirstPage because every page fetch sends consultSession to the list
        // loader.
        presenter.consultSession = filter;
        presenter.view.setFavoriteFlag(!filter.matches(session,
                                                       WelrotoPresenter.PROTOCOL_NAME));
        presenter.loadFirstPage();
    }
}
