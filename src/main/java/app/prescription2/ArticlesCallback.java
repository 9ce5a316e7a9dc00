/*
 * Receives the article search results that ImputationPresenter runs after its debounce. It
 * forwards them to the presenter's view only while the presenter's current search text is longer
 * than three characters. Otherwise it drops late successes and errors.
 */
package app.prescription2;

import com.zenvemex.iycp.R;
import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class ArticlesCallback implements ResultCallback {
    final ImputationPresenter presenter;

    ArticlesCallback(ImputationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        this.showResults((List) result);
    }

    @Override
    public void onError(ErrorInfo error) {
        // Same staleness guard as showResults: an error for a query the user has since shortened
        // is ignored without any message.
        if (presenter.isEmptyOrShort(presenter.searchText)) {
            return;
        }
        presenter.view.hideSearching();
        presenter.uiHelper.getLoginPresenter().showError(error, presenter.context.getString(R.string.message_with_action), false);
    }

    public void showResults(List results) {
        // Results of an outdated query are dropped once the text became too short
        if (presenter.isEmptyOrShort(presenter.searchText)) {
            return;
        }
        presenter.view.hideSearching();
        presenter.view.showSearchResults(results);
    }
}
