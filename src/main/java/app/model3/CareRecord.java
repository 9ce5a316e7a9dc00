/*
 * Mutable record of one care episode: patient, doctor, times, clinical text, ward, room and a
 * procedure status, all filled through setters. Every field starts null, false or DEFAULT-less
 * null until set. It is keyed by id and described by its location. The nested ProcedureStatus
 * turns a status label received as text into a constant that supplies a localized display string
 * and a hex colour.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Calendar;

public class CareRecord implements Describable, Keyed {

    private String category;
    private String title;
    private boolean cancelled;
    private String location;
    private boolean urgent;
    private Calendar date;
    private String reference;
    private String notes;
    private String doctorName;
    private String startTime;
    private String endTime;
    private String patientName;
    private String patientAge;
    private String observation;
    private String diagnosis;
    private String treatment;
    private String id;
    private String code;
    private String description;
    private String comments;
    private String room;
    private String ward;
    private String source;
    private ProcedureStatus procedureStatus;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getLocation() {
        return location;
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * Returns the stored Calendar itself, so changing the returned object also changes this
     * record's date.
     */
    public Calendar getDate() {
        return date;
    }

    public String getReference() {
        return reference;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Ignores the provider and returns the raw location field, so the description is null whenever
     * no location has been set.
     */
    @Override
    public String describe(ResourceProvider resourceProvider) {
        return location;
    }

    /**
     * The key is the id field, so two records with equal ids produce equal keys.
     */
    @Override
    public String getKey() {
        return id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    /**
     * Start and end times are kept as plain strings, with no parsing or ordering check against
     * each other or against the date.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDescription() {
        return description;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getObservation() {
        return observation;
    }

    public String getWard() {
        return ward;
    }

    public String getRoom() {
        return room;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getCode() {
        return code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * Unknown or null names resolve to DEFAULT through fromLabel. This setter therefore never
     * stores null, while setProcedureStatus can.
     */
    public void setProcedureStatusFromName(String name) {
        procedureStatus = ProcedureStatus.fromLabel(name);
    }

    public void setProcedureStatus(ProcedureStatus procedureStatus) {
        this.procedureStatus = procedureStatus;
    }

    public ProcedureStatus getProcedureStatus() {
        return procedureStatus;
    }

    /**
     * Each constant pairs the exact text label it is matched by with a string resource for display
     * and a "#rrggbb" colour.
     */
    public enum ProcedureStatus {
        DEFAULT("", R.string.UE_Sin_especificar, "#a5a5a5"),
        PENDING_PERFORMING("PendienteRealizacion", R.string.UE_Pendiente_de_realizar, "#ffcc00"),
        WITH_PARTIAL_RESULTS("ResultadosParciales", R.string.UE_Resultados_parciales, "#4f81bd");

        private final String label;
        private final int displayResId;
        private final String colorHex;

        ProcedureStatus(String label, int displayResId, String colorHex) {
            this.label = label;
            this.displayResId = displayResId;
            this.colorHex = colorHex;
        }

        /**
         * Starts from DEFAULT and scans every constant with a case-sensitive equals, keeping the
         * last match. For example, "ResultadosParciales" gives WITH_PARTIAL_RESULTS, while
         * "resultadosparciales" or null gives DEFAULT.
         */
        public static ProcedureStatus fromLabel(String label) {
            ProcedureStatus value = DEFAULT;
            for (int i = 0; i < values().length; i++) {
                ProcedureStatus current = values()[i];
                if (current.label.equals(label)) {
                    value = current;
                }
            }
            return value;
        }

        /**
         * Returns the colour as text; callers must parse it (for example with Color.parseColor)
         * before drawing.
         */
        public String getColorHex() {
            return colorHex;
        }

        /**
         * The text comes from the provider's string resources, so it follows whatever locale that
         * provider resolves.
         */
        public String getDisplayText(ResourceProvider resourceProvider) {
            return resourceProvider.getString(displayResId);
        }
    }


    /**
     * DoctorMapper stores this in the column that toModel reads back as the doctor's name.
     */
    public String getDoctorPhone() {
        return doctorName;
    }
}
