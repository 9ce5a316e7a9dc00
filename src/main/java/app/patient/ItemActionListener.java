package app.patient;

import app.model3.Appointment2;
import app.model3.Booking;

import app.ui4.EpisodeTab;

/**
 * Receives item click callbacks.
 */
public interface ItemActionListener {
    void onNamedClick(Booking item, Appointment2 appointment, String key);
    /**
     * Implementations treat expanded as multiple selection, which skips filtered opening.
     */
    void onItemClick(Booking item, Appointment2 appointment, boolean expanded, EpisodeTab tab);
}
