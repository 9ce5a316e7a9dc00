/*
 * Reads a credentials JSON object into a ConsentDocumentInfo by reusing its fields: externalId
 * goes to priority as an int, internalId to title, centerCode to location, login to notes and
 * password to doctor.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ConsentDocumentInfo;

public class CredentialsMapper extends ResponseMapper {
    public CredentialsMapper() {
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    public ConsentDocumentInfo mapResponse(JsonParams jsonParams) throws DataSourceException {
        ConsentDocumentInfo visit2 = new ConsentDocumentInfo();
        visit2.setPriority(jsonParams.getInt("externalId"));
        visit2.setTitle(jsonParams.getString("internalId"));
        visit2.setLocation(jsonParams.getString("centerCode"));
        visit2.setNotes(jsonParams.getString("login"));
        visit2.setDoctor(jsonParams.getString("password"));
        return visit2;
    }
}
