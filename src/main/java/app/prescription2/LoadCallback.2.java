package app.prescription2;

import app.model3.AdmissionWithUnit;
import app.model3.FormField;
import app.model3.TypedValue2;
import app.ui.LabelResolver;
import app.usecase.ValueLoader2;

/**
 * Copies session, config and state from the loaded value onto the presenter before any listener
 * call reads them back.
 */
class LoadCallback implements ValueLoader2.ValueCallback {
    final SubmitPresenter owner;
    final FormField formField;

    LoadCallback(SubmitPresenter presenter, FormField formField) {
        this.owner = presenter;
        this.formField = formField;
    }

    @Override
    public void onError(TypedValue2 t) {
        owner.view.getLoginPresenter().showError(t, owner.context.getString(2131952071), true);
    }

    @Override
    public void onValueLoaded(AdmissionWithUnit admissionWithUnit) {
        owner.session = admissionWithUnit.getSession();
        owner.config = admissionWithUnit.getConfig();
        owner.state = admissionWithUnit.getState();
        owner.listener.onDataReady();
        if (owner.listener == null) {
            return;
        }
        owner.listener.showPage(owner.state, owner.config, owner.session, formField);
        owner.listener.showProgress(new LabelResolver(owner.context).resolveLabel(owner.config, owner.session), -1);
        // Items are scheduled before onPageLoaded, so that listener call sees the same config and
        // session passed to showPage.
        owner.scheduleLoadItems();
        owner.listener.onPageLoaded(formField, owner.config, owner.session);
    }
}
