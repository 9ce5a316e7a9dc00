package itemlist;

import app.model3.TypedValue2;

import app.usecase.ResultCallback;

class VoidCallback implements ResultCallback {

    final ItemListPresenter presenter;

    VoidCallback(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(Void result) {
    }

    @Override
    public void onError(TypedValue2 error) {
    }

    @Override
    public void onSuccess(Object result) {
        onResult((Void) result);
    }
}
