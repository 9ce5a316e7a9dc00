package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.PatientSummary;

public class PrestationWorkStationMapper extends ResponseMapper {
    @Override
    protected PatientSummary mapResponse(JsonParams object) throws DataSourceException {
        PatientSummary patientSummary = new PatientSummary();
        patientSummary.setId(object.getString("id"));
        patientSummary.setName(object.getString("workStation"));
        patientSummary.setSurname(object.getString("description"));
        patientSummary.setActive(object.getBoolean("active"));
        patientSummary.setDischarged(object.getBoolean("nonPresentialAssestment"));
        // "acronym" is the only field read as nullable. The other five use strict getters, so each
        // of those must be present.
        patientSummary.setNotes(object.getNullableString("acronym"));
        return patientSummary;
    }
}
