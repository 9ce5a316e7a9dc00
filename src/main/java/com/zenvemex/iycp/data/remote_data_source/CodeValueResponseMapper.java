/*
 * Maps a code/value JSON object to a DefaultMedicalItem, with code as the id and value as the
 * text.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.DefaultMedicalItem;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class CodeValueResponseMapper extends ResponseMapper<DefaultMedicalItem> {

    @Override
    protected DefaultMedicalItem mapResponse(JsonParams item) throws DataSourceException {
        DefaultMedicalItem defaultMedicalItem = new DefaultMedicalItem();
        defaultMedicalItem.setId(item.getString("code"));
        // Whitespace is trimmed from both ends of the value before it becomes the text, so "
        // Fever " becomes "Fever".
        defaultMedicalItem.setText(item.getString("value").trim());
        return defaultMedicalItem;
    }
}
