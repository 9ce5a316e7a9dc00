/*
 * Turns a JSON array of key/value objects into a map. Each key is the form field's key prefix plus
 * the entry's key, and each value is parsed as a long.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

public class CodeValueMapMapper  {

    public Map mapCodeValues(FormField center, JsonArrayWrapper wrapper) throws DataSourceException {
        Map orderMap = new HashMap();
        for (int i = 0; i < wrapper.size(); i++) {
            JsonParams response = wrapper.getObject(i);
            // A repeated key overwrites the earlier entry.
            orderMap.put(center.getKeyPrefix() + response.getString("key"), Long.parseLong(response.getString("value")));
        }
        return orderMap;
    }
}
