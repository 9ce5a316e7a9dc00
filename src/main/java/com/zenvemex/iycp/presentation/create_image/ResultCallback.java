/*
 * Receives the FlagChecker result for ImageCreatePresenter. On success it renders the summary rows
 * with the flag and hides progress. On error it hides progress and shows the shared list error
 * message. begin and finish do nothing.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.model3.ErrorInfo;

import app.usecase.FlagChecker;
import com.zenvemex.iycp.R;

class ResultCallback implements FlagChecker.FlagCallback {
    final ImageCreatePresenter presenter;

    ResultCallback(ImageCreatePresenter imageCreatePresenter) {
        this.presenter = imageCreatePresenter;
    }

    @Override
    public void onError(ErrorInfo value) {
        this.presenter.authFlow.getView().hideProgress();
        this.presenter.authFlow.getView().showMessage(this.presenter.resources.getString(R.string.list_presenter_error), true);
    }

    @Override
    public void begin() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void onSuccess(boolean hasFlag) {
        this.presenter.refreshAfterUpload(hasFlag);
        this.presenter.authFlow.getView().hideProgress();
    }
}
