package app.model3;

/**
 * Pair of a booking and its episode.
 */
public class EpisodePair {

    private Booking first;

    private Appointment2 second;

    /**
     * Both values are fixed here, with no null check and no setters.
     */
    public EpisodePair(Booking booking, Appointment2 episode) {
        this.first = booking;
        this.second = episode;
    }

    public Appointment2 getSecond() {
        return second;
    }

    public Booking getFirst() {
        return first;
    }

}
