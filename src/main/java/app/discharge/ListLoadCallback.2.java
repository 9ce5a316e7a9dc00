package app.discharge;

import app.model3.TypedValue2;
import app.usecase.ResultCallback;

import java.util.List;

class ListLoadCallback implements ResultCallback {
    final DischargePresenter presenter;

    ListLoadCallback(DischargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        handleList((List) obj);
    }

    public void handleList(List notes) {
        presenter.view.hideProgress();
        presenter.view.showSuggestions(notes);
    }

    @Override
    public void onError(TypedValue2 error) {
        presenter.view.hideProgress();
        presenter.view.clearSuggestions();
    }
}
