/*
 * Maps an array of result takes into ResultTake objects, each titled with the caller's result code
 * and holding the take id, its date in milliseconds, and items that ResultValueMapper derives from
 * the take's "resultEvolutionDto" array. parseEvolutionList stores the code in a field before
 * delegating to mapList, so mapResponse depends on that field being set first.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ResultTake;
import app.model3.ErrorCode;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;
import java.util.List;

public class ResultEvolutionDataSource extends ResponseMapper {

    private final ResultValueMapper evolutionCalculator;
    /**
     * Set by each parseEvolutionList call and read by mapResponse; a later call on the same
     * instance replaces the code that earlier takes would see.
     */
    private String requestId;

    ResultEvolutionDataSource(ResultValueMapper evolutionCalculator) {
        this.evolutionCalculator = evolutionCalculator;
    }

    public List parseEvolutionList(String resultCode, JsonArrayWrapper jsonArray) throws DataSourceException {
        this.requestId = resultCode;
        return super.mapList(jsonArray);
    }

    @Override
    protected ResultTake mapResponse(JsonParams json) throws DataSourceException {
        ResultTake dated = new ResultTake();
        dated.setTitle(this.requestId);
        dated.setCode(json.getString("takeId"));
        dated.setTimestamp(CalendarUtils
                .parseTimeMillis(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, json.getString("takeDate")));
        // A missing or empty "resultEvolutionDto" array throws PARSE_ERROR instead of yielding a
        // take with no items.
        if (json.getArray("resultEvolutionDto") == null || json.getArray("resultEvolutionDto").isEmpty())
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "resultEvolutionDto");
        // The parsed timestamp is turned back into a Calendar because parseResults takes the take
        // date in that form.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dated.getTimestamp());
        dated.setItems(this.evolutionCalculator
                .parseResults(dated.getCode(), date, json.getArray("resultEvolutionDto")));
        return dated;
    }
}
