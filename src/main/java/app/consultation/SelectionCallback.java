/*
 * Handles preview results for SelectionPresenter: merges both lists, adds the allowed items to the
 * selection, passes the lists to the view and hides loading. Errors go to the login presenter with
 * true.
 */
package app.consultation;

import app.model3.ErrorInfo;
import app.usecase.ItemPreviewLoader;

import java.util.ArrayList;
import java.util.List;

class SelectionCallback implements ItemPreviewLoader.ItemPreviewCallback {

    final SelectionPresenter presenter;

    SelectionCallback(SelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo err) {
        presenter.authFlow.getLoginPresenter().showError(err, true);
    }

    @Override
    public void onResult(List filtered, List some) {

        List total = new ArrayList();
        total.addAll(filtered);
        total.addAll(some);

        presenter.filterAllowed(total);

        // The lists are passed in the opposite order to onResult's parameters: some first, then
        // filtered.
        presenter.view.updateSelection(some, filtered);

        presenter.navigator.hideLoading();

    }
}
