/*
 * Receives the profile fetch result for QueuePresenter: a loaded profile is stored on the
 * presenter, and both success and error then schedule a non-forced list reload.
 */
package app.patient;

import app.model3.LabeledCode;
import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

class ProfileCallback implements ResultCallback{
	final QueuePresenter outer;
	
	
	ProfileCallback(QueuePresenter queuePresenter) {
		outer = queuePresenter;
	}

	public void onLoaded(LabeledCode item) {
		outer.profile = item;
		outer.scheduleReload(false);
	}

	@Override
	public void onError(ErrorInfo error) {
		outer.scheduleReload(false);
	}

	@Override
	public void onSuccess(Object result) {
		onLoaded((LabeledCode) result);
	}
}
