/*
 * Reports fetching the EndPointsEmpresa for an outsider: success passes that object, an error a
 * message, and a network failure nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.EndPointsEmpresa;

public interface GetEndpointsEmpresaForOutsiderCallback {
    public void onGetEndpointsEmpresaForOutsiderOK(EndPointsEmpresa endPoints);
    public void onGetEndpointsEmpresaForOutsiderError(String errorMsg);
    public void onGetEndpointsEmpresaForOutsiderNetworkError();
}
