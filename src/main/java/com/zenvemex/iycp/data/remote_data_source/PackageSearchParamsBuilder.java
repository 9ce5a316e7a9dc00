package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;
import app.model3.Worker;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;

/**
 * Builds paging and filter params for a package search from a SearchFilter. It adds buffer and
 * page, a valorated flag with an optional date window, and a myPackages flag that the filter
 * decides from the doctor and current service. It also adds lists of service and doctor ids.
 */
public class PackageSearchParamsBuilder {
    public JsonParams buildPackageSearchParams(Worker doctor, String currentService, SearchFilter searchFilter,
                                               int buffer, int page) {
        JsonParams params = new JsonParams();
        params.putInt("buffer", buffer);
        params.putInt("page", page);
        params.putBoolean("valorated", searchFilter.isValorated());
        if (searchFilter.isValorated()) {
            // Valorated packages are searched within the last 72 hours
            Calendar now = Calendar.getInstance();
            params.putString("endDate",
                    CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, now.getTime()));
            // endDate is formatted before the same calendar is moved back, so one instance yields
            // both bounds. For example, a search at 10:00 gives an initialDate of 10:00 three days
            // earlier.
            now.add(Calendar.HOUR_OF_DAY, -72);
            String timeFormatted2 = CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE, now.getTime());
            params.putString("initialDate", timeFormatted2);
        }
        params.putBoolean("myPackages", searchFilter.isRestrictedApplicable(doctor, currentService));
        // serviceIds is left out entirely when no services are selected. doctorIds below is always
        // sent, and is an empty array when no doctors are selected.
        if (!CollectionUtils.isEmptyList(searchFilter.getServices())) {
            JsonArrayWrapper servicesArray = new JsonArrayWrapper();
            for (SelectOption option : searchFilter.getServices())
                servicesArray.addString(option.getId());
            params.putArray("serviceIds", servicesArray);
        }
        JsonArrayWrapper doctors = new JsonArrayWrapper();
        if (!CollectionUtils.isEmptyList(searchFilter.getDoctors())) {
            for (SelectOption doctor1 : (List<SelectOption>) searchFilter.getDoctors())
                doctors.addString(doctor1.getId());
        }
        params.putArray("doctorIds", doctors);
        return params;
    }
}
