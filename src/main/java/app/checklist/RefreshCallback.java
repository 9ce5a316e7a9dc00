/*
 * Applies a reload from ChecklistPresenter.reloadDetails. Of everything loaded, only pendingItems
 * is kept; loading is then hidden and showPage runs with the new appointment, leaving the session,
 * header and current stage as they were. Errors go to handleError with true.
 */
package app.checklist;

import java.util.List;
import java.util.Map;

import app.form.SurgeryChecklistLoader;

import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ContactInfo;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.SurgeryEpisode;
import app.model3.ErrorInfo;

class RefreshCallback implements SurgeryChecklistLoader.ChecklistCallback {
    final ChecklistPresenter presenter;

    RefreshCallback(ChecklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(FormField session, Booking item, Patient params, Map stageBoards, List stageList, ChecklistProgress progress, ContactInfo info, List pendingItems, List loadedFormItems, String submitCode) {
        presenter.pendingItems = pendingItems;
        presenter.router.getView().hideLoading();
        // Casts the appointment to SurgeryEpisode, as LoadCallback does.
        presenter.showPage((SurgeryEpisode) item.getAppointment());
    }

    @Override
    public void onError(ErrorInfo apiError) {
        presenter.router.getLoginPresenter().handleError(apiError, true);
    }
}
