package app.tracking;

import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.FormField;

public interface EventTracker {
    void track(FormField fieldId, Booking prescription, Appointment2 note);
}
