package com.zenvemex.iycp.data.remote_data_source;

import model.Diagnosis;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DiagnosisResponseMapper extends ResponseMapper<Diagnosis> {

    DiagnosisResponseMapper() {}

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public List<Diagnosis> mapList(JsonArrayWrapper array) throws DataSourceException {
        return super.mapList(array);
    }

    @Override
    protected Diagnosis mapResponse(JsonParams params) throws DataSourceException {
        Diagnosis diagnosis = new Diagnosis();
        // The optional id goes into the label, the code into the description, and the
        // traumatological flag into enabled.
        diagnosis.setLabel(params.getOptionalString("id"));
        diagnosis.setText(params.getString("name"));
        diagnosis.setDescription(params.getString("code"));
        diagnosis.setEnabled(params.getBoolean("traumatologicalDiagnosis"));
        return diagnosis;
    }
}
