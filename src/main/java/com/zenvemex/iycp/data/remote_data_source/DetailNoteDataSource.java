package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import model.Episode;
import app.model3.LabeledEpisode;
import model.LocalReportSource;

/**
 * Maps the note detail of an episode.
 */
public class DetailNoteDataSource {
    private final ValidationService service;

    DetailNoteDataSource(ValidationService service) {
        this.service = service;
    }

    public LocalReportSource parseNote(JsonParams jsonObject) throws DataSourceException {
            LocalReportSource note = new LocalReportSource();
            // The note body arrives under either detail or text. Detail wins when both are
            // present.
            if (jsonObject.hasKey("detail"))
                note.setText(jsonObject.getString("detail"));
            else
                note.setText(jsonObject.getString("text"));
            note.setCreator(jsonObject.getString("creatorUser"));
            note.setTypeId(jsonObject.getString("typeNoteId"));
            note.setVisibility(jsonObject.getInt("visibility"));
            note.setPriority(jsonObject.getInt("priority"));
        note.setPrintable(jsonObject.getBoolean("printable"));

        return note;
    }

    /**
     * The patient id is set on the shared service before mapping, so the episode is mapped for
     * this user.
     */
    public LabeledEpisode getDetailNote(String userId, JsonParams jsonObject) throws DataSourceException {
        service.setPatientId(userId);
        Episode episode = service.mapResponse(jsonObject);
        // The note is nested under Get_DetailNote in the same payload that holds the episode.
        JsonParams obj = jsonObject.getObject("Get_DetailNote");
        LocalReportSource note = parseNote(obj);
        return new LabeledEpisode(episode, episode.getAppointment(), note);
    }
}
