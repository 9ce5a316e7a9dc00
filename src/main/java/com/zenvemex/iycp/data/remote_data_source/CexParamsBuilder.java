/*
 * Builds the JSON request body for a one-day search from a worker, a department and a
 * SearchFilter. buildSearchParams writes the paging fields, a date range cut to a single day, the
 * restriction flag and one id array per filter option list. It then calls addStatusFlags, which
 * adds a true flag for each status option that maps to a known Encounter status.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Encounter;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CexParamsBuilder {
    /**
     * Each option with a non-null id is looked up through Encounter.Status.fromId. Options with no
     * id, or whose lookup gives null, add nothing, so the map only gains keys named by a status
     * label and set to true.
     */
    private void addStatusFlags(SearchFilter filter, JsonParams map) {
        for(SelectOption option : filter.getStatusOptions()) {
            Encounter.Status status;
            if(option.getId() != null)
                status = Encounter.Status.fromId(option.getId());
            else
                status = null;
            if(status != null)
                map.putBoolean(status.getLabel(), true);
        }
    }

    public JsonParams buildSearchParams(Worker user, FormField department, String wKey, SearchFilter filter, int startCount, int page) {
        JsonParams map = new JsonParams();
        map.putString("centerId", department.getId());
        map.putNumber("buffer", startCount);
        map.putNumber("page", page);
        // With no date in the filter, the search uses the current date.
        Date date;
        if(filter.getDate() != null)
            date = filter.getDate().getTime();
        else 
            date = CalendarUtils.nowDate();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the chosen day is
        // moved to midnight. Milliseconds are left as they were.
        day.set(11, 0);
        day.set(12, 0);
        day.set(13, 0);
        String dateStr = CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, day.getTime());
        // initDate and endDate get the same string, so the range covers that one day.
        map.putString("initDate", dateStr);
        map.putString("endDate", dateStr);
        map.putBoolean("myPatients", filter.isRestrictedApplicable(user, wKey));
        // serviceIds, roomIds and diaryExternalIds are left out entirely when their option list is
        // empty.
        if(!CollectionUtils.isEmptyList(filter.getServiceOptions())) {
            JsonArrayWrapper services = new JsonArrayWrapper();
            for(SelectOption option : filter.getServiceOptions())
                services.addString(option.getId());
            map.putArray("serviceIds", services);
        }
        // doctorIds and prestationIds are always sent, as empty arrays when the filter has no such
        // options.
        JsonArrayWrapper doctors = new JsonArrayWrapper();
        if(!CollectionUtils.isEmptyList(filter.getDoctorOptions())) {
            for(SelectOption option : (List<SelectOption>) filter.getDoctorOptions())
                doctors.addString(option.getId());
        }
        map.putArray("doctorIds", doctors);
        JsonArrayWrapper treatments = new JsonArrayWrapper();
        if(!CollectionUtils.isEmptyList(filter.getPrestationOptions())) {
            for(SelectOption option : (List<SelectOption>) filter.getPrestationOptions())
                treatments.addString(option.getId());
        }
        map.putArray("prestationIds", treatments);
        addStatusFlags(filter, map);
        if(!CollectionUtils.isEmptyList(filter.getRoomOptions())) {
            JsonArrayWrapper rooms = new JsonArrayWrapper();
            for(SelectOption option : (List<SelectOption>) filter.getRoomOptions())
                rooms.addString(option.getId());
            map.putArray("roomIds", rooms);
        }
        if(!CollectionUtils.isEmptyList(filter.getDiaryExternalOptions())) {
            JsonArrayWrapper diaries = new JsonArrayWrapper();
            for(SelectOption option : (List<SelectOption>) filter.getDiaryExternalOptions())
                diaries.addString(option.getId());
            map.putArray("diaryExternalIds", diaries);
        }
        // snpWithResults is always sent as false, whatever the filter holds.
        map.putBoolean("snpWithResults", false);
        return map;
    }
}
