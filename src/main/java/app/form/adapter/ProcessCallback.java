/*
 * Callback that receives an associated-process activity instance.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivity;

public interface ProcessCallback {
    void onProcessOpened(AssociatedProcessActivity serializable);
}
