/*
 * Handles the result of a page request from loadPage. If the view is still attached, it clears the
 * presenter's pending request id and hides the paging indicator, then shows the page's items on
 * success or reports the error through the login presenter on failure.
 */
package app.patient;

import app.model3.CountedList;
import app.model3.Department;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.SessionRequestRunner;

class SessionCallback implements SessionRequestRunner.RequestCallback{
	final QueuePresenter outer;

	SessionCallback(QueuePresenter queuePresenter) {
		this.outer = queuePresenter;
	}

	@Override
	public void onLoaded(Worker profile, Department.PatientType type, CountedList item) {
		if(this.outer.view == null)
			return;

		outer.pendingRequestId = null;
		outer.view.hideLoading();
		outer.view.showItems(item.getItems());
	}

	@Override
	public void onFailed(Worker profile, Department.PatientType type, ErrorInfo error) {
		if(outer.view == null)
			return;
		outer.pendingRequestId = null;
		outer.presenter.getLoginPresenter().showError(error, false);
		outer.view.hideLoading();
	}
}
