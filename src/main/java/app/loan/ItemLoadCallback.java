/*
 * Handles the result of the presenter's case load. On success it stores the loaded unit in the
 * presenter and, with a list view attached, colours that view with a resolved label and hides
 * loading. On error it shows a fetch-failure message.
 */
package app.loan;

import app.R;
import app.login.BaseView;
import app.model3.AdmissionWithUnit;
import app.model3.ErrorInfo;
import app.ui.LabelResolver;
import app.usecase.CaseLoader;

class ItemLoadCallback implements CaseLoader.ValueCallback {
    final ItemLoadPresenter presenter;
    ItemLoadCallback(ItemLoadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo value) {
        presenter.baseView.getLoginPresenter().showError(value, this.presenter.context.getString(R.string.item_user_fetch_fail), true);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admission) {
        presenter.item = admission.getUnit();
        // The unit is stored before this check, so it is kept even with no list view; the loading
        // indicator then stays shown.
        if (presenter.listView == null) {
            return;
        }
        BaseView itemListView = presenter.listView;
        itemListView.applyColors(new LabelResolver(presenter.context).resolveLabel(admission.getDetail(), admission.getAppointment()), -1);
        presenter.baseView.getView().hideLoading();
    }
}
