/*
 * Maps one backend device administration record to a Visit, copying text and flag fields under
 * other names and parsing the start date. mapList adds nothing and hands the whole array to the
 * inherited list mapping.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Visit;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.List;

public class DeviceAdministrationMapper extends ResponseMapper {

    DeviceAdministrationMapper(){

    }

    @Override
    public List mapList(JsonArrayWrapper records) throws DataSourceException {

        return super.mapList(records);

    }

    @Override
    protected Visit mapResponse(JsonParams record) throws DataSourceException {

        Visit pos = new Visit();

        pos.setIdentifier(record.optString("id"));
        pos.setReference(record.optString("time"));
        pos.setName(record.optString("device"));
        pos.setStatus(record.optString("caliber"));
        pos.setComment(record.optString("type"));
        // startDate is the one field parsed rather than copied, so its text has to follow the
        // zone-less ISO 8601 pattern used here.
        pos.setTimestamp(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, record.optString("startDate")).getTime());
        pos.setNurse(record.optString("place"));
        pos.setNote(record.optString("administratedBy"));
        pos.setConfirmed(record.optBoolean("isOverMaxTime"));
        pos.setLabel(record.optString("insertionZone"));

        return pos;

    }

}
