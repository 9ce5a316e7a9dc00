/*
 * Turns a SearchFilter into request parameters for a center search, either as a paged JsonParams
 * body or as a flat query HashMap. Both forms send the same single day as initialDate and
 * finishDate. Theater and service lists are sent only when they are non-empty. The services filter
 * is dropped entirely when it contains the all option. The JSON form fills its id arrays through
 * TheaterIdConsumer and ServiceIdConsumer, which call back into the static add methods here.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SearchFilter;
import app.model3.SelectOption;

import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.StringUtils;


import java.util.ArrayList;
import java.util.HashMap;

public class CenterSearchParams {
    /**
     * Public bridge so ServiceIdConsumer can reach the private append helper; it appends the
     * option's id as a string.
     */
    public static void addServiceId(JsonArrayWrapper theatersJson, SelectOption theater) {
        appendServiceId(theatersJson, theater);
    }

    public static void addTheaterId(JsonArrayWrapper theatersJson, SelectOption theater) {
        appendTheaterId(theatersJson, theater);
    }

    /**
     * Formats the filter date, or the current date when the filter has none, with the European
     * date pattern; the same string is then used for both ends of the range.
     */
    private String formatDefaultDate(SearchFilter criteria) {
        return CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, criteria.getDate() != null ? criteria.getDate().getTime() : CalendarUtils.nowDate());
    }

    private static void appendTheaterId(JsonArrayWrapper theatersJson, SelectOption theaterId) {
        theatersJson.addString(theaterId.getId());
    }

    private static void appendServiceId(JsonArrayWrapper servicesJson, SelectOption serviceId) {
        servicesJson.addString(serviceId.getId());
    }

    /**
     * Page size is fixed at 10; page is passed through unchanged.
     */
    public JsonParams buildSearchParams(String userName, String externalCenterId, SearchFilter criteria, int page) {
        JsonParams params = new JsonParams();
        params.putString("externalCenterId", externalCenterId);
        params.putString("userName", userName);
        params.putInt("buffer", 10);
        params.putInt("page", page);
        if (!CollectionUtils.isEmptyList(criteria.getTheaters())) {
            JsonArrayWrapper theaters = new JsonArrayWrapper();
            (criteria.getTheaters()).forEach(new TheaterIdConsumer(theaters));
            params.putArray("theaters", theaters);
        }
        String formattedDate = formatDefaultDate(criteria);
        params.putString("initialDate", formattedDate);
        params.putString("finishDate", formattedDate);
        // A services list that holds the all option means no service filter, so the services key
        // is left out rather than sent with every id.
        if (!CollectionUtils.isEmptyList(criteria.getServices()) && !criteria.getServices().contains(SelectOption.allOption())) {
            JsonArrayWrapper services = new JsonArrayWrapper();
            ArrayList<SelectOption> serviceList = new ArrayList<>(criteria.getServices());
            serviceList.remove(SelectOption.allOption());
            serviceList.forEach(new ServiceIdConsumer(services));
            params.putArray("services", services);
        }
        return params;
    }

    /**
     * Unlike the JSON form, values here are joined name strings rather than id arrays, AsaValues
     * is included, and there is no paging.
     */
    public HashMap toQueryMap(SearchFilter criteria) {
        HashMap paramsMap = new HashMap();
        if (!CollectionUtils.isEmptyList(criteria.getTheaters())) {
            paramsMap.put("theaters", StringUtils.joinNames(criteria.getTheaters()));
        }
        if (!CollectionUtils.isEmptyList(criteria.getAsaValues())) {
            paramsMap.put("AsaValues", StringUtils.joinNames(criteria.getAsaValues()));
        }
        if (!CollectionUtils.isEmptyList(criteria.getServices()) && !criteria.getServices().contains(SelectOption.allOption())) {
            ArrayList<SelectOption> serviceList = new ArrayList<>(criteria.getServices());
            serviceList.remove(SelectOption.allOption());
            paramsMap.put("services", StringUtils.joinNames(serviceList));
        }
        String formattedDate = formatDefaultDate(criteria);
        paramsMap.put("initialDate", formattedDate);
        paramsMap.put("finishDate", formattedDate);
        return paramsMap;
    }
}
