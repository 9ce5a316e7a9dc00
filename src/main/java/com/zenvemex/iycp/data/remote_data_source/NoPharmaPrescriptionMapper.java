/*
 * Builds the request parameters for a "NoPharma" prescription from an EmptyPrescription node:
 * fixed type and favourite=false, drug id and description, episode and user, duration and dates
 * written by DurationDateWriter, and a nested "diet" object of diet flags and observations.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.EmptyPrescription;
import app.model3.TreeNode;
import com.zenvemex.iycp.data.remote_data_source.PharmaPrescriptionParams.DurationDateWriter;

public class NoPharmaPrescriptionMapper implements PrescriptionParamsBuilder {

    @Override
    public JsonParams buildPrescriptionParams(String userName, String episodeId, TreeNode treeNode, boolean isSetItem) {
        // The cast throws ClassCastException unless the tree node is an EmptyPrescription.
        EmptyPrescription item = (EmptyPrescription) treeNode;
        JsonParams data = new JsonParams();
        data.put("type", "NoPharma");
        data.put("drugId", item.getDetail().getId());
        data.put("drugDescription", item.getDetail().getDescription());
        data.putBoolean("favourite", false);
        data.put("episodeId", episodeId);
        data.put("userName", userName);

        DurationDateWriter writer = new DurationDateWriter();
        writer.writeDurationAndDates(item, data);
        // The item's "id" is sent only for an existing set item; a new prescription goes out
        // without one.
        if (isSetItem) {
            data.put("id", item.getId());
        }
        JsonParams diet = new JsonParams();
        diet.putBoolean("dietCompanion", item.isDietCompanion());
        diet.putBoolean("noSal", item.isNoSal());
        diet.putBoolean("richFiber", item.isRichFiber());
        diet.put("observations", item.getText());
        data.putObject("diet", diet);
        return data;
    }
}
