/*
 * Fixed agenda entry built from a title and a date; it fulfils Schedulable by returning the title
 * from getName and the date unchanged.
 */
package app.model3;

import java.util.Calendar;

/**
 * Evento puntual de agenda asociado a una fecha.
 */
public class ScheduledEvent implements Schedulable {

    private Calendar date;
    private String title;

    public ScheduledEvent(String title, Calendar date) {
        this.title = title;
        this.date = date;
    }

    @Override
    public Calendar getDate() {
        return date;
    }

    @Override
    public String getName() {
        return title;
    }
}
