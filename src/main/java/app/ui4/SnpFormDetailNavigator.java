/*
 * Starts SnpFormDetailActivity with a fixed argument order and reads the same values back by
 * position. Each getter loads the arguments from the intent it is given, then casts the entry at
 * its index.
 */
package app.ui4;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import app.model3.SurgeryCase;
import app.ui2.Navigator;
import app.ui2.ScreenTarget;

import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

import conversation.adapters.IntentArgumentsHolder;

public class SnpFormDetailNavigator extends IntentArgumentsHolder implements IntentExtras {
    public SnpFormDetailNavigator(Navigator navigator) {
        super(navigator);
    }

    @Override
    public String getTemplateId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    @Override
    public SurgeryCase getFormDate(Intent intent) {
        loadArguments(intent);
        return (SurgeryCase) arguments.get(4);
    }

    @Override
    public Boolean getIsEditable(Intent intent) {
        loadArguments(intent);
        return (Boolean) arguments.get(6);
    }

    @Override
    public String getFormName(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(0);
    }

    @Override
    public String getFormTitle(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    @Override
    public String getFormCode(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    /**
     * Holds the ordinal of the ScreenTarget given to openFormDetail, not a list position.
     */
    @Override
    public Integer getPatientIndex(Intent intent) {
        loadArguments(intent);
        return (Integer) arguments.get(5);
    }

    /**
     * Argument positions are 0 formName, 1 formCode, 2 formTitle, 3 templateId, 4 formDate, 5 the
     * target's ordinal and 6 isEditable. The getters above depend on this order.
     */
    public void openFormDetail(String formName, String formCode, String formTitle, String templateId, SurgeryCase formDate, ScreenTarget patientIndex, boolean isEditable, ActivityResultLauncher callback) {
        navigator.navigateWithCallback(callback, SnpFormDetailActivity.class, formName, formCode, formTitle, templateId, formDate, patientIndex.ordinal(), isEditable);
    }
}
