/*
 * Holds a case record as a mutable bean: dates, code, sequence, a status string and nested
 * Treatment, Responsible and Doctor objects filled through setters. The status is kept as plain
 * text and compared against the labels of the nested CaseStatus enum to tell whether the case is
 * closed. Treatment and Doctor also expose id and name accessors that read back fields stored
 * under other names.
 */
package app.model3;

import java.util.Calendar;

/**
 * Caso con tratamiento, responsable, médico y estado.
 */
public class Case {

    private Calendar date;
    private String code;
    private int sequence;
    private Treatment treatment;
    private Responsible responsible;
    private Doctor doctor;
    /**
     * Free-text status; isClosed and hasClosedStatus only recognise it when it equals a CaseStatus
     * label exactly.
     */
    private String status;
    private int duration;
    private Calendar startDate;
    private Calendar endDate;
    private String observations;

    public Calendar getEndDate() {
        return endDate;
    }

    ;

    public Calendar getStartDate() {
        return startDate;
    }

    ;

    public String getCode() {
        return code;
    }

    public Calendar getDate() {
        return date;
    }

    public int getSequence() {
        return sequence;
    }

    public Treatment getTreatment() {
        return treatment;
    }

    public Responsible getResponsible() {
        return responsible;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public String getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }

    public String getObservations() {
        return observations;
    }

    /**
     * Case-sensitive comparison with the CLOSED label: a status of "Cerrada" gives true, while
     * "cerrada" or null gives false.
     */
    public boolean isClosed() {
        return CaseStatus.CLOSED.getName().equals(status);
    }

    /**
     * True when no responsible is set or its role differs from "Creador" ignoring case, so a role
     * of "CREADOR" counts as creator and a Responsible with the default empty role does not.
     */
    public boolean isNotCreator() {
        return responsible == null || !responsible.getRole().equalsIgnoreCase("Creador");
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTreatment(Treatment treatment) {
        this.treatment = treatment;
    }

    public void setResponsible(Responsible responsible) {
        this.responsible = responsible;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    /**
     * Gives the same result as isClosed, by the same comparison.
     */
    public boolean hasClosedStatus() {
        return CaseStatus.CLOSED.getName().equals(status);
    }

    /**
     * Treatment data whose title and notes double as the patient's id and full name, so setting
     * either field changes both accessors that read it.
     */
    public static class Treatment {
        private String title;
        private String description;
        private String notes;
        private Sex kind;
        private Calendar startDate;

        public String getDescription() {
            return description;
        }

        public Calendar getStartDate() {
            return startDate;
        }

        public Sex getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }

        public String getNotes() {
            return notes;
        }


        public void setDescription(String description) {
            this.description = description;
        }

        public void setStartDate(Calendar startDate) {
            this.startDate = startDate;
        }

        public void setKind(Sex kind) {
            this.kind = kind;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
        /**
         * The patient's full name, which the mappers write as the notes.
         */
        public String getName() {
            return notes;
        }

        /**
         * The patient's id, which the mappers write as the title.
         */
        public String getId() {
            return title;
        }
    }

    public static class Responsible {
        /**
         * Starts as an empty string rather than null, so isNotCreator can call equalsIgnoreCase on
         * a Responsible whose role was never set.
         */
        private String role = "";

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * Immutable pair of names set only in the constructor; the first name also serves as the id.
     */
    public static class Doctor {
        private final String lastName;
        private final String firstName;

        public Doctor(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFirstName() {
            return firstName;
        }
        /**
         * The process id, which the mappers pass as the first name.
         */
        public String getId() {
            return firstName;
        }
    }

    /**
     * Labels here are the exact texts a case's status string must carry, for example "EnEstudio"
     * for IN_STUDY.
     */
    public enum CaseStatus {
        CLOSED("Cerrada"), OPENED("Activa"), IN_STUDY("EnEstudio");

        private final String label;

        CaseStatus(String label) {
            this.label = label;
        }

        /**
         * Returns the label, not the constant name: CLOSED.getName() gives "Cerrada", not
         * "CLOSED".
         */
        public String getName() {
            return label;
        }

    }
}
