package app.tracking;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

public interface EventTracker {
    void track(FormField fieldId, Booking prescription, Encounter note);
}
