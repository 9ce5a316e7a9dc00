/*
 * Converts a JSON response into a CodedItem by copying its "identifier" and "name" strings. It
 * does this by overriding the mapResponse hook of ResponseMapper.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CodedItem;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class IdentifierNameMapper extends ResponseMapper {

    @Override
    protected CodedItem mapResponse(JsonParams response) throws DataSourceException {
        CodedItem item = new CodedItem();
        item.setIdentifier(response.getString("identifier"));
        item.setName(response.getString("name"));
        return item;
    }
}
