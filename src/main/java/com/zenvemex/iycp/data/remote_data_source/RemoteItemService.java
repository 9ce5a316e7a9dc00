/*
 * Turns a remote JSON array into PriorityInfo items. parseItems stores its two texts in fields and
 * hands the array to the inherited mapList, and mapResponse builds each item from id, name and a
 * date merged from separate date and hour values.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.PriorityInfo;

import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Maps remote entries into PriorityInfo items, stamping each one with the
 * two texts passed to parseItems.
 */
public class RemoteItemService extends ResponseMapper<PriorityInfo> {
    private String firstText;
    private String secondText;

    RemoteItemService() {
    }

    public List parseItems(String key, String title, JsonArrayWrapper items)
            throws DataSourceException {
        // The arguments swap places: title goes to firstText and key to secondText, and both stay
        // set until the next parseItems call.
        this.firstText = title;
        this.secondText = key;
        return this.mapList(items);
    }

    @Override
    protected PriorityInfo mapResponse(JsonParams json)
            throws DataSourceException {
        PriorityInfo item = new PriorityInfo();
        item.setCode(json.getString("id"));
        item.setName(json.getString("name"));
        this.applyDate(json, item);
        item.setFirstText(this.firstText);
        item.setSecondText(this.secondText);
        return item;
    }

    private void applyDate(JsonParams json, PriorityInfo item)
            throws DataSourceException {
        // An entry without a date key is stamped with the current moment.
        if (!json.has("date")) {
            item.setDate(CalendarUtils.now());
            return;
        }
        Calendar date = CalendarUtils.parseCalendar(
                DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("date"));
        Calendar time = this.parseTime(json);
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so only the time of
        // day is copied and the other fields come from the parsed date.
        date.set(11, time.get(11));
        date.set(12, time.get(12));
        date.set(13, time.get(13));
        item.setDate(date);
    }

    private Calendar parseTime(JsonParams json)
            throws DataSourceException {
        if (json.has("hour")) {
            return CalendarUtils.parseCalendar(
                    DateFormatPattern.TYPICAL_EUROPEAN_TIME, json.getString("hour"));
        }
        // Without an hour key the current clock time is used for the entry's date.
        return CalendarUtils.now();
    }
}
