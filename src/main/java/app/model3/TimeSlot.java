/*
 * A slot with start and end as long values plus a title, description and key. isValid,
 * isOverlapping and isPast each create a fresh TimeElapsedChecker and pass it end first, then
 * start. equals and hashCode use only start, titleText and description, so two slots that differ
 * only in end or key count as equal.
 */
package app.model3;

import app.util2.TimeElapsedChecker;

public class TimeSlot {
    private long start;
    private long end;
    private String titleText;
    private String description;
    private String key;


    public TimeSlot() {
    }

    public String getTitleText() {
        return titleText;
    }

    public long getStart() {
        return start;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd() {
        return end;
    }

    public String getKey() {
        return key;
    }

    /**
     * Valid only when the title is non-null and non-empty and isPast is false. The null check
     * comes first, so a missing title short-circuits to false.
     */
    public boolean isValid() {
        return titleText!=null && !titleText.isEmpty() && !isPast();
    }

    public boolean isOverlapping() {
        return new TimeElapsedChecker().isExpiredByMinutes(end, start);
    }

    public boolean isPast() {
        return new TimeElapsedChecker().isExpiredByMillis(end, start);
    }


    public void setTitleText(String text) {
        titleText = text;
    }

    public void setStart(long value) {
        start = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        TimeSlot timeSlot = (TimeSlot) obj;
        // Calls equals on this instance's titleText and description, so both must be non-null on
        // the receiver. The other slot's values may be null.
        return start == timeSlot.start && titleText.equals(timeSlot.titleText) && description.equals(timeSlot.description);
    }


    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal slots on equal hashes. titleText and
        // description must be non-null here too.
        int result = titleText.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + Long.hashCode(start);
        return result;
    }
}
