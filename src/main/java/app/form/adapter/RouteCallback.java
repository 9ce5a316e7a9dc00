/*
 * Callback that receives a medical route activity instance.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;

public interface RouteCallback {
    void onRouteOpened(MedicalRouteActivity serializable);
}
