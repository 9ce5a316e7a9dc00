/*
 * One class serves two owners. The first constructor leaves owner null and the second leaves
 * presenter null. onEmpty and deliver use presenter, and onValueLoaded uses owner, so each method
 * works only for the constructor its call path used.
 */
package app.prescription2;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.sync3.ListResultHandler;
import app.ui.LabelResolver;
import app.usecase.CaseLoader;

/**
 * Handles the line fetch started by beginSave (unlike SendCallback it never schedules loading
 * patient info afterwards), and the value load of SubmitPresenter, which copies session, config
 * and state from the loaded value onto the presenter before any listener call reads them back.
 */
class LoadCallback implements ListResultHandler, CaseLoader.ValueCallback {
    final ImputationPresenter presenter;
    final SubmitPresenter owner;
    final FormField formField;

    LoadCallback(ImputationPresenter presenter) {
        this.presenter = presenter;
        this.owner = null;
        this.formField = null;
    }

    LoadCallback(SubmitPresenter presenter, FormField formField) {
        this.presenter = null;
        this.owner = presenter;
        this.formField = formField;
    }

    @Override
    public void onError(ErrorInfo error) {
        // onError is the only method that checks which owner is set, choosing where the error is
        // shown.
        if (presenter != null) {
            presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(R.string.message_with_action), true);
        } else {
            owner.view.getLoginPresenter().showError(error, owner.context.getString(R.string.message_with_action), true);
        }
    }

    @Override
    public void onEmpty() {
        // An empty fetch only hides progress; nothing further is scheduled.
        presenter.view.hideProgress();
    }

    @Override
    public void deliver(List lines) {
        presenter.view.showLoadedLines(presenter.currentCenter, presenter.episodeData, lines);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admissionWithUnit) {
        // The loaded values are stored before the listener check, so they are kept even when no
        // listener is attached.
        owner.session = admissionWithUnit.getSession();
        owner.config = admissionWithUnit.getBooking();
        owner.state = admissionWithUnit.getWorker();
        if (owner.listener == null) {
            return;
        }
        // Order matters: the listener is told the data is ready, then the page and the progress
        // label appear, then the item load is scheduled, and onPageLoaded comes last.
        owner.listener.onDataReady();
        owner.listener.showPage(owner.state, owner.config, owner.session, formField);
        // The label comes from the config and session just stored on the owner.
        owner.listener.showProgress(new LabelResolver(owner.context).resolveLabel(owner.config, owner.session), -1);
        owner.scheduleLoadItems();
        owner.listener.onPageLoaded(formField, owner.config, owner.session);
    }
}
