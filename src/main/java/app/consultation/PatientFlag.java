/*
 * Flags a patient can show, each tied to an id from R.id. PatientFlagMapper decides which of them
 * apply, and getResId returns that id.
 */
package app.consultation;

import com.zenvemex.iycp.R;

public enum PatientFlag {
    IN_EMERGENCY_ROOM(R.id.in_emergency_room),
    APPROVED_FOR_ANASTASIA(R.id.approved_for_anastasia),
    HOSPITALIZED(R.id.hospitalized),
    AMBULANT(R.id.ambulant),
    WITH_CANCER(R.id.with_cancer),
    PATIENT_PORTAL(R.id.patient_portal),
    DIABETIC(R.id.diabetic),
    ANTICOAGULANT(R.id.anticoagulant),
    LATEX_ALLERGY(R.id.latex_allergy),
    ASA(R.id.asa),
    PRIVATE(R.id.private_2),
    PATIENT_BY_CHOICE(R.id.patient_by_choice),
    ALLERGIES(R.id.allergies);

    final int resId;

    PatientFlag(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
