package app.discharge;

import app.model3.TypedValue2;
import app.usecase.ItemLoader3;

import java.util.List;

/**
 * Receives items for the selected category. They replace presenter.items even when the list is
 * empty.
 */
class ListLoadCallback implements ItemLoader3.ItemsLoadedCallback {
    final ListPresenter presenter;

    ListLoadCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemsLoaded(List resultList) {
        presenter.items = resultList;

        presenter.host.getView().stopLoading();
        presenter.view.showItems(resultList);

        // Exactly one result is selected automatically. An empty list is only shown.
        if (resultList.size() == 1) {
            presenter.view.selectPosition(0);
        }
    }

    @Override
    public void onError(TypedValue2 error) {
        presenter.host.getLoginPresenter().handleErrorWithMessage(error, presenter.context.getString(
                2131952068), false);
        presenter.model.setItem(null);
        presenter.view.showNotFound();
        presenter.bindAssignment(null);
    }
}
