/*
 * Callback that receives the SeparateListOfPatientFilterByElementsActivity once its elements are
 * separated.
 */
package app.view;

import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivity;

public interface SeparateListListener {
    void onElementsSeparated(SeparateListOfPatientFilterByElementsActivity view);
}
