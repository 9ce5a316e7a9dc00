/*
 * Reads the values of the form detail screen back from an Intent, each through its own typed
 * getter.
 */
package app.ui4;

import android.content.Intent;

import app.model3.SurgeryCase;

public interface IntentExtras {
    String getTemplateId(Intent intent);

    SurgeryCase getFormDate(Intent intent);

    Boolean getIsEditable(Intent intent);

    String getFormName(Intent intent);

    String getFormTitle(Intent intent);

    String getFormCode(Intent intent);

    Integer getPatientIndex(Intent intent);
}
