package app.consultation;

/**
 * Each flag holds an Android resource id returned by getResId. PatientFlagMapper decides which
 * flags apply to an episode.
 */
public enum PatientFlag {
    IN_EMERGENCY_ROOM(2131362504),
    APPROVED_FOR_ANASTASIA(2131361979),
    HOSPITALIZED(2131362765),
    AMBULANT(2131361956),
    WITH_CANCER(2131363355),
    PATIENT_PORTAL(2131363345),
    DIABETIC(2131362361),
    ANTICOAGULANT(2131361977),
    LATEX_ALLERGY(2131362894),
    ASA(2131361988),
    PRIVATE(2131363500),
    PATIENT_BY_CHOICE(2131363316),
    ALLERGIES(2131361947);

    final int resId;

    PatientFlag(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
