/*
 * Handles the record list fetched by ChecklistPresenter.submitData. A delivered list hides loading
 * and is shown with the presenter's header and appointment, an error shows the case-list fetch
 * message, and onEmpty does nothing.
 */
package app.checklist;

import java.util.List;

import app.sync3.ListResultHandler;

import app.model3.ErrorInfo;

import com.zenvemex.iycp.R;

class ListCallback implements ListResultHandler {
    final ChecklistPresenter presenter;

    ListCallback(ChecklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void deliver(List list) {
        presenter.router.getView().hideLoading();
        presenter.view.showItems(presenter.header, presenter.header.getAppointment(), list);
    }

    @Override
    public void onError(ErrorInfo apiError) {
        presenter.router.getView().showError(presenter.resources.getString(R.string.error_case_list_fetch), false);
    }
}
