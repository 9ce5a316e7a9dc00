/*
 * Maps a JSON object to a ValueHolder from its value string, and offers parseCodeTemplate as a
 * separate entry point outside the ResponseMapper flow.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CodeLabel;
import app.model3.ValueHolder;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ValueResponseMapper extends ResponseMapper<ValueHolder> {

    @Override
    public ValueHolder mapResponse(JsonParams item) throws DataSourceException {
        ValueHolder value = new ValueHolder();
        value.setValue(item.getString("value"));
        return value;
    }

    /**
     * Reads codeTemplate as the code and codeIndicator as the label of a new CodeLabel, both as
     * required strings.
     */
    public CodeLabel parseCodeTemplate(JsonParams item) throws DataSourceException {
        CodeLabel value = new CodeLabel();
        value.setCode(item.getString("codeTemplate"));
        value.setLabel(item.getString("codeIndicator"));
        return value;
    }
}
