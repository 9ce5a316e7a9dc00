/*
 * Builds a Case from a calendar item, a booking and a worker: the doctor takes the item's id and
 * label, the treatment copies booking fields, the responsible role is fixed to Servicios and the
 * worker id goes into the observations.
 */
package app.records;

import java.util.Calendar;

import app.model3.Booking;
import app.model3.CalendarItem;
import app.model3.Case;
import app.model3.Worker;

public class OrderBuilder {

    public Case buildOrder(CalendarItem calendarItem, Booking booking, Worker worker2) {
        Case order = new Case();
        Case.Doctor doctor = new Case.Doctor(calendarItem.getId(), calendarItem.getLabel());
        Case.Treatment treatment = new Case.Treatment();
        treatment.setDescription(booking.getDisplayKey());
        treatment.setTitle(booking.getId());
        treatment.setNotes(booking.getFullName());
        treatment.setKind(booking.getLinkedEntry());
        // A default Calendar is reset to the booking date, so that date must not be null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(booking.getDate());
        treatment.setStartDate(calendar);
        Case.Responsible responsible = new Case.Responsible();
        responsible.setRole("Servicios");
        order.setResponsible(responsible);
        order.setTreatment(treatment);
        order.setDoctor(doctor);
        order.setObservations(worker2.getId());
        return order;
    }
}
