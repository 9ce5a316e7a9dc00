/*
 * Stateless rules for how orders are handled for an encounter, based on its name checked through
 * Department, its locked flag and, for an Episode, isReviewed2.
 */
package app.model3;

public class OrderPermissionChecker {

    public OrderPermissionChecker() {

    }

    public boolean canOrder(Booking order, Encounter appointment) {
        // && binds tighter than ||, so this is an urgent order on a hospitalization encounter, or
        // hasPlan; order is read only when the encounter is non-null and a hospitalization.
        return appointment != null && Department.isHospitalization(appointment.getName()) && order.isUrgent() || hasPlan(appointment);
    }

    public boolean usesPetition(Encounter appointment) {
        return appointment != null && Department.isExternalConsultation(appointment.getName());
    }

    public boolean usesPlanList(Encounter appointment) {
        return appointment != null && appointment.isLocked();
    }

    public boolean hasPlan(Encounter appointment) {
        return appointment != null && appointment.isLocked()
                || (appointment instanceof Episode && ((Episode) appointment).isReviewed2());
    }

    public boolean isExecutable(Encounter appointment) {
        return ((appointment instanceof Episode && ((Episode) appointment).isReviewed2()));
    }
}
