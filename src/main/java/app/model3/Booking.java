/*
 * Holds one booking's patient, contact and appointment data as a mutable record. Setters fill it,
 * and getters read it back along with a few derived views. The appointment checks (isEditable,
 * matchesAppointment, matchesAppointmentFor, canContact and isEligibleAppointment) compare a
 * caller-supplied Encounter against the stored appointment field, so their answers depend on
 * setAppointment having run first. getPhoneNumber and getContactActions both walk phone, email and
 * mobile in that order and skip empty values, so their positions line up. equals and hashCode rest
 * on the key field, while getKey returns id.
 */
package app.model3;

import app.events.ResourceProvider;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Booking implements Keyed {
	private String firstName;
	private String secondName;
	private String thirdName;
	/**
	 * Returned by both getId and getKey.
	 */
	private String id;
	/**
	 * Written by setKey and setDisplayKey and read by getDisplayKey; it is the only field that
	 * equals and hashCode read.
	 */
	private String key;
	/**
	 * Also returned by getStartDate.
	 */
	private Date date;	// Fecha
	/**
	 * Written by both setLinkedEntry and setSex.
	 */
	private Sex linkedEntry;
	/**
	 * Written by both setKey2 and setPatientCode.
	 */
	private String key2;
	/**
	 * Read by getAppointment and getShift; while it is null, isEditable and hasContactValue return
	 * false.
	 */
	private Encounter appointment;
	private String phone;
	private String email;
	private String mobile;
	private String notes;
	private String status;
	private Address address;
	/**
	 * Written by both setCallType and setZoneStatus.
	 */
	private ZoneStatus callType;
	private boolean active;
	private boolean urgent;
	private boolean confirmed;
	private String patientId;
	private String displayName;
	private String name;
	private String title;
	private String priority;
	private boolean closed;
	private String reference;
	private SurgeryEpisode episode;
	private String centerExternalId;
	private String nhc;
	private String zipCode;
	private String fullName;
	private Date birthDate;
	private String phone2;
	private String phone3;
	private String nursingHomePhone;
	private boolean inClinicalTrial;
	private boolean videoConsultationAvailable;
	private boolean medicalDevice;

	/**
	 * The parameter shadows the field. The stored appointment decides the early false, and then
	 * the given appointment must match it and be required. When an appointment is stored, a null
	 * argument throws NullPointerException.
	 */
	public boolean isEditable(Encounter appointment) {
		if (getAppointment() == null) {
			return false;
		}
		return appointment.isSameAppointment(getAppointment()) && appointment.isRequired();
	}

	/**
	 * The provider is not read and the current phone field is returned, so an action built earlier
	 * reflects later setPhone calls; emailOf and mobileOf work the same way.
	 */
	private String phoneOf(ResourceProvider rp) {
		return phone;
	}

	private String emailOf(ResourceProvider rp) {
		return email;
	}

	private String mobileOf(ResourceProvider rp) {
		return mobile;
	}


	/**
	 * Needs a non-null booking. The appointment must be non-null, must match the booking's stored
	 * appointment, and must not be an external consultation according to Department.
	 */
	public static boolean isEligibleAppointment(Booking booking, Encounter appointment) {
		return appointment != null && booking.matchesAppointment(appointment) &&
				!Department.isExternalConsultation(appointment.getDetail());
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNotes() {
		return notes;
	}

	/**
	 * Collects the non-empty values of phone, email and mobile in that order and returns the i-th,
	 * or null when i runs past the end. With phone empty and email and mobile set, 0 gives email,
	 * 1 gives mobile and 2 gives null. A negative i throws IndexOutOfBoundsException.
	 */
	public String getPhoneNumber(int i) {
		List<String> contacts = new ArrayList<>();
		if (!StringUtils.isEmpty(phone)) {
			contacts.add(phone);
		}
		if (!StringUtils.isEmpty(email)) {
			contacts.add(email);
		}
		if (!StringUtils.isEmpty(mobile)) {
			contacts.add(mobile);
		}
		return i < contacts.size() ? contacts.get(i) : null;
	}

	/**
	 * Uses the same order and skipping as getPhoneNumber, so action i belongs to contact i.
	 */
	public List<Describable> getContactActions() {
		List<Describable> actions = new ArrayList<>();
		if (!StringUtils.isEmpty(phone)) {
			// The lambda calls phoneOf when the action is invoked, so it reads the field at that
			// moment rather than the value seen here.
			actions.add((Describable)(rp -> phoneOf(rp)));
		}
		if (!StringUtils.isEmpty(email)) {
			actions.add((Describable)(rp -> emailOf(rp)));
		}
		if (!StringUtils.isEmpty(mobile)) {
			actions.add((Describable)(rp -> mobileOf(rp)));
		}
		return actions;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * False when no appointment is set; otherwise Encounter.sameAs decides.
	 */
	public boolean hasContactValue(String value) {
		return getAppointment() != null && getAppointment().sameAs(value);
	}

	/**
	 * A null argument gives false; otherwise the argument's isSameAppointment decides, even when
	 * no appointment is stored.
	 */
	public boolean matchesAppointment(Encounter appointment) {
		return appointment != null && appointment.isSameAppointment(getAppointment());
	}

	/**
	 * Checks the doctor first. Only when the doctor is non-null and has the doctor role is the
	 * appointment dereferenced, so a null appointment throws only in that case.
	 */
	public boolean matchesAppointmentFor(Worker doctor, Encounter appointment) {
		return doctor != null && doctor.hasDoctorRole() && appointment.isSameAppointment(getAppointment());
	}

	public boolean isActive() {
		return active;
	}

	public ZoneStatus getCallType() {
		return callType;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public boolean isUrgent() {
		return urgent;
	}

	/**
	 * Runs isEditable first, which dereferences the argument whenever an appointment is stored.
	 * The second branch accepts a required external consultation even when it is not the stored
	 * appointment.
	 */
	public boolean canContact(Encounter appointment) {
		return isEditable(appointment) || (appointment != null &&
				Department.isExternalConsultation(appointment.getDetail()) && appointment.isRequired());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Booking)) {
			return false;
		}
		// Compares the other booking's key with this key. A null key on this side yields false,
		// while a null key on the other side throws NullPointerException.
		return ((Booking)o).getDisplayKey().equals(key);
	}

	@Override
	public String getKey() {
		return id;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	public void setKey2(String key2) {
		this.key2 = key2;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey2() {
		return key2;
	}

	public void setAppointment(Encounter appointment) {
		this.appointment = appointment;
	}

	public String getDisplayKey() {
		return key;
	}

	public Encounter getAppointment() {
		return appointment;
	}

	public Sex getLinkedEntry() {
		return linkedEntry;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLinkedEntry(Sex sex) {
		linkedEntry = sex;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setCallType(ZoneStatus callType) {
		this.callType = callType;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public void setThirdName(String thirdName) {
		this.thirdName = thirdName;
	}

	public String getThirdName() {
		return thirdName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public String getFirstName() {
		return firstName;
	}

	/**
	 * Starts from firstName, which must be non-null, and appends second and third names with
	 * single spaces only when they are non-empty. First A, empty second and third C give "A C".
	 */
	public String getFullName() {
		StringBuilder sb = new StringBuilder(firstName);
		if (!StringUtils.isEmpty(secondName)) {
			sb.append(" ");
			sb.append(secondName);
		}
		if (!StringUtils.isEmpty(thirdName)) {
			sb.append(" ");
			sb.append(thirdName);
		}
		return sb.toString();
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	/**
	 * Immutable postal address. The getLine accessors and getZip expose the same six fields under
	 * positional names.
	 */
	public static class Address {
		private final String street;
		private final String name;
		private final String number;
		private final String city;
		private final String province;
		private final String postalCode;

		public Address(String street, String name, String number, String city, String province, String postalCode) {
			this.street = street;
			this.name = name;
			this.number = number;
			this.city = city;
			this.province = province;
			this.postalCode = postalCode;
		}

		public String getNumber() {
			return number;
		}

		public String getStreet() {
			return street;
		}

		public String getName() {
			return name;
		}

		public String getProvince() {
			return province;
		}

		/**
		 * Street starts the text and must be non-null; name and number are added only when
		 * non-empty. Street S, empty name, number 5, city C, province P and code 1 give "S 5, C, P
		 * (1)".
		 */
		public String getDisplayText() {
			StringBuilder sb = new StringBuilder(getStreet());
			if (!StringUtils.isEmpty(getName())) {
				sb.append(" ");
				sb.append(getName());
			}
			if (!StringUtils.isEmpty(getNumber())) {
				sb.append(" ");
				sb.append(getNumber());
			}
			return sb + ", " + city + ", " + province + " (" + postalCode + ")";
		}

		/**
		 * Joins the parts without skipping empty ones and leaves out the number. The same address
		 * gives "S , C, P, 1".
		 */
		public String getValue() {
			return street + " " + name + ", " + city + ", " + province + ", " + postalCode;
		}

		public String getCity() {
			return city;
		}

		public String getPostalCode() {
			return postalCode;
		}

		/**
		 * Only the street decides, so an address with a city and code but no street counts as
		 * empty.
		 */
		public boolean isEmpty() {
			return StringUtils.isEmpty(street);
		}
		public String getLine1() {
			return street;
		}

		public String getLine2() {
			return name;
		}

		/**
		 * Returns the house number field; the postal code comes from getPostalCode and getLine6.
		 */
		public String getZip() {
			return number;
		}

		public String getLine5() {
			return province;
		}

		public String getLine4() {
			return city;
		}

		public String getLine6() {
			return postalCode;
		}
	}

	public String getPatientId() {
		return patientId;
	}

	public Date getStartDate() {
		return date;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getPriority() {
		return priority;
	}

	public boolean isClosed() {
		return closed;
	}

	public String getReference() {
		return reference;
	}

	public SurgeryEpisode getEpisode() {
		return episode;
	}

	/**
	 * Same appointment field as getAppointment.
	 */
	public Encounter getShift() {
		return appointment;
	}

	public String getCenterExternalId() {
		return centerExternalId;
	}

	public String getNhc() {
		return nhc;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setNhc(String nhc) {
		this.nhc = nhc;
	}

	/**
	 * Stores into key2, the field read by getKey2.
	 */
	public void setPatientCode(String patientCode) {
		this.key2 = patientCode;
	}

	public void setSex(Sex sex) {
		linkedEntry = sex;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public void setPhone3(String phone3) {
		this.phone3 = phone3;
	}

	public void setNursingHomePhone(String nursingHomePhone) {
		this.nursingHomePhone = nursingHomePhone;
	}

	public void setZoneStatus(ZoneStatus zoneStatus) {
		this.callType = zoneStatus;
	}

	public void setInClinicalTrial(boolean inClinicalTrial) {
		this.inClinicalTrial = inClinicalTrial;
	}

	public void setVideoConsultationAvailable(boolean videoConsultationAvailable) {
		this.videoConsultationAvailable = videoConsultationAvailable;
	}

	public void setMedicalDevice(boolean medicalDevice) {
		this.medicalDevice = medicalDevice;
	}

	public void setDisplayKey(String displayKey) {
		// Same field as setKey, so equality and hashing change with it.
		this.key = displayKey;
	}
}
