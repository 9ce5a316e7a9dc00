/*
 * Callback contract for taps on a booking row, either through a named action or a plain row tap.
 */
package app.patient;

import app.model3.Encounter;
import app.model3.Booking;

import app.ui4.EpisodeTab;

/**
 * Receives item click callbacks.
 */
public interface ItemActionListener {
    void onNamedClick(Booking item, Encounter appointment, String key);
    void onItemClick(Booking item, Encounter appointment, boolean expanded, EpisodeTab tab);
}
