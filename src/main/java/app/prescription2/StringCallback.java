/*
 * Receives the details text requested by fetchDetails. A non-empty string is shown and an empty
 * one reports an empty result. Either way, both the view's loading indicator and the listener's
 * loading indicator are then hidden. An error is shown with the string_callback_error message.
 */
package app.prescription2;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;

class StringCallback implements ResultCallback {
    final SubmitPresenter owner;

    StringCallback(SubmitPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onError(ErrorInfo t) {
        owner.view.getLoginPresenter().showError(t, owner.context.getString(R.string.string_callback_error), false);
    }

    public void handleResult(String text) {
        if (StringUtils.isEmpty(text)) {
            owner.listener.onEmptyResult();
        } else {
            owner.listener.showText(text);
        }
        owner.view.getView().hideLoading();
        owner.listener.hideLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        handleResult((String) obj);
    }
}
