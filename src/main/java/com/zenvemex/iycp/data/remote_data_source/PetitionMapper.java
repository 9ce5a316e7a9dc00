/*
 * Maps a petition JSON object into a CareRecord for ResponseMapper's list mapping. Most fields
 * land in setters whose names differ from the JSON keys; for example, patientId goes to title and
 * prestationId to patient age. Fields read with getString, getCalendar or getBoolean are required,
 * while those read with optString may be absent.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CareRecord;
import app.util2.AddressFormatter;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class PetitionMapper extends ResponseMapper {


   /**
    * The full name is built by AddressFormatter from the given name and both surname fields.
    */
   private String readPatientFullName(JsonParams jItem) throws DataSourceException {

        AddressFormatter parser = new AddressFormatter();

        return parser.formatFromFields(jItem, "patientName", "patientSurname1", "patientSurname2");
    }

    /**
     * "petitionDate" is required, and its parsing is left to JsonParams.getCalendar.
     */
    private Calendar readPetitionDate(JsonParams jItem) throws DataSourceException {

        return jItem.getCalendar( "petitionDate");

    }

    @Override
    protected CareRecord mapResponse(JsonParams jItem) throws DataSourceException {

        CareRecord item = new CareRecord();

        // The petition id, patient id, prestation id and description, state and priority are the
        // required strings.
        item.setId(jItem.getString( "petitionId"));
        item.setTitle(jItem.getString( "patientId"));
        item.setLocation(readPatientFullName(jItem));
        item.setPatientAge(jItem.getString( "prestationId"));
        item.setSource(jItem.getString( "prestationDescription"));
        item.setPatientName(jItem.optString( "petitionerServiceId"));
        item.setDoctorName(jItem.optString( "petitionerAbbreviation"));
        item.setNotes(jItem.optString( "petitionerService"));
        item.setDate(readPetitionDate(jItem));
        item.setStartTime(jItem.optString( "petitionerDoctorId"));
        item.setEndTime(jItem.optString( "petitionerDoctor"));
        // The state is stored by converting its name with setProcedureStatusFromName.
        item.setProcedureStatusFromName(jItem.getString( "petitionState"));
        // The key is read exactly as "petitonerCenterId". A response that spells it otherwise
        // leaves room at optString's default.
        item.setRoom(jItem.optString( "petitonerCenterId"));
        item.setWard(jItem.optString( "petitionerCenter"));
        // Both flags are required booleans: "isForm" is stored as cancelled and "isNote" as
        // urgent.
        item.setCancelled(jItem.getBoolean( "isForm"));
        item.setUrgent(jItem.getBoolean("isNote"));
        item.setReference(jItem.optString( "producerServiceId"));
        item.setCategory(jItem.optString( "producerAbbreviation"));
        item.setTreatment(jItem.optString("templateCode"));
        item.setObservation(jItem.optString("ambit"));
        item.setDiagnosis(jItem.optString("resource"));
        item.setCode(jItem.optString("nhc"));
        item.setDescription(jItem.optString("clinicReason"));
        item.setComments(jItem.getString( "priority"));

        return item;
    }


}
