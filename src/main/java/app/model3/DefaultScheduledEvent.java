/*
 * Agenda event with no behaviour of its own; it passes title and date to ScheduledEvent unchanged.
 */
package app.model3;

import java.util.Calendar;

/**
 * Evento de agenda predeterminado.
 */
public class DefaultScheduledEvent extends ScheduledEvent implements Schedulable {

    public DefaultScheduledEvent(String title, Calendar date) {
        super(title, date);
    }
}
