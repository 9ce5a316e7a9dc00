/*
 * Builds the request parameters for cancelling a prestation. The centre, user and prestation id
 * are always written, and the cancel reason is added only when action parameters are supplied.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ActionParams;

public class CancelPrestationParamsBuilder {

    public JsonParams cancelPrestationParams(String userName, String selectedServiceId, String identifier, ActionParams actionParams){
        JsonParams params = new JsonParams();
        params.putString("centerId", selectedServiceId);
        params.putString("userName", userName);
        params.putString("prestationId", identifier);
        if(actionParams != null){
            params.putString("cancelReason", actionParams.getReasonId());
        }
        return params;
    }
}
