package app.model3;

/**
 * Immutable triple. activity may be null, as ObjectEntry's first constructor shows.
 */
public class BookingEntry {
	private final Booking booking;
	private final Appointment2 appointment;
	private final Activity2 activity;

	public BookingEntry(Booking booking, Appointment2 appointment, Activity2 activity) {
		this.booking = booking;
		this.appointment = appointment;
		this.activity = activity;
	}

	public Appointment2 getAppointment() {
		return appointment;
	}

	public Activity2 getActivity() {
		return activity;
	}

	public Booking getBooking() {
		return booking;
	}

	public Activity2 getExtra() {
		return activity;
	}
}
