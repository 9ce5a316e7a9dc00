/*
 * Adds to SurgeryCheckListView the presenter-side queries for the view itself, the staff role, a
 * form identity check and a stage's list.
 */
package app.checklist;

import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import java.util.List;

import app.model3.StaffRole;

public interface ChecklistView extends SurgeryCheckListView {
    SurgeryCheckListView getView();

    StaffRole getState();

    boolean isSameForm(String formId, String formType);

    List stagesFor(SurgeryCheckListFormActivity.PageStep stage);
}
