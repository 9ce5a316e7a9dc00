/*
 * Maps a booking and an encounter to a single result object.
 */
package app.util2;

import app.model3.Encounter;
import app.model3.Booking;

public interface ResultMapper {
    Object map(Booking timestamped, Encounter status);
}
