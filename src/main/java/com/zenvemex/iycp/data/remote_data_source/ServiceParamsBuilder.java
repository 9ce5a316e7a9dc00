/*
 * Builds the JSON request parameters for patient and service list calls. These cover single-id
 * actions, free-text reasons and observations, and paged searches by name, by filters or by record
 * number. Every paged builder writes the page size as buffer and the page index as page.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;

import app.model3.ReportType;
import app.model3.SelectOption;

public class ServiceParamsBuilder {

    /**
     * Only option ids are sent; an empty list produces an empty array.
     */
    private JsonArrayWrapper toIdArray(List<SelectOption> options){
        JsonArrayWrapper array = new JsonArrayWrapper();
        for(SelectOption option : options){
            array.addString(option.getId());
        }
        return array;
    }

    public JsonParams idAndPatientIdParams(String id, String patientId){
        JsonParams params = new JsonParams();
        params.putString("id", id);
        params.putString("patientId", patientId);
        return params;
    }

    public JsonParams reasonParams(String id, String reason, String patientId){
        JsonParams params = new JsonParams();
        params.putString("id", id);
        params.putString("reason", reason);
        params.putString("patientId", patientId);
        return params;
    }

    public JsonParams observationsParams(String id, String observations){
        JsonParams params = new JsonParams();
        params.putString("id", id);
        params.putString("observations", observations);
        return params;
    }

    public JsonParams pagedPatientNameParams(int pageSize, int pageIndex, String name){
        JsonParams params = new JsonParams();
        params.putInt("buffer", pageSize);
        params.putInt("page", pageIndex);
        params.putString("patientName", name);
        return params;
    }

    public JsonParams pagedOrderedFilterParams(int pageSize, int pageIndex, List<SelectOption> areas, List<SelectOption> statuses, ReportType sortOption){
        JsonParams params = new JsonParams();
        params.putInt("buffer", pageSize);
        params.putInt("page", pageIndex);
        // The sort column is the option's display name; the default option sorts ascending, while
        // any other option sorts descending.
        params.putString("orderByColumn", sortOption.getDisplayName());
        params.putBoolean("orderByAscending", sortOption.isDefaultOption());
        params.putArray("areas", toIdArray(areas));
        params.putArray("states", toIdArray(statuses));
        return params;
    }

    public JsonParams pagedNhcParams(int pageSize, int pageIndex, String code){
        JsonParams params = new JsonParams();
        params.putInt("buffer", pageSize);
        params.putInt("page", pageIndex);
        // The single code is still sent as a one-element array: for example, pageSize 20,
        // pageIndex 2 and code "N1" give buffer 20, page 2 and nhc ["N1"].
        JsonArrayWrapper array = new JsonArrayWrapper();
        array.addString(code);
        params.putArray("nhc", array);
        return params;
    }
}
