/*
 * Variant of OrderItemMapper whose expansion ignores the selection: MedicalNode items are always
 * expanded and profiles or folders never are. This also holds for preoperative children, which are
 * mapped through the same override.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.MedicalNode;
import app.model3.TreatmentItem;

public class ProcedureItemMapper extends OrderItemMapper {
    ProcedureItemMapper() {}

    @Override
    protected TreatmentItem mapResponse(JsonParams node) throws DataSourceException {
        TreatmentItem item = super.mapResponse(node);
        item.setExpanded(item instanceof MedicalNode);
        return item;
    }
}
