/*
 * Turns an encounter's creation time, status and title into display calls on a Renderer. Callers
 * first set the view, booking, encounter and title through the setters, then call bind.
 * setPendingState needs the view to be set first. bind does nothing until an encounter has been
 * set.
 */
package app.patient;

import app.model3.Encounter;
import app.model3.Booking;

import app.util2.DateFormatter;
import app.util2.DateSpanCalculator;
import app.util2.DateSpanFactory;

import java.util.Calendar;
import java.util.Date;

public class DetailsBinder {

    private final DateSpanFactory dateSpanFactory;

    private Booking item;
    private Encounter detail;
    private String title;
    private Renderer view;

    public DetailsBinder(DateSpanFactory dateSpanFactory) {
        this.dateSpanFactory = dateSpanFactory;
    }

    public void setView(Renderer view) {
        this.view = view;
    }

    public void setItem(Booking item) {
        this.item = item;
    }

    public void setDetail(Encounter detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPendingState(boolean pending) {
        if (pending) {
            view.showNoDate();
            return;
        }

        view.showDefault();
    }

    public void bind() {
        if (detail == null) {
            return;
        }

        if (detail.getCreatedAt() != 0) {
            // A creation time of zero counts as unset. Otherwise the span runs from the creation
            // time to the current device time, and a fresh calculator is built from the factory on
            // each bind.
            String duration = dateSpanFactory.build().formatSpan(new Date(detail.getCreatedAt()), Calendar.getInstance().getTime(), new DateSpanCalculator.SpanOptions(false, false));
            view.showDates(DateFormatter.formatDateTime(new Date(detail.getCreatedAt())), duration);
        } else {
            // When no creation time is recorded, both date slots get a dash so the view still
            // receives a value for each.
            view.showDates("-", "-");
        }

        // Status and header are pushed on every bind that has an encounter, whether or not a
        // creation time was present.
        view.showStatus(detail.getStatus());
        view.showHeader(title, item, detail);
    }

    public interface Renderer {
        void showHeader(String title, Booking item, Encounter detail);

        void showStatus(String status);

        void showNoDate();

        void showDefault();

        /**
         * The first argument receives the formatted creation date-time and the second the elapsed
         * span text, whatever the parameter names say.
         */
        void showDates(String text, String start);
    }
}
