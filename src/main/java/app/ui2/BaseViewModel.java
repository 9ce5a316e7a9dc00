/*
 * Turns loading requests into calls on the view that AuthFlow returns at each call; showProgress
 * and hideProgress only forward to startLoading and stopLoading.
 */
package app.ui2;

import app.login.AuthFlow;

public abstract class BaseViewModel {

    private final AuthFlow dataSource;

    public BaseViewModel(AuthFlow dataSource) {
        this.dataSource = dataSource;
    }

    public void startLoading() {
        dataSource.getView().showLoading();
    }

    public void stopLoading() {
        dataSource.getView().hideLoading();
    }

    public void showProgress() {
        startLoading();
    }

    public void hideProgress() {
        stopLoading();
    }
}
