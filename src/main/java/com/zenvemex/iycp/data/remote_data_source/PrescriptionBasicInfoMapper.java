/*
 * Converts a Diet to and from a JsonParams with four keys: id, name, type and favourite flag. The
 * type travels as an enum ordinal and is read back by indexing FilterType.values(), so reordering
 * FilterType changes what stored numbers mean. An index outside the range throws
 * ArrayIndexOutOfBoundsException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Diet;
import app.model3.FilterType;
import app.model3.TreeNode;

public class PrescriptionBasicInfoMapper implements TmpPrescriptionMapper.Converter {

    @Override
    public JsonParams toMap(TreeNode data) {
        // Any TreeNode that is not a Diet throws ClassCastException here.
        Diet basicInfo = (Diet) data;
        JsonParams params = new JsonParams();
        params.putString("prescriptionBasicInfoId", basicInfo.getId());
        params.putString("prescriptionBasicInfoName", basicInfo.getName());
        params.putInt("prescriptionType", basicInfo.getType().ordinal());
        params.putBoolean("favourite", basicInfo.isFavourite());
        return params;
    }

    @Override
    public Diet fromMap(JsonParams data) throws DataSourceException {
        Diet basicInfo = new Diet();
        basicInfo.setIdentifier(data.getString("prescriptionBasicInfoId"));
        basicInfo.setName(data.getString("prescriptionBasicInfoName"));
        basicInfo.setType(FilterType.values()[data.getInt("prescriptionType")]);
        basicInfo.setEnabled(data.getBoolean("favourite"));
        return basicInfo;
    }
}
