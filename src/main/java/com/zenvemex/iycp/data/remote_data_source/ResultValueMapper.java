/*
 * Maps an array of lab result JSON objects into ResultValue entries, each stamped with a reference
 * id and date supplied by the caller. parseResults stores those two values in fields and then runs
 * the inherited mapList. mapResponse reads those stored fields, so parseResults has to set them
 * first.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ResultValue;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;

public class ResultValueMapper extends ResponseMapper {
    /**
     * Set only by parseResults and shared by every element mapped in that call; a mapResponse run
     * before any parseResults sees null here.
     */
    private String referenceId;
    private Calendar date;

    ResultValueMapper() {
    }

    public List parseResults(String referenceId, Calendar date, JsonArrayWrapper json) throws DataSourceException {
        this.referenceId = referenceId;
        this.date = date;
        return super.mapList(json);
    }

    @Override
    protected ResultValue mapResponse(JsonParams json) throws DataSourceException {
        ResultValue r = new ResultValue();
        // The description text is stored as the result's code.
        r.setCode(json.getString("description"));
        r.setValue(json.getString("value"));
        // Each limit is optional and copied only when present; the max and min error values go
        // into reference and description respectively.
        if (json.has("maxNormalValue")) {
            r.setUpperLimit(json.getString("maxNormalValue"));
        }
        if (json.has("minNormalValue")) {
            r.setLowerLimit(json.getString("minNormalValue"));
        }
        if (json.has("maxErrorValue")) {
            r.setReference(json.getString("maxErrorValue"));
        }
        if (json.has("minErrorValue")) {
            r.setDescription(json.getString("minErrorValue"));
        }
        r.setReferenceId(referenceId);
        r.setDate(date);
        return r;
    }
}
