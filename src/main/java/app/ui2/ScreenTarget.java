/*
 * Pairs two screen targets with the activity classes that display them, holding each class in a
 * package-visible field.
 */
package app.ui2;

import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;

public enum ScreenTarget {
    PATIENT_VIEW(SnpPatientActivity.class),
    FORM_LIST_VIEW(SnpFormTemplatesActivity.class);

    final Class activityClass;

    ScreenTarget(Class activityClass) {
        this.activityClass = activityClass;
    }
}
