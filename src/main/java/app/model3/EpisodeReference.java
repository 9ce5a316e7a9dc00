package app.model3;

public class EpisodeReference {
	private final ReferenceKey key;
	private final String value;
	private String contact;
	private String text;
	private String dischargeType;

	public EpisodeReference(ReferenceKey key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public ReferenceKey getKey() {
		return key;
	}

	public EpisodeReference(String caseCode, String providerName, String departmentName, String value) {
		this.key = new ReferenceKey(caseCode, providerName, departmentName);
		this.value = value;
	}

	/**
	 * The key is built from key2, the appointment name and the booking id, in that order. A null
	 * appointment leaves the name and the value null. booking must not be null.
	 */
	public EpisodeReference(Booking booking, Encounter appointment) {
		this.value = appointment != null ? appointment.getCode() : null;
		this.key = new ReferenceKey(booking.getKey2(),
				appointment != null ? appointment.getName() : null,
				booking.getId());
	}

	public String getContact() {
		return contact;
	}

	public String getText() {
		return text;
	}

	public ReferenceKey getReferenceKey() {
		return key;
	}

	public String getCode() {
		return value;
	}

	public String getDischargeType() {
		return dischargeType;
	}
}
