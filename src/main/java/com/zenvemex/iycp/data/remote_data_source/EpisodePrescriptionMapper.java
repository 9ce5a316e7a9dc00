package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import app.model3.PrescriptionOrder;

import java.util.ArrayList;
import java.util.List;

public class EpisodePrescriptionMapper extends ResponseMapper {

    EpisodePrescriptionMapper() {}

    /**
     * Builds a PrescriptionOrder from one response object. Keys guarded by hasKey are optional; every
     * other key is read without a presence check.
     */
    @Override
    protected PrescriptionOrder mapResponse(JsonParams data) throws DataSourceException {
        // When isOutPatient is true, the type field is ignored and the prescription type is always
        // "OutPatient".
        String prescriptionType = data.getBoolean("isOutPatient") ? "OutPatient" : data.getString("type");
        PrescriptionOrder result = new PrescriptionOrder(prescriptionType);
        result.setId(data.getString("identifier"));
        if(data.hasKey("prescriptionName")) {
            result.setName(data.getString("prescriptionName"));
        }
        result.setUnit(data.getString("centerAbbreviation"));
        // stateColor must be a color string that Color.parseColor accepts, such as "#4f81bd".
        // Anything else throws, and the whole mapping is aborted.
        result.setCount(Color.parseColor(data.getString("stateColor")));
        result.setPharmacyNote(data.getString("state"));
        if(data.hasKey("alerts")) {
            List<String> annotations = new ArrayList<>();
            JsonArrayWrapper alerts = data.getJsonArray("alerts");
            // Alerts are copied in order. An empty array still sets an empty annotation list
            // rather than leaving it unset.
            for (int i = 0; i <= alerts.size() - 1; i++) {
                annotations.add(alerts.getString(i));
            }
            result.setRawAnnotations(annotations);
        }
        if(data.hasKey("dose")) {
            result.setFrequency(data.getString("dose"));
        }
        if(data.hasKey("pattern")) {
            result.setInstructions(data.getString("pattern"));
        }
        if(data.hasKey("via")) {
            result.setDose(data.getString("via"));
        }
        String startDate = data.getString("creationDate");
        // Empty date strings are skipped, leaving that date unset. Every non-empty date must match
        // TYPICAL_EUROPEAN_DATE_TIME.
        if(!StringUtils.isEmpty(startDate)) {
            result.setStartDate(CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, startDate));
        }
        String validUntil = data.getString("endingDate");
        if(!StringUtils.isEmpty(validUntil)) {
            result.setValidUntil(CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, validUntil));
        }
        String createdDate = data.getString("starDate");
        if(!StringUtils.isEmpty(createdDate)) {
            result.setCreatedDate(CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, createdDate));
        }
        // modificationDate is optional. A missing key becomes null and then goes through the same
        // emptiness check as the other dates.
        String endDate = data.hasKey("modificationDate") ? data.getString("modificationDate") : null;
        if(!StringUtils.isEmpty(endDate)) {
            result.setEndDate(CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, endDate));
        }
        if(data.hasKey("observation")) {
            result.setDuration(data.getString("observation"));
        }
        return result;
    }
}
