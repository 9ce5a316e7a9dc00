/*
 * Builds a CodeValue from one JSON object as a ResponseMapper subclass, copying six string keys
 * into the setters of the same name.
 */
package app.form.parser;

import app.template.CodeValue;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class CodeValueParser extends ResponseMapper<CodeValue> {

    @Override
    protected CodeValue mapResponse(JsonParams json) throws DataSourceException {
        CodeValue data = new CodeValue();
        // Only code and value are read with getString; key, idValue, indicatorName and tableName
        // all go through getOptString.
        data.setKey(json.getOptString("key"));
        data.setCode(json.getString("code"));
        data.setValue(json.getString("value"));
        data.setIdValue(json.getOptString("idValue"));
        data.setIndicatorName(json.getOptString("indicatorName"));
        data.setTableName(json.getOptString("tableName"));
        return data;
    }
}
