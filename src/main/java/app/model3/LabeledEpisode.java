/*
 * A BookingEntry that also keeps the LabeledItem supplying its label, returned by getLabelSource;
 * getRecord returns the entry's activity.
 */
package app.model3;

/**
 * Booking entry that carries the item its label comes from.
 */
public class LabeledEpisode extends BookingEntry {

    private final LabeledItem label;

    /**
     * Builds the entry with a null third argument, whereas the copy constructor below keeps the
     * source entry's extra.
     */
    public LabeledEpisode(Booking booking, Encounter booking2, LabeledItem label) {
        super(booking, booking2, null);
        this.label = label;
    }

    public LabeledEpisode(BookingEntry bookingEntry, LabeledItem label) {
        super(bookingEntry.getBooking(), bookingEntry.getAppointment(), bookingEntry.getExtra());
        this.label = label;
    }

    public LabeledItem getLabelSource() {
        return this.label;
    }

    public MedicalRecord getRecord() {
        return getActivity();
    }
}
