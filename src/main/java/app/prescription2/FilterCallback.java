/*
 * Receives the result of the filtered item search and updates the view, but only while the current
 * query still passes the length check. Results arriving after the query was shortened are dropped.
 * Errors reset the retry state and, for a live query, go to the login presenter and a network
 * error message.
 */
package app.prescription2;

import java.util.ArrayList;
import java.util.List;

import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

class FilterCallback implements ResultCallback {

    final SchedulePresenter presenter;

    FilterCallback(SchedulePresenter presenter){
        this.presenter = presenter;
    }

    public void onLoaded(List result) {
        if(presenter.isQueryBlank())
            return;

        presenter.view.showRetry();
        // The list is copied into a new ArrayList, so the view never holds the loader's own list
        // object.
        presenter.view.showItems(new ArrayList<>(result));
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.view.showRetry();
        if(presenter.isQueryBlank())
            return;

        presenter.messages.getLoginPresenter().handleError(error, false);
        presenter.view.showNetworkError();
    }

    @Override
    public void onSuccess(Object datum) {
        onLoaded((List) datum);
    }
}
