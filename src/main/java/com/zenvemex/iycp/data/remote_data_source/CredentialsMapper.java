package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Visit2;

public class CredentialsMapper extends ResponseMapper {
    public CredentialsMapper() {
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    public Visit2 mapResponse(JsonParams jsonParams) throws DataSourceException {
        Visit2 visit2 = new Visit2();
        visit2.setPriority(jsonParams.getInt("externalId"));
        visit2.setTitle(jsonParams.getString("internalId"));
        visit2.setLocation(jsonParams.getString("centerCode"));
        visit2.setNotes(jsonParams.getString("login"));
        visit2.setDoctor(jsonParams.getString("password"));
        return visit2;
    }
}
