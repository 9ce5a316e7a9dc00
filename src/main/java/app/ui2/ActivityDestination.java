/*
 * Maps each navigation destination to the activity class that shows it, and converts between
 * destinations, department data and running activities. resolve picks a patient screen from a
 * department code and patient type. fromActivity recovers the destination of a live activity, and
 * getActivityClass gives the class to launch.
 */
package app.ui2;

import android.app.Activity;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

import app.model3.Department;

import java.util.HashMap;
import java.util.Map;

public enum ActivityDestination {
    PATIENT_VIEW(PatientActivity.class),
    SURGERY_PATIENT_VIEW(SurgeryPatientActivity.class),
    REHABILITATION_PATIENT_VIEW(RehabilitationPatientActivity.class),
    CREATE_FORM_VIEW(CreateMedicalFormActivity.class),
    SNP_PATIENT_VIEW(SnpPatientActivity.class),
    SNP_FORM_DETAIL(SnpFormDetailActivity.class);

    /**
     * A raw Class fixed per constant when the constant is constructed and read back through
     * getActivityClass.
     */
    final Class activityClass;

    ActivityDestination(Class activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * The checks run in a fixed order and the first match wins, so a code that counts as both
     * rehabilitation and surgery resolves to REHABILITATION_PATIENT_VIEW. resolve never returns
     * CREATE_FORM_VIEW or SNP_FORM_DETAIL.
     */
    public static ActivityDestination resolve(String departmentCode,
            Department.PatientType patientType) {
        if (Department.isRehabilitation(departmentCode)) {
            return REHABILITATION_PATIENT_VIEW;
        }
        if (Department.isSurgery(departmentCode)) {
            return SURGERY_PATIENT_VIEW;
        }
        if (Department.isRemoteExternal(departmentCode, patientType)) {
            return SNP_PATIENT_VIEW;
        }
        return PATIENT_VIEW;
    }
    public static ActivityDestination fromActivity(Activity activity) {
        // The lookup table is rebuilt on every call. PatientActivity is not a key, so it and any
        // unlisted class fall through to the PATIENT_VIEW default.
        Map<Class, ActivityDestination> map = new HashMap<>();
        map.put(SurgeryPatientActivity.class, SURGERY_PATIENT_VIEW);
        map.put(RehabilitationPatientActivity.class, REHABILITATION_PATIENT_VIEW);
        map.put(CreateMedicalFormActivity.class, CREATE_FORM_VIEW);
        map.put(SnpPatientActivity.class, SNP_PATIENT_VIEW);
        map.put(SnpFormDetailActivity.class, SNP_FORM_DETAIL);
        // Matching uses the exact runtime class, so a subclass of a listed activity also yields
        // PATIENT_VIEW.
        return map.getOrDefault(activity.getClass(), PATIENT_VIEW);
    }

    public Class getActivityClass() {
        return activityClass;
    }
}
