/*
 * Builds the JSON body for a non-drug prescription, and expects the TreeNode to be a NonDrugItem.
 * The diet's id and name fill the drug fields, and DurationDateWriter adds the duration and dates.
 * A nested "isolation" object holds the print reason, isolation type, comment and a formatted
 * start date and time.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.DurationUnit;
import app.model3.NonDrugItem;
import app.model3.SelectOption;
import app.model3.TreeNode;
import com.zenvemex.iycp.data.remote_data_source.PharmaPrescriptionParams.DurationDateWriter;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;

import java.util.Calendar;

public class NoPharmaRequestMapper implements PrescriptionParamsBuilder {

    @Override
    public JsonParams buildPrescriptionParams(String userName, String episodeId, TreeNode item, boolean myEpisode) {
        // Any other TreeNode subtype makes this cast throw ClassCastException.
        NonDrugItem drugItem = (NonDrugItem) item;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("type", "NoPharma");
        jsonParams.put("drugId", drugItem.getDiet().getId());
        jsonParams.put("drugDescription", drugItem.getDiet().getName());
        // The favourite flag is always sent as false.
        jsonParams.putBoolean("favourite", false);
        jsonParams.put("episodeId", episodeId);
        jsonParams.put("observation", drugItem.getObservation());
        jsonParams.put("userName", userName);
        new DurationDateWriter().writeDurationAndDates(drugItem, jsonParams);

        // The item id is written only for the caller's own episode. Otherwise no id key is sent.
        if (myEpisode) {
            jsonParams.put("id", drugItem.getId());
        }


        JsonParams isolationParams = new JsonParams();
        isolationParams.put("printReason", drugItem.getPrintReason().getValue());
        isolationParams.put("typeIsolation", drugItem.getIsolationType().getValue());
        isolationParams.put("comment", drugItem.getComment());
        Calendar startTime;
        // With no explicit start time, the start is now plus the item's amount. The amount counts
        // hours when the unit equals the HOUR option and days otherwise. For example, an amount of
        // 3 gives three hours from now with HOUR and three days with any other unit.
        if (drugItem.getStartTime() != null) {
            startTime = drugItem.getStartTime();
        } else {
            startTime = Calendar.getInstance();
            startTime.add(
                    drugItem.getUnit().equals(new SelectOption(DurationUnit.HOUR.toString(), DurationUnit.HOUR.toString()))
                            ? Calendar.HOUR_OF_DAY
                            : Calendar.DAY_OF_MONTH,
                    drugItem.getAmount());
        }
        putDateAndTime(isolationParams, startTime);
        jsonParams.putObject("isolation", isolationParams);
        return jsonParams;

    }

    /**
     * Writes the calendar as separate "date" and "time" strings, using the European date pattern
     * and the time pattern without seconds.
     */
    private void putDateAndTime(JsonParams jsonParams, Calendar startTime) {
        jsonParams.put("date", CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_2, startTime.getTime()));
        jsonParams.put("time", CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS, startTime.getTime()));
    }
}
