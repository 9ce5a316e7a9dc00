/*
 * Forwards tracking calls for a form field, booking and encounter unchanged to the injected
 * EventTracker, and holds no state of its own.
 */
package app.repository;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

import app.tracking.EventTracker;

public class EventRepository {
    private final EventTracker tracker;

    public EventRepository(EventTracker tracker) {
        this.tracker = tracker;
    }

    public void track(FormField fieldId, Booking prescription, Encounter note) {
        tracker.track(fieldId, prescription, note);
    }
}
