/*
 * Callers pass ordinals; isConfirmedStatus accepts 5, CONFIRMED's position, and nothing else.
 */
package app.medical.check;

public enum MedicalStatus {
    ANALYZING,
    NO_DETECTED,
    PENDING_CONFIRMATION,
    PENDING_REPORT,
    PENDING_CLINICAL_PATHWAYS,
    CONFIRMED;

    public static boolean isConfirmedStatus(int status) {
        return status == CONFIRMED.ordinal();
    }
}
