package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormGroup;
import app.model3.TreatmentItem;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class AreaResponseMapper extends ResponseMapper<TreatmentItem> {

    AreaResponseMapper() {}

    @Override
    protected TreatmentItem mapResponse(JsonParams item) throws DataSourceException {
        // The area is built as a FormGroup but typed as TreatmentItem, and the hasClinicalReason
        // flag is stored through setSynced.
        TreatmentItem formGroup = new FormGroup();
        formGroup.setIdentifier(item.getString("areaId"));
        formGroup.setSynced(item.getBoolean("hasClinicalReason"));
        formGroup.setName(item.getString("areaDescription"));
        return formGroup;
    }
}
