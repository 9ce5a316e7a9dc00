/*
 * Callback interface that receives an SnpFormDetailActivity instance through one method.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

public interface SnpDetailCallback {

    void onSnpDetailActivitySelected(SnpFormDetailActivity activity);
}
