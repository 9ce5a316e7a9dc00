/*
 * Receives the results of the debounced search started by ListPresenter.loadSearchResults. Both
 * outcomes hide the progress indicator; success shows the list as suggestions, and an error only
 * hides the error view.
 */
package app.discharge;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

import java.util.List;

class FirstPageCallback implements ResultCallback<List> {
    final ListPresenter presenter;

    FirstPageCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List result) {
        presenter.view.hideProgress();
        presenter.view.showSuggestions(result);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.view.hideProgress();
        presenter.view.hideError();
    }
}
