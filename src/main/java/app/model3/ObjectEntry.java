package app.model3;

public class ObjectEntry extends BookingEntry {
	private final Object payload;

	public ObjectEntry(Booking booking, Appointment2 appointment, Object payload) {
		// This form has no activity; use the copying constructor to keep one.
		super(booking, appointment, null);
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}

	/**
	 * Copies all three fields of an existing entry and adds the payload.
	 */
	public ObjectEntry(BookingEntry bookingEntry, Object payload) {
		super(bookingEntry.getBooking(), bookingEntry.getAppointment(), bookingEntry.getActivity());
		this.payload = payload;
	}
}
