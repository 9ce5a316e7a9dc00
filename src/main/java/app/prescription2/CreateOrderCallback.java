/*
 * Receives the drug detail that MedicationOrderPresenter requested from its guide service and
 * writes it into the presenter's shared order. With no order yet, it builds a new Prescription
 * keyed by a random UUID and fills it; otherwise it re-renders the existing order. It then hides
 * loading and picks the name hint. On failure it hands the error to the login presenter and resets
 * the editor screen.
 */
package app.prescription2;

import java.util.UUID;

import app.model3.Diet;
import app.model3.FormItem;
import app.model3.Prescription;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

class CreateOrderCallback implements ResultCallback {
    final MedicationOrderPresenter presenter;
    final Diet diet;

    CreateOrderCallback(MedicationOrderPresenter presenter, Diet diet) {
        this.presenter = presenter;
        this.diet = diet;
    }

    public void handleResult(FormItem item) {
        // A null order means a new drug: showDocument clears it unless the order was persisted.
        // Only this callback also resets the view's prescription options before building the
        // order.
        if (presenter.order == null) {
            presenter.view.resetPrescriptionOptions();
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
