/*
 * Turns each diagnosis JSON object into a Note, and leaves list handling to the inherited mapList.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Note;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DiagnosisResponseMapper extends ResponseMapper<Note> {

    DiagnosisResponseMapper() {}

    /**
     * Delegates straight to ResponseMapper.mapList, so list behaviour is exactly the inherited
     * one.
     */
    @Override
    public List<Note> mapList(JsonArrayWrapper array) throws DataSourceException {
        return super.mapList(array);
    }

    @Override
    protected Note mapResponse(JsonParams params) throws DataSourceException {
        Note diagnosis = new Note();
        // Field mapping: id goes to label and is the only optional key, name goes to text, code to
        // description, and the traumatologicalDiagnosis flag to enabled.
        diagnosis.setLabel(params.getOptionalString("id"));
        diagnosis.setText(params.getString("name"));
        diagnosis.setDescription(params.getString("code"));
        diagnosis.setEnabled(params.getBoolean("traumatologicalDiagnosis"));
        return diagnosis;
    }
}
