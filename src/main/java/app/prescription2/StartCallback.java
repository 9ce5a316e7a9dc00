/*
 * Receives the admission loaded by startImputation and stores its appointment, booking and worker
 * as the presenter's episodeData, currentCenter and settings. Only then does it drive the view and
 * schedule the line fetch, so every later step can read those fields.
 */
package app.prescription2;

import app.model3.AdmissionWithUnit;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.ui.LabelResolver;
import app.usecase.CaseLoader;
import com.zenvemex.iycp.R;

class StartCallback implements CaseLoader.ValueCallback {
    final ImputationPresenter presenter;
    final FormField form;

    StartCallback(ImputationPresenter presenter, FormField form) {
        this.presenter = presenter;
        this.form = form;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(R.string.message_with_action), true);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admission) {
        presenter.episodeData = admission.getAppointment();
        presenter.currentCenter = admission.getBooking();
        presenter.settings = admission.getWorker();
        // The fields are stored even without a view; only the UI steps and the line fetch are
        // skipped.
        if (presenter.view == null) {
            return;
        }
        // Editability follows the form's visible flag.
        presenter.view.setEpisodeEditable(form.isVisible());
        presenter.view.showEpisodeHeader(presenter.currentCenter, presenter.episodeData, form);
        ImputationView currentView = presenter.view;
        int label = new LabelResolver(presenter.context).resolveLabel(presenter.currentCenter, presenter.episodeData);
        currentView.applyColors(label, -1);
        // Continues the chain: fetchLines runs after login, then SendCallback schedules patient
        // info.
        presenter.scheduleFetchLines();
        presenter.view.showSummary(presenter.settings, form, presenter.currentCenter, presenter.episodeData);
    }
}
