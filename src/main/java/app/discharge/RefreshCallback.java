/*
 * Receives the results of the debounced suggestion lookup. Both outcomes call showProgress first.
 * Success shows the list; failure shows the empty state, as short input does.
 */
package app.discharge;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

import java.util.List;

class RefreshCallback implements ResultCallback<List> {
    final ListPresenter presenter;

    RefreshCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List items) {
        presenter.view.showProgress();
        presenter.view.showList(items);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.view.showProgress();
        presenter.view.showEmptyState();
    }
}
