/*
 * Gives access to the current session, booking and form configuration, plus a full refresh.
 */
package app.consultation;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

public interface ScreenContext {
    void refreshAll();

    Booking currentSource();

    FormField getCurrentSession();

    Encounter getFormConfig();
}
