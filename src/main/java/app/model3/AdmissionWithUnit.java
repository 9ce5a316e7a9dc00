package app.model3;

public class AdmissionWithUnit extends PlanEntry {

    private final FormField unit;
    private String summary;

    public AdmissionWithUnit(FormField unit, PlanEntry entry) {
        // Copies id, name and value from entry, so entry must be non-null. Later changes to entry
        // are not reflected.
        super(entry.getId(), entry.getName(), entry.getValue());
        this.unit = unit;
    }

    public FormField getUnit() {
        return unit;
    }

    public Booking getPatient() {
        return getBooking();
    }

    public Appointment2 getSession() {
        return getAppointment();
    }

    public Worker2 getProfile() {
        return getWorker();
    }

    /**
     * The loaded episode, which the form screens read as their header.
     */
    public Appointment2 getHeader() {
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

    public Worker2 getCaseId() {
        return getWorker();
    }

    public Appointment2 getEpisode() {
        return getAppointment();
    }

    public Appointment2 getAdmission() {
        return getAppointment();
    }
}
