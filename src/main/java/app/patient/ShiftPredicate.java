/*
 * Tests whether each given object, cast to Booking, is the same item as a fixed booking according
 * to QueuePresenter.isSameItem.
 */
package app.patient;

import java.util.function.Predicate;

import app.model3.Booking;

public final class ShiftPredicate implements Predicate {
    public final Booking schedule;

    public ShiftPredicate(Booking schedule) {
        this.schedule = schedule;
    }

    @Override
    public final boolean test(Object booking) {
        return QueuePresenter.isSameItem(schedule, (Booking) booking);
    }
}
