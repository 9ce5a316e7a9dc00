package app.model3;

/**
 * Mutable holder. Strings start null, confirmed starts false and timestamp starts at 0 until their
 * setters run.
 */
public class Visit {

    private String identifier;
    private String label;
    private String name;
    private String note;
    private String status;
    private boolean confirmed;
    private long timestamp;
    private String nurse;
    private String reference;
    private String comment;

    public String getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getComment() {
        return comment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
