/*
 * Starts SnpFormTemplatesActivity with its arguments in a fixed order and reads them back by
 * position. Each getter loads the arguments from the intent it is given, then casts the entry at
 * its own index.
 */
package app.ui4;

import android.content.Intent;

import app.model3.Dimensions;
import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesActivity;

import conversation.adapters.IntentArgumentsHolder;

public class SnpFormTemplatesNavigator extends IntentArgumentsHolder implements FormTemplatesNavigator {
    public SnpFormTemplatesNavigator(Navigator navigator) {
        super(navigator);
    }

    public String getEpisodeId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    @Override
    public void openFormTemplates(String patientId, String formCode, String formTitle, String formName, String categoryName, Dimensions selectedTemplate) {
        // Passes patientId, formCode, formTitle, formName and categoryName at positions 0 to 4,
        // and the template wrapped in a PayloadParcelable at position 5.
        navigator.navigate(SnpFormTemplatesActivity.class, patientId, formCode, formTitle, formName, categoryName, new PayloadParcelable(selectedTemplate));
    }

    public String getPatientId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(0);
    }

    public String getFormCode(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String getFormTitle(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    /**
     * Unwraps the PayloadParcelable at position 5 to return the Dimensions passed to
     * openFormTemplates.
     */
    public Dimensions getSelectedTemplate(Intent intent) {
        loadArguments(intent);

        var payload = (PayloadParcelable) arguments.get(5);

        return payload.getPayload();
    }

    public String getTemplateName(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(4);
    }
}
