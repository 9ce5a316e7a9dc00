/*
 * Turns a note-detail response into a LabeledEpisode. The shared AdmissionMapper maps the episode
 * from the whole object, and then the nested "Get_DetailNote" object is parsed into an Attribute.
 * getDetailNote sets the patient id on the mapper before it maps.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Booking;
import app.model3.LabeledEpisode;
import app.model3.Attribute;

/**
 * Maps the note detail of an episode.
 */
public class DetailNoteDataSource {
    private final AdmissionMapper service;

    DetailNoteDataSource(AdmissionMapper service) {
        this.service = service;
    }

    public Attribute parseNote(JsonParams jsonObject) throws DataSourceException {
            Attribute note = new Attribute();
            // The note text is read from "detail" when that key exists, and from "text" otherwise.
            if (jsonObject.hasKey("detail"))
                note.setPrimary(jsonObject.getString("detail"));
            else
                note.setPrimary(jsonObject.getString("text"));
            note.setSecondary(jsonObject.getString("creatorUser"));
            note.setCode(jsonObject.getString("typeNoteId"));
            // The Attribute's numeric fields hold other data here: visibility goes into max value
            // and priority into min value.
            note.setMaxValue(jsonObject.getInt("visibility"));
            note.setMinValue(jsonObject.getInt("priority"));
        note.setEnabled(jsonObject.getBoolean("printable"));

        return note;
    }

    public LabeledEpisode getDetailNote(String userId, JsonParams jsonObject) throws DataSourceException {
        // The mapper keeps the patient id as state, so this call must come before mapResponse.
        service.setPatientId(userId);
        Booking episode = service.mapResponse(jsonObject);
        JsonParams obj = jsonObject.getObject("Get_DetailNote");
        Attribute note = parseNote(obj);
        return new LabeledEpisode(episode, episode.getAppointment(), note);
    }
}
