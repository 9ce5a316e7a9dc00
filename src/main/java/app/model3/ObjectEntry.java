/*
 * Extends BookingEntry with one untyped payload that callers read back through typed getters. Each
 * getter is a plain cast, so the getter used must match what was stored. The remaining getters
 * give other names to the inherited booking, appointment and record.
 */
package app.model3;

import java.util.List;
public class ObjectEntry extends BookingEntry {
	private final Object payload;

	public ObjectEntry(Booking booking, Encounter appointment, Object payload) {
		// No record is passed, so getActivity and getReport return null for entries built this
		// way.
		super(booking, appointment, null);
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}

	public ObjectEntry(BookingEntry bookingEntry, Object payload) {
		super(bookingEntry.getBooking(), bookingEntry.getAppointment(), bookingEntry.getActivity());
		this.payload = payload;
	}

	public Patient getPatient() {
		// A payload of another type throws ClassCastException and a null payload returns null; the
		// same holds for the other casting getters.
		return (Patient) payload;
	}

	public List getItems() {
		return (List) payload;
	}

	public ReportFilter getFilter() {
		return (ReportFilter) payload;
	}

	public MedicalRecord getReport() {
		return getActivity();
	}

	public Booking getVisit() {
		return getBooking();
	}

	public Encounter getSummary() {
		return getAppointment();
	}

	public String getHtml() {
		return (String) payload;
	}

	/**
	 * The payload, which the report's loader (ReportCreator) fills with the order the orders list
	 * cached.
	 */
	public Petition getData() {
		return (Petition) payload;
	}
}
