/*
 * Receives the selected data source's dimensions and department, then applies the dimensions,
 * copies the session from the presenter's source and initialises the screen; errors go to
 * showError.
 */
package app.patient;

import app.model3.Dimensions;
import app.model3.Department;
import app.model3.ErrorInfo;
import app.usecase.ItemSelector;

class DataSourceCallback implements ItemSelector.SelectCallback {

    final CatalogSearchPresenter presenter;

    DataSourceCallback(CatalogSearchPresenter catalogSearchPresenter) {
        this.presenter = catalogSearchPresenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.showError(error);
    }

    @Override
    public void onItemSelected(Dimensions dimensions, Department catalog) {
        presenter.showCatalog(dimensions);
        // Session must be assigned before init, because init's applyTask matches the task against
        // it.
        presenter.session = presenter.source.getSession();
        presenter.init(presenter.source.getBuilder(), catalog);
    }
}
