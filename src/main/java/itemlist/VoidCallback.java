/*
 * ResultCallback that ignores both outcomes. onSuccess casts the result to Void and passes it to
 * an empty onResult, and onError does nothing.
 */
package itemlist;

import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

class VoidCallback implements ResultCallback {

    final ItemListPresenter presenter;

    VoidCallback(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(Void result) {
    }

    @Override
    public void onError(ErrorInfo error) {
    }

    @Override
    public void onSuccess(Object result) {
        onResult((Void) result);
    }
}
