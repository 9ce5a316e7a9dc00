package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Note2;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ServiceMapper extends ResponseMapper {

    @Override
    protected Note2 mapResponse(JsonParams response) throws DataSourceException {
        Note2 out = new Note2();
        out.setTitle(response.getString("id"));
        out.setBody(response.getString("service"));
        out.setPinned(response.optBoolean("default"));
        out.setTag(response.getString("sectionId"));
        return out;
    }
}
