/*
 * Maps each JSON item to an ActionParams built from its required "identifier" and "name" strings,
 * for ResponseMapper's list mapping.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ActionParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class NamedItemMapper extends ResponseMapper{

    @Override
    protected ActionParams mapResponse(JsonParams jNamedItem) throws DataSourceException {

        return new ActionParams(jNamedItem.getString( "identifier"), jNamedItem.getString( "name"));
    }
}
