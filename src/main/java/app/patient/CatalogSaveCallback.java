/*
 * Receives the search filter loaded for the chosen department and passes it to the presenter's
 * applyTask, where goToList picks between filter selection and opening the department; errors go
 * to the presenter's showError.
 */
package app.patient;

import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class CatalogSaveCallback implements ResultCallback<SearchFilter> {

    final CatalogSearchPresenter presenter;

    final boolean goToList;

    CatalogSaveCallback(CatalogSearchPresenter catalogSearchPresenter, boolean goToList) {
        this.presenter = catalogSearchPresenter;
        this.goToList = goToList;
    }

    public void onTaskLoaded(SearchFilter task) {
        presenter.applyTask(task, goToList);
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.showError(error);
    }

    @Override
    public void onSuccess(SearchFilter result) {
        onTaskLoaded(result);
    }
}
