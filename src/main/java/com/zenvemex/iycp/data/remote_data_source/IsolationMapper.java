/*
 * Maps one JSON object to a SelectOption by reading a code and a label.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class IsolationMapper extends ResponseMapper {

    /**
     * Package-private, so only classes in this package can create it.
     */
    IsolationMapper() {}

    @Override
    protected SelectOption mapResponse(JsonParams data) throws DataSourceException {
        // Falls back to the reason fields when the isolation fields are absent
        String code;
        String label;

        // Code and label are checked separately, so the code can come from the isolation key while
        // the label comes from the reason key, or the reverse.
        if (data.has("codeIsolation")) {
            code = data.getString("codeIsolation");
        } else {
            code = data.getString("codeReasonIsolation");
        }

        if (data.has("descriptorIsolation")) {
            label = data.getString("descriptorIsolation");
        } else {
            label = data.getString("descriptorReasonIsolation");
        }

        return new SelectOption(code, label);
    }
}
