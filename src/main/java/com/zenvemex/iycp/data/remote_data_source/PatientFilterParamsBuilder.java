/*
 * Builds the JSON body for a filtered patient search from a SearchFilter and the requesting
 * worker. Fixed keys come first: center, user, work station, buffer 10, page and myPatients. The
 * filter's option lists are then turned into arrays of ids, with empty lists left out except for
 * units. An emergency-room group id changes the services key, drops the "all" option and adds
 * nonEvaluatedOnly.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Department;
import app.model3.Worker;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.SortOrder;
import app.util2.CollectionUtils;

import java.util.List;

public class PatientFilterParamsBuilder {

    /**
     * When CollectionUtils reports the list empty, the key is left out instead of being sent as an
     * empty array.
     */
    private void putList(JsonParams jsonParams, String keyName, List options) {

        if (!CollectionUtils.isEmptyList(options)) {
            jsonParams.put(keyName, this.toIdList(options));
        }
    }

    private void putFilteredList(JsonParams jsonParams, String fieldName, List options,
                                 boolean excludedId) {

        if (!CollectionUtils.isEmptyList(options)) {
            jsonParams.put(fieldName, this.toFilteredIdList(options, excludedId));
        }
    }

    private JsonArrayWrapper toIdList(List options) {

        return this.toFilteredIdList(options, false);
    }

    /**
     * With excludedId set, options equal to SelectOption.allOption() are skipped, so ["all","s1"]
     * becomes ["s1"].
     */
    private JsonArrayWrapper toFilteredIdList(List options, boolean excludedId) {

        JsonArrayWrapper idArray = new JsonArrayWrapper();

        for (Object obj : options) {

            SelectOption option = (SelectOption) obj;
            if (excludedId && option.equals(SelectOption.allOption())) {
                continue;
            }
            idArray.addString(((SelectOption) obj).getId());
        }

        return idArray;
    }

    public JsonParams buildSearchParams(String centerId, String groupId, int page,
                                        SearchFilter searchFilter, Worker doctor) {

        JsonParams jsonParams = new JsonParams();

        jsonParams.put("centerId", centerId);
        jsonParams.put("userName", doctor.getUnit());
        jsonParams.put("workStation", groupId);
        jsonParams.put("buffer", 10);
        jsonParams.put("page", page);
        jsonParams.put("myPatients", searchFilter.isRestrictedApplicable(doctor, groupId));

        this.putList(jsonParams, "sections", searchFilter.getSections());
        this.putFilteredList(jsonParams, Department.isEmergencyRoom(groupId) ?
                "responsibleServiceToHospitalization" : "services", searchFilter.getServices(),
                Department.isEmergencyRoom(groupId));
        if (Department.isEmergencyRoom(groupId)) {
            jsonParams.put("nonEvaluatedOnly", searchFilter.isSorted());
        }
        // DISCHARGE_TIME_ASCENDING sends only orderByPreDischarge, and NONE sends neither key. A
        // null sort order fails the first test and differs from NONE, so it sends OrderByDecending
        // as false.
        if (searchFilter.getSortOrder() != null && searchFilter.getSortOrder() == SortOrder
                .DISCHARGE_TIME_ASCENDING) {
            jsonParams.put("orderByPreDischarge", true);
        }
        else if (searchFilter.getSortOrder() != SortOrder.NONE) {
            jsonParams.put("OrderByDecending", searchFilter.getSortOrder() == SortOrder
                    .HOSPITALIZATION_TIME_ASCENDING);
        }
        this.putList(jsonParams, "circuits", searchFilter.getCircuits());
        this.putList(jsonParams, "doctors", searchFilter.getDoctors());
        // units goes through toIdList directly, so this key is sent even when the list is empty.
        jsonParams.put("units", this.toIdList(searchFilter.getUnitList()));
        jsonParams.put("myResources", searchFilter.isStartDateApplicable(doctor, groupId));

        return jsonParams;
    }
}
