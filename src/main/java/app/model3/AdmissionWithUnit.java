/*
 * Wraps a PlanEntry together with a unit. The constructor passes only the entry's id, name and
 * value to the superclass. The many accessors are aliases over three inherited getters: booking,
 * appointment and worker.
 */
package app.model3;

public class AdmissionWithUnit extends PlanEntry {

    private final FormField unit;
    private String summary;

    public AdmissionWithUnit(FormField unit, PlanEntry entry) {
        // Only these three values are taken from entry, and no reference to entry itself is kept
        // in this class.
        super(entry.getId(), entry.getName(), entry.getValue());
        this.unit = unit;
    }

    public FormField getUnit() {
        return unit;
    }

    /**
     * getPatient, getState, getDetail and getCase all return the same getBooking result, so they
     * can never differ from one another.
     */
    public Booking getPatient() {
        return getBooking();
    }

    public Encounter getSession() {
        return getAppointment();
    }

    public Worker getProfile() {
        return getWorker();
    }

    /**
     * The loaded episode, which the form screens read as their header.
     */
    public Encounter getHeader() {
        return getAppointment();
    }

    public Booking getState() {
        return getBooking();
    }

    public Booking getDetail() {
        return getBooking();
    }

    public String getSummary() {
        return summary;
    }

    public Booking getCase() {
        return getBooking();
    }

    public Worker getCaseId() {
        return getWorker();
    }

    public Encounter getEpisode() {
        return getAppointment();
    }

    public Encounter getAdmission() {
        return getAppointment();
    }
}
