/*
 * Exactly one of the two presenter fields is set, chosen by the constructor. onItemsLoaded uses
 * only the ListPresenter. onSuccess and handleList use only the DischargePresenter. onError checks
 * which one is present.
 */
package app.discharge;

import app.model3.ErrorInfo;
import app.usecase.DischargeReasonLoader;
import app.usecase.ResultCallback;

import com.zenvemex.iycp.R;
import java.util.List;

/**
 * Receives items for the selected category. They replace presenter.items even when the list is
 * empty. Built for a DischargePresenter, it receives the search suggestions instead.
 */
class ListLoadCallback implements DischargeReasonLoader.ItemsLoadedCallback, ResultCallback {
    final ListPresenter presenter;
    final DischargePresenter dischargePresenter;

    ListLoadCallback(ListPresenter presenter) {
        this.presenter = presenter;
        this.dischargePresenter = null;
    }

    ListLoadCallback(DischargePresenter presenter) {
        this.presenter = null;
        this.dischargePresenter = presenter;
    }

    /**
     * Dereferences presenter, so this applies only to an instance built with a ListPresenter.
     */
    @Override
    public void onItemsLoaded(List resultList) {
        presenter.items = resultList;

        presenter.host.getView().stopLoading();
        presenter.view.showItems(resultList);

        // A single result is selected automatically so the user need not tap it.
        if (resultList.size() == 1) {
            presenter.view.selectPosition(0);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        handleList((List) obj);
    }

    public void handleList(List notes) {
        dischargePresenter.view.hideProgress();
        dischargePresenter.view.showSuggestions(notes);
    }

    @Override
    public void onError(ErrorInfo error) {
        // The early return means the ListPresenter path below never runs when presenter is null.
        if (dischargePresenter != null) {
            dischargePresenter.view.hideProgress();
            dischargePresenter.view.clearSuggestions();
            return;
        }
        presenter.host.getLoginPresenter().handleErrorWithMessage(error, presenter.context.getString(
                R.string.list_presenter_error), false);
        // Clears the chosen item and shows the not-found state; bindAssignment(null) also clears
        // the model selection and resets the result views.
        presenter.model.setItem(null);
        presenter.view.showNotFound();
        presenter.bindAssignment(null);
    }
}
