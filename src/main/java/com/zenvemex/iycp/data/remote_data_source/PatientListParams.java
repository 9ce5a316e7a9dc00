/*
 * Builds the JSON request for one page of the patient list: center, buffer and page, a myPatients
 * flag, needAmbulance fixed to false, the filter date set to midnight, and optional arrays of
 * therapists and treatment types. The static helpers add an option's id to a JSON array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.Worker;
import app.model3.SearchFilter;
import app.model3.SelectOption;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;
import java.util.Date;

public class PatientListParams {
    
    /**
     * appendId and appendCode both add the option's id, so addRelatedCode and addRelatedId add the
     * same value.
     */
    private static void appendId(JsonArrayWrapper array, SelectOption option){

        array.addString(option.getId());

    }

    private static void appendCode(JsonArrayWrapper array, SelectOption option){

        array.addString(option.getId());

    }

    public static void addRelatedCode(JsonArrayWrapper array, SelectOption option){

        appendCode(array, option);

    }

    public static void addRelatedId(JsonArrayWrapper array, SelectOption option){

        appendId(array, option);

    }

    /**
     * The therapists key is sent only when the filter has at least one therapist;
     * PrestationCollector fills the array.
     */
    private void addTherapists(SearchFilter filter, JsonParams params){

        if(!CollectionUtils.isEmptyList(filter.getTherapists())){

            JsonArrayWrapper pres = new JsonArrayWrapper();

            filter.getTherapists().forEach(new PrestationCollector(pres));

            params.putArray("therapists", pres);

        }

    }

    private void addTreatmentTypes(SearchFilter filter, JsonParams params){

        if(!CollectionUtils.isEmptyList(filter.getTreatmentTypes())){

            JsonArrayWrapper types = new JsonArrayWrapper();

            filter.getTreatmentTypes().forEach(new ItemCollector(types));

            params.putArray("treatmentTypes", types);

        }

    }

    public JsonParams buildParams(Worker therapist, FormField center, SearchFilter filter, int buffer, int page){

        JsonParams params = new JsonParams();

        params.putString("centerId", center.getId());
        params.putInt("buffer", buffer);
        params.putInt("page", page);
        // myPatients comes from the filter's restriction check for this therapist against the
        // "Pase de Rehabilitacion" label.
        params.putBoolean("myPatients", filter.isRestrictedApplicable(therapist, "Pase de Rehabilitacion"));
        params.putBoolean("needAmbulance", false);

        Date datef = null;

        // With no date in the filter, the current date is used.
        if(filter.getDate() != null){

            datef = filter.getDate().getTime();

        }else{

            datef = CalendarUtils.nowDate();

        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(datef);
        // Hour, minute and second are zeroed in the default time zone, so the request always asks
        // for the start of the day. For example, 14:35:20 becomes 00:00:00 on the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        params.putString("date", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, calendar.getTime()));

        // Both optional arrays are added after the fixed keys, and each is left out when its list
        // is empty.
        addTherapists(filter, params);
        addTreatmentTypes(filter, params);

        return params;

    }

}
