package app.model3;

/**
 * Fixed triple of worker, booking and appointment. The constructor takes them as worker, booking,
 * appointment.
 */
public class PlanEntry  {
    private final Booking booking;
    private final Appointment2 appointment;
    private final Worker2 worker;

    public Appointment2 getAppointment() {
        return appointment;
    }

    public Booking getBooking() {
        return booking;
    }


    public Worker2 getWorker() {
        return worker;
    }

    public PlanEntry(Worker2 w, Booking r, Appointment2 a) {
        this.booking = r;
        this.appointment = a;
        this.worker = w;
    }


    public Worker2 getId() {
        return worker;
    }

    public Booking getName() {
        return booking;
    }

    public Appointment2 getValue() {
        return appointment;
    }

    public Worker2 getContext() {
        return worker;
    }

    public Appointment2 getGroup() {
        return appointment;
    }
}
