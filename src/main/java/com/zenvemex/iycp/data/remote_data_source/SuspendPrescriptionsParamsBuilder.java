/*
 * Builds the request for suspending prescriptions. It holds the episode id, taken from the
 * appointment's display name, the user, and one object per prescription holding that
 * prescription's id. A suspension reason is added to every entry only when action parameters are
 * given, and an empty list sends an empty array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;

import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.PrescriptionOrder;

public class SuspendPrescriptionsParamsBuilder {

    public JsonParams buildSuspendPrescriptionsParams(String username, Encounter appointment, List<PrescriptionOrder> prescriptions, ActionParams actionParams){
        JsonParams params = new JsonParams();
        params.putString("episodeId", appointment.getDisplayName());
        params.putString("username", username);
        JsonArrayWrapper array = new JsonArrayWrapper();
        for(PrescriptionOrder prescription : prescriptions){
            JsonParams p = new JsonParams();
            p.putString("id", prescription.getId());
            if(actionParams != null){
                p.putString("suspensionReasonId", actionParams.getReasonId());
            }
            array.addObject(p);
        }
        params.putArray("prescriptions", array);
        return params;
    }
}
