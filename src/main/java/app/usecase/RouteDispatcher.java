/*
 * Sends a load to one of two loaders depending on visibility, passing the same callback straight
 * through without threading of its own.
 */
package app.usecase;

import app.model3.Encounter;
import app.model3.Booking;
import app.util2.ItemVisibilityChecker;

public class RouteDispatcher {

    private final SummaryLoader medicalHandler;
    private final DetailLoader petitionHandler;

    public RouteDispatcher(SummaryLoader medicalHandler,
                           DetailLoader petitionHandler) {
        this.medicalHandler = medicalHandler;
        this.petitionHandler = petitionHandler;
    }

    public void dispatch(Booking booking,
                         Encounter appointment,
                         ResultCallback callback) {
        // A fresh checker is built per call. Visible items load a summary by booking id; others
        // load a detail by the encounter's code.
        if (new ItemVisibilityChecker().isVisible(booking, appointment))
            medicalHandler.loadSummary(booking.getId(), callback);
        else
            petitionHandler.loadDetail(appointment.getCode(), callback);
    }

}
