/*
 * Loads the case data behind a result screen, holds it, and opens a follow-up area from it.
 * onReferenceSelected stores the reference key and, once login is done, shows loading and loads
 * the case through CaseLoader with a ResultLoadCallback. That callback fills booking, appointment,
 * field and dimensions and drives the ResultView. sendResult needs that data, and loadReference
 * needs setLoader to have been called first.
 */
package app.consultation;

import app.util2.DataLoadCallback;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.RequestType;
import app.model3.Worker;
import app.usecase.CaseLoader;
import app.util2.ActivityParam;

import android.os.Bundle;

import app.navigation.EventBus;

public class ResultPresenter {


    private DataLoadCallback loader;


    /**
     * Package-private, like view, booking, appointment, field and dimensions, because
     * ResultLoadCallback reads or writes them directly.
     */
    final AuthFlowController authFlowController;

    final ResourceProvider resources;

    private final CaseLoader valueLoader;

    private final EventBus eventBus;


    ResultView view;


    Booking booking;

    Encounter appointment;

    FormField field;

    Dimensions dimensions;

    private String key;

    public ResultPresenter(AuthFlowController authFlowController, CaseLoader valueLoader, ResourceProvider resources, EventBus eventBus) {

        this.authFlowController = authFlowController;
        this.valueLoader = valueLoader;
        this.resources = resources;
        this.eventBus = eventBus;
    }

    private void fetchValue(EpisodeReference reference2) {

        authFlowController.getView().showLoading();
        this.valueLoader.loadValueFor(reference2, new ResultLoadCallback(this));
    }

    public String getKey() {
        return key;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public Encounter getAppointment() {
        return appointment;
    }

    public FormField getField() {
        return field;
    }

    public Booking getBooking() {
        return booking;
    }

    public void onReferenceSelected(EpisodeReference reference) {

        // The key is stored before login, so getKey returns it while the fetch is still waiting.
        this.key = reference.getKey().getValue();

        // The fetch, including showing loading, is deferred until the auth flow reports a
        // completed login.
        this.authFlowController.runAfterLogin(() -> this.fetchValue(reference));

    }

    public void setLoader(DataLoadCallback callback) {
        this.loader = callback;
    }

    public void setView(ResultView view) {

        this.view = view;

    }

    public void loadReference() {

        try {
            // Asks the loader with the localized clinical_code string and false. A
            // ClassNotFoundException is printed and then ignored.
            loader.loadWithFlag(resources.getString(R.string.clinical_code), false);
        } catch (ClassNotFoundException exc) {
            exc.printStackTrace();
        }

    }

    public interface ResultView {

        void setDimensions(int wrapContent, int wrapContent1);

        void showResult(Worker worker, FormField unit, Booking booking);

        void onReady();
    }

    public void sendResult() {

        Bundle extra = new Bundle();
        // The bundle carries the appointment name and the localized code label, keyed by the
        // ActivityParam enum names.
        extra.putString(ActivityParam.ACTIVITY_PARAM_2.name(), appointment.getName());
        extra.putString(ActivityParam.ACTIVITY_PARAM_1.name(), resources.getString(R.string.code));

        // Opens the AREA request with the field, booking id and key2, plus the appointment code
        // and name, so a case must have been loaded first.
        eventBus.openArea(RequestType.AREA,
                field,
                booking.getId(),
                appointment.getCode(),
                appointment.getName(),
                booking.getKey2(), extra);

    }
}
