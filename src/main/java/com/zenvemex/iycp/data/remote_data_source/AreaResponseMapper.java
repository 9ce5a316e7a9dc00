package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormGroup;
import app.model3.MedicalNode;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class AreaResponseMapper extends ResponseMapper<MedicalNode> {

    AreaResponseMapper() {}

    @Override
    protected MedicalNode mapResponse(JsonParams item) throws DataSourceException {
        // The area is built as a FormGroup but typed as MedicalNode, and the hasClinicalReason
        // flag is stored through setSynced.
        MedicalNode formGroup = new FormGroup();
        formGroup.setIdentifier(item.getString("areaId"));
        formGroup.setSynced(item.getBoolean("hasClinicalReason"));
        formGroup.setName(item.getString("areaDescription"));
        return formGroup;
    }
}
