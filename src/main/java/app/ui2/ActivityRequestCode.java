/*
 * Holds fixed integer codes, one per screen interaction, exposed through getCode. The numbers have
 * gaps, but all seventeen are distinct, so any code maps back to at most one constant.
 */
package app.ui2;

public enum ActivityRequestCode {
    SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST(1001),
    SHOW_PATIENT_FILTER_ACTIVITY(1002),
    SHOW_PRESCRIPTION_CREATION_CONFIRMATION(1006),

    INTERCONSULTATION_ANSWERED(1009),
    INTENT_DEPENDENT_FORM(1010),
    INTENT_SURGERY_CHECK_LIST_FORM(1011),
    DEFAULT_BARCODE_SCAN_CODE(1012),
    INTENT_EDIT_FROM(1013),
    INTENT_ALLERGIES(1015),
    NOTIFICATION_PUSH_BACK(1016),
    MEDICAL_DISCHARGE(1018),
    SIGN_CONSENT(1019),
    NEW_AMBULANT_PRESCRIPTION_ACTIVITY(1020),
    PETITION_INFORMED_CONSENT(1021),
    SCRIBE_REPORT(1022),
    MULTIPLE_SELECTION_PETITION(1023),
    MEDICAL_ROUTE(1024)
    ;
    private final int code;

    ActivityRequestCode(int i) {
        code = i;
    }

    public int getCode() {
        return code;
    }
}
