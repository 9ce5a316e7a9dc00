/*
 * Priority entry identified by its code alone. equals and hashCode both use only the code and
 * handle null, so two entries with different names but the same code are equal.
 */
package app.model3;

import java.util.Calendar;

public class PriorityInfo {

    private String code;
    private String name;
    private String firstText;
    private String secondText;
    private Calendar date;

    public PriorityInfo() {
    }

    /**
     * Placeholder with an empty code and the name "-"; isNormal reports false for it.
     */
    public static PriorityInfo createDefault() {
        PriorityInfo entry = new PriorityInfo();
        entry.setCode("");
        entry.setName("-");
        return entry;
    }

    public Calendar getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    /**
     * False for "Prealta" and "-" in any case and true otherwise, including for a null name.
     */
    public boolean isNormal() {
        return (!"Prealta".equalsIgnoreCase(name) && !"-".equalsIgnoreCase(name));
    }

    public String getName() {
        return name;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PriorityInfo)
                && (code == null ? ((PriorityInfo) obj).code == null : code.equals(((PriorityInfo) obj).code));
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares ignoring case; a null name gives false.
     */
    public boolean isUrgent() {
        return "Urgente".equalsIgnoreCase(name);
    }

    /**
     * Returns the name, which is null if it was never set.
     */
    @Override
    public String toString() {
        return name;
    }

}
