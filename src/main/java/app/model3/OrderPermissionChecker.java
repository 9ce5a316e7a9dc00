package app.model3;

public class OrderPermissionChecker {

    public OrderPermissionChecker() {

    }

    public boolean canModify(Booking order, Appointment appointment) {
        // && binds tighter than ||, so this reads as (hospitalization and urgent) or available.
        // order is dereferenced only for a non-null hospitalization appointment.
        return appointment != null && Department.isHospitalization(appointment.getName()) && order.isUrgent() || isAvailable(appointment);
    }

    public boolean isSpecialCase(Appointment appointment) {
        return appointment != null && Department.isExternalConsultation(appointment.getName());
    }

    public boolean isInProgress(Appointment appointment) {
        return appointment != null && appointment.isLocked();
    }

    public boolean isAvailable(Appointment appointment) {
        // Locked appointments or reviewed Episodes qualify. A null appointment fails both checks.
        return appointment != null && appointment.isLocked()
                || (appointment instanceof Episode && ((Episode) appointment).isReviewed2());
    }

    public boolean isExecutable(Appointment appointment) {
        return ((appointment instanceof Episode && ((Episode) appointment).isReviewed2()));
    }
}
