/*
 * Completes the presenter's first full load. onLoaded writes the session, booking, patient, stage
 * map, contact info, pending items and submit code into the presenter's fields, then hands the
 * summary to the delegate and drives the screen. showPage runs before updateStage, so the start or
 * end view is set before a stage is chosen.
 */
package app.checklist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.form.SurgeryChecklistLoader;

import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ContactInfo;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.SurgeryEpisode;
import app.model3.ErrorInfo;

import com.zenvemex.iycp.R;

class LoadCallback implements SurgeryChecklistLoader.ChecklistCallback {
    final ChecklistPresenter presenter;
    final Dimensions dimensions;

    LoadCallback(ChecklistPresenter presenter, Dimensions dimensions) {
        this.presenter = presenter;
        this.dimensions = dimensions;
    }

    @Override
    public void onLoaded(FormField session, Booking item, Patient params, Map stageBoards, List stageList, ChecklistProgress progress, ContactInfo info, List pendingItems, List loadedFormItems, String submitCode) {
        presenter.session = session;
        presenter.header = item;
        presenter.config = params;
        presenter.stageLists = stageBoards;
        presenter.info = info;
        presenter.pendingItems = pendingItems;
        presenter.token = submitCode;

        // stageList is copied into a new ArrayList for the delegate, and docList is passed as
        // null.
        presenter.delegate.showSummary(item, item.getAppointment(), session, params, new ArrayList<>(stageList), null, loadedFormItems);
        // The first Dimensions pairs the appointment's theme color with -1; the second is the one
        // loadSession passed into this callback.
        presenter.view.showStages(new Dimensions(item.getAppointment().getThemeColor(), -1), dimensions);
        presenter.view.showNotice(item.getFullName());
        presenter.showPage((SurgeryEpisode) item.getAppointment());
        presenter.updateStage(progress);
        presenter.view.showTitle(presenter.resources.getFormattedString(R.string.title_surgical_form, params.getFirstName()));
        presenter.router.getView().hideLoading();
    }

    @Override
    public void onError(ErrorInfo apiError) {
        // A 404 code or DATA_NOT_FOUND counts as a missing admission: loading is hidden and the
        // admission-not-found error is shown. Any other error goes to handleError with true.
        if (apiError.getType().getCode() == 404 || apiError.getType() == ErrorCode.DATA_NOT_FOUND) {
            presenter.router.getView().hideLoading();
            presenter.router.getView().showError(presenter.resources.getString(R.string.error_admission_not_found), true);
        } else {
            presenter.router.getLoginPresenter().handleError(apiError, true);
        }
    }
}
