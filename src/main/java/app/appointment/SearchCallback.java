/*
 * Forwards the result of a child load to a ListCallback and then tells the owning SearchDebouncer
 * that the load is over, clearing its pending child id on both success and error.
 */
package app.appointment;

import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ListCallback;
import app.usecase.ResultCallback;

class SearchCallback implements ResultCallback {

    final SearchDebouncer owner;
    final ListCallback callback;

    SearchCallback(SearchDebouncer owner, ListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onChildrenLoaded(List items) {
        callback.onItemsLoaded(items);
        owner.clearChildLoad();
    }

    @Override
    public void onError(ErrorInfo error) {
        callback.onError(error);
        owner.clearChildLoad();
    }

    @Override
    public void onSuccess(Object result) {
        onChildrenLoaded((List) result);
    }
}
