/*
 * Bridges a page load to RequestPresenter. On success it stores the page in previousItems and runs
 * the filter step through loadItems. On error it shows the generic error message.
 */
package app.cart;

import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

import java.util.List;

class PagingCallback implements ResultCallback<List> {
    final RequestPresenter requestPresenter;

    PagingCallback(RequestPresenter requestPresenter) {
        this.requestPresenter = requestPresenter;
    }

    public void onSuccess(List list) {
        requestPresenter.previousItems = list;
        requestPresenter.loadItems();
    }

    @Override
    public void onError(ErrorInfo error) {
        requestPresenter.showError();
    }
}
