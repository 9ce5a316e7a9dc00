/*
 * Converts one process JSON object into a Case through the ResponseMapper mapResponse hook.
 * Top-level ids, counters, dates and state are set on the Case directly. A Treatment is built from
 * the nested "patient" object, and a Responsible from the optional "privacy" object.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Case;
import app.model3.Sex;
import app.util2.AddressFormatter;

public class ProcessResponseMapper extends ResponseMapper {

    private Case.Treatment mapPatient(JsonParams data) throws DataSourceException {
        JsonParams patientData = data.getObject("patient");
        Case.Treatment patient = new Case.Treatment();
        // nhc is read from the outer process object, while the other treatment fields come from
        // the nested patient object.
        patient.setDescription(data.getString("nhc"));
        patient.setTitle(patientData.getString("id"));
        // The name fields are joined by AddressFormatter.formatFromFields. Gender is read with
        // getOptString and mapped through Sex.fromLabel.
        patient.setNotes(new AddressFormatter().formatFromFields(patientData, "name", "lastName1", "lastName2"));
        patient.setStartDate(new DateParamReader().getCalendar(patientData, "birthDate"));
        patient.setKind(Sex.fromLabel(patientData.getOptString("gender")));
        return patient;
    }

    private Case.Responsible mapPrivacy(JsonParams data) throws DataSourceException {
        Case.Responsible responsible = new Case.Responsible();
        JsonParams privacyData = data.getObject("privacy");
        responsible.setRole(privacyData.getOptString("type"));
        return responsible;
    }

    @Override
    protected Case mapResponse(JsonParams data) throws DataSourceException {
        Case item = new Case();
        item.setCode(data.getString("id"));
        item.setDoctor(new Case.Doctor(data.getString("processId"), data.getOptString("processDescription")));
        item.setTreatment(mapPatient(data));
        // Both counters default to 0 when their keys are absent.
        item.setDuration(data.getInt("unreadMessages", 0));
        item.setSequence(data.getInt("noAnswerTime", 0));
        // Each of the three dates is parsed by its own DateParamReader from the top-level object.
        item.setDate(new DateParamReader().getCalendar(data, "lastMessageDate"));
        item.setStartDate(new DateParamReader().getCalendar(data, "creationDate"));
        item.setEndDate(new DateParamReader().getCalendar(data, "closingDate"));
        item.setStatus(data.getOptString("state"));
        item.setObservations(data.getString("userCreateId"));

        // Without a "privacy" key, no Responsible is set and the Case keeps its default.
        if (data.has("privacy")) item.setResponsible(mapPrivacy(data));
        return item;
    }
}
