/*
 * Builds prescription request parameters: the map holds prescriptionId only when flag is true and
 * is empty otherwise.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;

import app.model3.EmptyPrescription;

public class PrescriptionParamsMapper {
    public HashMap mapParams(EmptyPrescription config, boolean flag) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (flag) {
            map.put("prescriptionId", config.getId());
        }
        return map;
    }
}
