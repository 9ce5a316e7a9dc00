/*
 * Holds a fixed Worker, Booking and Encounter. Note that the constructor takes them in the order
 * worker, booking, encounter. The extra accessors return the same references: getId and getContext
 * give the worker, getName gives the booking, and getValue and getGroup give the appointment.
 */
package app.model3;

public class PlanEntry  {
    private final Booking booking;
    private final Encounter appointment;
    private final Worker worker;

    public Encounter getAppointment() {
        return appointment;
    }

    public Booking getBooking() {
        return booking;
    }


    public Worker getWorker() {
        return worker;
    }

    public PlanEntry(Worker w, Booking r, Encounter a) {
        this.booking = r;
        this.appointment = a;
        this.worker = w;
    }


    public Worker getId() {
        return worker;
    }

    public Booking getName() {
        return booking;
    }

    public Encounter getValue() {
        return appointment;
    }

    public Worker getContext() {
        return worker;
    }

    public Encounter getGroup() {
        return appointment;
    }
}
