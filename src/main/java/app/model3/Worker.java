package app.model3;

import app.util2.AddressFormatter;
import app.util2.CollectionUtils;

import java.util.List;

/**
 * Role checks compare role with the Role labels exactly, so a null or differently cased role
 * matches no role.
 */
public class Worker {

    private String id;

    private String role;

    private String unit;

    private String surname;
    private boolean registered;

    private List assignments, permissions;

    private String firstName, department, secondSurname;

    /**
     * Each label is the exact string compared with a worker's role.
     */
    public enum Role {

        DOCTOR("Medico"),

        NURSE("Enfermero"),

        AUXILIARY_WORKER("AuxiliarSanitario"),

        HOSP_ATTENDANT("Celador"),

        THERAPIST("Terapeuta");

        private final String label;

        Role(String label) {
            this.label = label;
        }

        public String getName() {
            return label;
        }
    }

    /**
     * The booking's appointment and its unit must be non-null, because getUnit().equals is called
     * directly.
     */
    private boolean differsFromUnit(Booking booking) {
        return !booking.getAppointment().getUnit().equals(this.unit);
    }

    /**
     * True when at least one assignment in the department exists, whether active or not.
     */
    private boolean hasAssignmentFor(String unit) {
        return !CollectionUtils.isEmptyList(findAssignments(unit));
    }

    private static boolean matchesActiveAssignment(String departmentId, Item item) {
        // The item's department id must be non-null, because equals is called on it.
        return item.getDepartmentId().equals(departmentId) && item.isActive();
    }

    private static boolean matchesAssignmentCode(String departmentId, Item item) {
        return item.getDepartmentId().equals(departmentId);
    }

    public static boolean isActiveAssignment(String departmentId, Item item) {
        return matchesActiveAssignment(departmentId, item);
    }

    public static boolean isAssignmentCode(String departmentId, Item item) {
        return matchesAssignmentCode(departmentId, item);
    }

    private boolean isHospitalUnit(Booking booking) {
        // The null check comes first. Department ids must equal one of the three literals exactly.
        return booking.getAppointment() != null
                && (booking.getAppointment().getDepartmentId().equals("Urgencias")
                || booking.getAppointment().getDepartmentId().equals("Hospitalizacion")
                || booking.getAppointment().getDepartmentId().equals("Hospital De Dia"));
    }

    public boolean hasDoctorRole() {
        return Role.DOCTOR.getName().equals(role);
    }

    public boolean hasNursingRole() {
        // Counts auxiliary workers as nursing staff, unlike hasNurseRole.
        return Role.NURSE.getName().equals(role) || Role.AUXILIARY_WORKER.getName().equals(role);
    }

    public boolean isNursingStaffAt(FormField facility) {
        // facility is only checked for null; its content does not affect the result.
        return facility != null && hasNursingRole();
    }

    public boolean hasNurseRole() {
        return Role.NURSE.getName().equals(role);
    }

    public boolean canUseMup() {
        return hasNurseRole() || hasAuxiliaryRole();
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setAssignments(List assignments) {
        this.assignments = assignments;
    }

    public void setPermissions(List permissions) {
        this.permissions = permissions;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isNursingStaff() {
        return hasNursingRole();
    }

    public boolean isNurseOrAuxiliary() {
        return hasNurseRole() || hasAuxiliaryRole();
    }

    public boolean canAccessAdmission(Booking appointment) {
        // The order matters: isHospitalUnit runs first, so the lookups after it only see bookings
        // whose appointment is non-null.
        return hasDoctorRole() && isHospitalUnit(appointment)
                && hasAssignmentFor(appointment.getAppointment().getDepartmentId())
                && differsFromUnit(appointment);
    }

    public boolean isDoctor() {
        return hasDoctorRole();
    }

    public boolean canUseImages() {
        return hasNurseRole() || hasAuxiliaryRole();
    }

    public Item findAssignment(String departmentId) {
        // Only active assignments qualify, unlike findAssignments, which ignores the active flag.
        return (Item) CollectionUtils.findFirstMatch(assignments, new ActiveAssignmentPredicate(departmentId));
    }

    public String getDepartment() {
        return department;
    }

    public String getSurname() {
        return surname;
    }

    public String getFullName() {
        return new AddressFormatter().joinNonEmpty(firstName, surname, secondSurname);
    }

    public String getShortName() {
        return new AddressFormatter().formatWithCity(firstName, surname, secondSurname);
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getRole() {
        return role;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    public List getAssignments() {
        return assignments;
    }

    public List findAssignments(String departmentId) {
        return CollectionUtils.filterList(assignments, new AssignmentCodePredicate(departmentId));
    }

    public List getPermissions() {
        return permissions;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isAttendant() {
        return hasAttendantRole();
    }

    public boolean canEditWithCode(String code) {
        // Both parts must hold: a nurse or auxiliary role, and a code that Department treats as
        // emergency room or hospitalization.
        return (hasAuxiliaryRole() || hasNurseRole()) && (Department.isEmergencyRoom(code) || Department.isHospitalization(code));
    }

    public boolean hasAttendantRole() {
        return Role.HOSP_ATTENDANT.getName().equals(role);
    }

    public boolean isNotTherapist() {
        // Also true when role is null or any string other than the therapist label.
        return !Role.THERAPIST.getName().equals(role);
    }

    public boolean hasAuxiliaryRole() {
        return Role.AUXILIARY_WORKER.getName().equals(role);
    }

    public String getDoctorId() {
        return id;
    }

    public String getIdentifier() {
        return unit;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * The user name is the worker's unit: the filters and area lists are kept under it.
     */
    public void setUsername(String username) {
        this.unit = username;
    }

    /**
     * The e-mail is the worker's department field, which the session store keeps with the rest.
     */
    public void setEmail(String email) {
        this.department = email;
    }
}
