/*
 * Maps a patient JSON object into a PatientName. id becomes the code, name the first name,
 * surname1 and surname2 the paternal and maternal surnames, and identityDocument the document
 * number. Only surname2 is read with optString.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.PatientName;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class PatientMapper extends ResponseMapper {

    @Override
    public PatientName mapResponse(JsonParams response) throws DataSourceException {
        PatientName outcome = new PatientName();
        outcome.setCode(response.getString("id"));
        outcome.setFirstName(response.getString("name"));
        outcome.setPaternalSurname(response.getString("surname1"));
        outcome.setMaternalSurname(response.optString("surname2"));
        outcome.setDocumentNumber(response.getString("identityDocument"));
        return outcome;
    }
}
