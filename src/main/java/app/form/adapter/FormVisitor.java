/*
 * Declares one callback that passes a MedicalFormListFragment to the implementer.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormListFragment;

public interface FormVisitor {

    void visitAutocomplete(MedicalFormListFragment invocationHandler);
}
