/*
 * ResponseMapper hook that turns one response object into a SelectOption built from its id and
 * description strings.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class TaskTypeParser extends ResponseMapper {

    @Override
    protected SelectOption mapResponse(JsonParams json) throws DataSourceException {
        return new SelectOption(json.getString("id"), json.getString("description"));
    }
}
