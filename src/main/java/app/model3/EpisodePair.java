/*
 * Holds a Booking together with its Encounter. Both are set once by the constructor and no method
 * reassigns them, so nulls stay as given.
 */
package app.model3;

/**
 * Pair of a booking and its episode.
 */
public class EpisodePair {

    private Booking first;

    private Encounter second;

    public EpisodePair(Booking booking, Encounter episode) {
        this.first = booking;
        this.second = episode;
    }

    public Encounter getSecond() {
        return second;
    }

    public Booking getFirst() {
        return first;
    }

}
