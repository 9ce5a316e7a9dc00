/*
 * Receives the loaded case for ResultPresenter, writes the booking, appointment and unit straight
 * into the presenter's package-private fields, then sizes and fills the presenter's view. Errors
 * are shown through the login presenter with true as the flag.
 */
package app.consultation;

import app.model3.AdmissionWithUnit;
import app.model3.Dimensions;
import app.model3.ErrorInfo;
import app.ui.LabelResolver;
import app.usecase.CaseLoader;

class ResultLoadCallback implements CaseLoader.ValueCallback {

    final ResultPresenter presenter;


    ResultLoadCallback(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorInfo value) {

        this.presenter.authFlowController.getLoginPresenter().showError(value, true);

    }

    @Override
    public void onValueLoaded(AdmissionWithUnit result) {


        this.presenter.authFlowController.getView().hideLoading();

        this.presenter.booking = result.getBooking();


        this.presenter.appointment = result.getAppointment();


        this.presenter.field = result.getUnit();


        // LabelResolver turns the booking and appointment into a header width. The stored
        // Dimensions uses -1 as its height, and the view receives the same width with -1.
        LabelResolver sizeResolver = new LabelResolver(this.presenter.resources);

        int headerWidth = sizeResolver.resolveLabel(presenter.booking, presenter.appointment);

        presenter.dimensions = new Dimensions(headerWidth, -1);

        this.presenter.view.setDimensions(new LabelResolver(this.presenter.resources).resolveLabel(result.getBooking(), result.getAppointment()), -1);


        this.presenter.view.showResult(result.getWorker(), result.getUnit(), result.getBooking());

        // onReady runs last, after the dimensions and content have been set.
        this.presenter.view.onReady();
    }
}
