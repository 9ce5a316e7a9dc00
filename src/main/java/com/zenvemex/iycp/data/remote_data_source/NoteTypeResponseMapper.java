/*
 * Maps one note type JSON object to a NoteType by copying its id and typeNote strings, both read
 * as required with getString.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.NoteType;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class NoteTypeResponseMapper extends ResponseMapper<NoteType> {

    NoteTypeResponseMapper() {}

    @Override
    protected NoteType mapResponse(JsonParams item) throws DataSourceException {
        NoteType noteType = new NoteType();
        noteType.setId(item.getString("id"));
        noteType.setTypeNote(item.getString("typeNote"));
        return noteType;
    }
}
