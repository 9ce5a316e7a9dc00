/*
 * Bundles a booking, an encounter and a medical record into one immutable value fixed in the
 * constructor. getExtra returns the same record as getActivity.
 */
package app.model3;

public class BookingEntry {
	private final Booking booking;
	private final Encounter appointment;
	private final MedicalRecord activity;

	public BookingEntry(Booking booking, Encounter appointment, MedicalRecord activity) {
		this.booking = booking;
		this.appointment = appointment;
		this.activity = activity;
	}

	public Encounter getAppointment() {
		return appointment;
	}

	public MedicalRecord getActivity() {
		return activity;
	}

	public Booking getBooking() {
		return booking;
	}

	public MedicalRecord getExtra() {
		return activity;
	}
}
