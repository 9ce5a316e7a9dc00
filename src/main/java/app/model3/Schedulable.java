package app.model3;

import java.util.Calendar;

/**
 * Represents any item that provides a display name
 * and an associated date/time.
 */
public interface Schedulable {

    /**
     * Implementations supply the date and display name. Nothing here requires either to be
     * non-null.
     */
    Calendar getDate();
    String getName();
}
