/*
 * Maps a work-station JSON object into a Department tagged with the center it belongs to. The
 * constructor fixes that center id for every entry this mapper produces.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Department;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class WorkStationMapper extends ResponseMapper {
    private final String centerId;

    public WorkStationMapper(String centerId) {
        this.centerId = centerId;
    }

    @Override
    protected Department mapResponse(JsonParams json) throws DataSourceException {
        Department department = new Department();
        // The work-station description serves as both id and category; the area id becomes the
        // short name and the default service id the description.
        department.setId(json.getString("descripcionWorkStation"));
        department.setCategory(json.getString("descripcionWorkStation"));
        department.setShortName(json.getString("areaId"));
        // The defaultWorkStation flag is stored as the department's visibility.
        department.setVisible(json.optBoolean("defaultWorkStation"));
        department.setDescription(json.getString("defaultServiceId"));
        // An id containing "00000" means no emergency section is set
        if (json.has("defaultEmergencySectionId") && !json.getString("defaultEmergencySectionId").contains("00000")) {
            // The has check runs first, so getString is never called for an absent emergency
            // section key.
            department.setExtra(json.getString("defaultEmergencySectionId"));
        }
        department.setAlias(centerId);
        return department;
    }
}
