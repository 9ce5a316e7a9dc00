package app.model3;

/**
 * Mutable holder for a consent document's ids and credentials. Nothing is validated: unset
 * strings stay null and priority defaults to 0.
 */
public class ConsentDocumentInfo {

    private int priority;
    private String title;
    private String location;
    private String notes;
    private String doctor;

    public String getLocation() {
        return location;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }
}
