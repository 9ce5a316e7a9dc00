/*
 * Sends and reads nursing tasks through ApiDataSource, using a NursingTaskParamsMapper to build
 * the confirmation body.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ScheduleEntry;

import app.repository.ParamBuilder;

public class NursingTaskApi {
    private final ApiDataSource client;
    private final NursingTaskParamsMapper mapper = new NursingTaskParamsMapper();

    public NursingTaskApi(ApiDataSource client) {
        this.client = client;
    }

    /**
     * The confirmation body is sent as the request body and also under the params key of the
     * parameter map.
     */
    public ResultPage postNursingTask(FormField center, ScheduleEntry task) {
        var body = this.mapper.buildConfirmParams(center.getId(), task);
        var params = new ParamBuilder()
                .buildMap("params", body);
        return this.client.patchJson(center, "nursingtask/", "", body, params);
    }

    /**
     * The center id and appointment id, joined by a slash, form the resource suffix; they are also
     * sent as centerId and petitionId.
     */
    public ResultPage getNursingTask(FormField center, String appointmentId) {
        var url = center.getId() + "/" + appointmentId;
        var params = new ParamBuilder().buildMap("centerId", center.getId(), "petitionId", appointmentId);
        return client.getResourceByQuery(center, "nursingtask/", url, params);
    }
}
