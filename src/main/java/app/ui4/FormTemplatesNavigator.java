/*
 * Declares the call that opens the form templates screen with patient, form and category values
 * and a selected template.
 */
package app.ui4;

import app.model3.Dimensions;

public interface FormTemplatesNavigator {
    void openFormTemplates(String patientId, String formCode, String formTitle, String formName, String categoryName, Dimensions selectedTemplate);
}
