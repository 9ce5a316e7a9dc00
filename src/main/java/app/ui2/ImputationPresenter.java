/*
 * Holds a view that may be unset; every method that touches it does nothing until attachView
 * supplies one. showEpisode passes the episode data to the view and picks a value for applyColors.
 * isEditable filters encounters by name, and showConfirmation shows a fixed message through the
 * login presenter.
 */
package app.ui2;

import app.events.ResourceProvider;

import app.login.AuthFlow;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.patient.ActionHandler;

import com.zenvemex.iycp.R;

public class ImputationPresenter {

    private final ResourceProvider resources;
    private final AuthFlow navigator;
    private ActionHandler view;

    public ImputationPresenter(ResourceProvider resources, AuthFlow navigator) {
        this.resources = resources;
        this.navigator = navigator;
    }

    public void showEpisode(Worker user, FormField hospital, Booking booking, Encounter appointment) {
        if (view != null) {
            view.onActionSelected(hospital, booking, appointment, user);
            // The appointment's state code is used only when an appointment exists and the booking
            // matches it; otherwise the value is R.dimen.margin_large converted to pixels.
            if (appointment != null && booking.matchesAppointment(appointment)) {
                view.applyColors(appointment.getStateCode(), -1);
            } else {
                view.applyColors(resources.dimenToPx(R.dimen.margin_large), -1);
            }
        }
    }

    /**
     * Returns false for a null encounter and true for a null name. It returns false when the name
     * equals one of three fixed names, ignoring case, so "QUIROFANOS" gives false and any other
     * name gives true.
     */
    public boolean isEditable(Encounter reason) {
        return reason != null
                && (
                reason.getName() == null
                        || (
                        !reason.getName().equalsIgnoreCase("Quirofanos")
                                && !reason.getName().equalsIgnoreCase("Pase de Rehabilitacion")
                                && !reason.getName().equalsIgnoreCase("Consultas Externas")
                )
        );

    }

    public void showConfirmation(ErrorInfo booking) {
        if (view != null) {
            navigator.getLoginPresenter().showMessage(booking, resources.getString(R.string.msg_will_contact_you), true);
        }
    }

    public void attachView(ActionHandler view) {
        this.view = view;
    }
}
