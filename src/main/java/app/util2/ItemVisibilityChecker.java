/*
 * Decides whether a booking's item is shown for a given encounter.
 */
package app.util2;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;

public class ItemVisibilityChecker {

    public boolean isVisible(Booking booking, Encounter appointment) {
        // With no encounter the item is always visible.
        boolean visible = true;

        if (appointment != null) {
            // Surgery and external consultation encounters are visible only when the booking holds
            // a contact value for the encounter code. The two checks below override that result to
            // visible for synced or rehabilitation encounters.
            visible =
                    (Department.isSurgery(appointment.getName()) ||
                            Department.isExternalConsultation(appointment.getName())) &&
                            booking.hasContactValue(appointment.getCode());

            if (appointment.isSynced()) {
                visible = true;
            }

            if (Department.isRehabilitation(appointment.getName())) {
                visible = true;
            }
        }

        return visible;
    }
}
