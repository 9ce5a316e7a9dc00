/*
 * Holds one appointment that belongs to a Session. Two appointments are equal exactly when their
 * ids match, whatever their text, times or flag.
 */
package app.session2;

import java.util.Objects;

public class Appointment {

    private boolean flagged = false;

    private final long id;

    private String description;

    private String title;

    private long startTime;

    private long endTime;

    private final Session owner;

    public Appointment(long id, String description, String title, long startTime, long endTime, Session owner) {
        this.id = id;
        this.description = description;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.owner = owner;

        // Only this constructor sets the flag, and only when the start time is nonzero; the other
        // constructors leave it false and both times at 0.
        if (startTime != 0)
            flagged = true;
    }

    public Session getOwner() {
        return owner;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because getClass must match, a subclass instance never equals a plain Appointment with
        // the same id.
        if (o == null || getClass() != o.getClass())
            return false;
        Appointment that = (Appointment) o;
        return id == that.id;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, so appointments behave consistently as set or map
        // keys.
        return Objects.hash(id);
    }

    /**
     * Leaves description and title null.
     */
    public Appointment(long id, Session owner) {
        this.id = id;
        this.owner = owner;
    }

    public Appointment(long id, String description, String title, Session owner) {
        this.id = id;
        this.description = description;
        this.title = title;
        this.owner = owner;
    }
}
