/*
 * Receives drug detail from the pharmacology service that MedicationOrderPresenter queried and
 * writes it into the presenter's shared order. With no order yet, it builds a new Prescription
 * keyed by a random UUID, renders a new row and fills it; otherwise it re-renders the existing
 * order. It then hides loading and picks the name hint. Errors go to the login presenter before
 * the editor screen is reset.
 */
package app.prescription2;

import java.util.UUID;

import app.model3.Diet;
import app.model3.FormItem;
import app.model3.Prescription;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

class SaveOrderCallback implements ResultCallback {
    final MedicationOrderPresenter presenter;
    final Diet diet;

    SaveOrderCallback(MedicationOrderPresenter presenter, Diet diet) {
        this.presenter = presenter;
        this.diet = diet;
    }

    public void handleResult(FormItem item) {
        // Unlike CreateOrderCallback, a new order here keeps the view's current prescription
        // options.
        if (presenter.order == null) {
            presenter.order = new Prescription(diet, UUID.randomUUID().toString());
            presenter.orderEditor.renderNewRow(item, presenter.order);
            presenter.populateOrder(item);
        } else {
            presenter.orderEditor.renderRow(presenter.order, item);
            presenter.applyResult(item, presenter.order, false);
        }
        presenter.authFlow.getView().hideLoading();
        // A drug outside the guide without a frequency name gets its own form
        if (presenter.order != null && presenter.order.getParent().getName().equalsIgnoreCase("Farmaco no incluido en la guia farmacologica")
                && StringUtils.isEmpty(presenter.order.getFrequencyName())) presenter.view.setNameHintRequired();
        else presenter.view.setNameHintPlain();
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.authFlow.getLoginPresenter().handleError(error, false);
        presenter.orderEditor.resetScreen();
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((FormItem) o);
    }
}
