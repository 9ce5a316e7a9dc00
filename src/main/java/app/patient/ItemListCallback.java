/*
 * Adapts a later-page item load back into ItemListFragment. A success result is shown, and an
 * error hides progress and is reported.
 */
package app.patient;

import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

import java.util.List;

class ItemListCallback implements ResultCallback {
    final ItemListFragment fragment;

    ItemListCallback(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemsLoaded(List items) {
        fragment.showItems(items);
    }

    @Override
    public void onError(ErrorInfo error) {
        fragment.actions.hideProgress();
        fragment.showError(error);
    }

    @Override
    public void onSuccess(Object value) {
        // The loader's success value is cast to a List before being shown.
        onItemsLoaded((List) value);
    }
}
