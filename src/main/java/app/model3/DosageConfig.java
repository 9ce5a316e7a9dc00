/*
 * Carries one dosage configuration as a mutable bean whose getters return exactly what the setters
 * stored: label, code, note, an enabled flag, a type held as a JsonArrayWrapper, and optional
 * start and end RequestParams. Nothing is derived or validated, so any field left unset reads as
 * null or false.
 */
package app.model3;

/**
 * Represents a configuration that stores identification metadata,
 * an enabled state, a type and optional start and end parameters.
 */
public class DosageConfig {

    private String label;
    private String code;
    private boolean enabled;
    private JsonArrayWrapper type;
    private RequestParams start;
    private RequestParams end;
    private String note;
    /**
     * No method in this class assigns id, so getId returns null unless it is set some other way.
     */
    private String id;

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public RequestParams getEnd() {
        return end;
    }

    public JsonArrayWrapper getType() {
        return type;
    }

    public RequestParams getStart() {
        return start;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnd(RequestParams end) {
        this.end = end;
    }

    public void setType(JsonArrayWrapper type) {
        this.type = type;
    }

    public void setStart(RequestParams start) {
        this.start = start;
    }

    public String getId() {
        return id;
    }
}
