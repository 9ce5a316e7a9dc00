/*
 * Maps one JSON object from a response into a FormGroup item. Id and description are read with
 * getString, while the clinical-reason and image flags are read with optBoolean.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormGroup;
import app.model3.TreatmentItem;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ClinicalItemMapper extends ResponseMapper {

    ClinicalItemMapper() {
    }

    @Override
    protected TreatmentItem mapResponse(JsonParams json) throws DataSourceException {
        FormGroup item = new FormGroup();
        item.setId(json.getString("id"));
        item.setHasClinicalReason(json.optBoolean("hasClinicalReason"));
        item.setDescription(json.getString("description"));
        // Every mapped item starts enabled; no enabled field is read from the JSON.
        item.setEnabled(true);
        item.setImage(json.optBoolean("isImage"));
        return item;
    }
}
