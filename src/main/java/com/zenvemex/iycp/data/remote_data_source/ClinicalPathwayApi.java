/*
 * Sends clinical pathway actions for one episode to the remote API through the shared
 * ApiDataSource. The actions are starting a pathway, fetching the list of rejection reasons and
 * rejecting a pathway. For start and reject, fields of a ReportBlock are copied into a JsonParams
 * body. The same body is also wrapped under a "params" key by ParamBuilder, and postJson receives
 * both forms.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectOption;
import app.repository.ParamBuilder;
import app.util2.StringUtils;

import java.util.HashMap;

public class ClinicalPathwayApi {


    /**
     * Every request of this class goes through this single data source.
     */
    private final ApiDataSource api;

    public ClinicalPathwayApi(ApiDataSource api) {

        this.api = api;
    }

    /**
     * Inicia la vía clínica del episodio (clinicalPathway/start).
     * */
    public void startClinicalPathway(FormField requestData, String episodeId, ReportBlock clinicalPathway) {

        JsonParams authorization = new JsonParams();
        authorization.put("episodeId", episodeId);

        // The ReportBlock carries pathway data in generic slots, the same ones
        // ClinicalPathwayMapper.mapPathway fills: code holds the take form id, label the template
        // id and note the template code.
        authorization.put("takeformId", clinicalPathway.getCode());
        authorization.put("clinicalPathwayTemplateId", clinicalPathway.getLabel());
        authorization.put("clinicalpathwayTemplateCode", clinicalPathway.getNote());

        // The title slot holds the action, while subtitle, header and footer hold the optional
        // additional data and the two dates.
        authorization.put("action", clinicalPathway.getTitle());

        authorization.put("additionalData", clinicalPathway.getSubtitle());

        authorization.put("clinicalPathwayDate", clinicalPathway.getHeader());

        authorization.put("clinicalpathwayCalculatedDate", clinicalPathway.getFooter());

        // The body is passed twice to postJson: once as JSON, and once wrapped under "params" as a
        // string map.
        HashMap<String, String> mapRequest = new ParamBuilder().buildMap("params", authorization);

        this.api.postJson(requestData, "clinicalPathway/start", "", authorization, mapRequest);
    }

    /**
     * Obtiene los motivos de rechazo (clinicalPathway/rejectionreasons).
     */
    public ResultPage getRejectionReasons(FormField requestData) {

        // The request has no parameters, only an empty map and an empty third argument.
        return this.api.getResource(requestData, "clinicalPathway/rejectionreasons", "", new HashMap<>());
    }

    /**
     * Rechaza la vía clínica del episodio (clinicalPathway/rejection).
     * */
    public void rejectClinicalPathway(FormField data, String episodeId, ReportBlock clinicalPathway, SelectOption reason, String reasonOthers) {

        JsonParams authorization = new JsonParams();
        authorization.put("episodeId", episodeId);
        authorization.put("takeformId", clinicalPathway.getCode());
        authorization.put("clinicalPathwayTemplateId", clinicalPathway.getLabel());
        authorization.put("action", clinicalPathway.getTitle());

        // The reason id and label are sent only when a reason was picked. The free text is added
        // on its own check, so a request may carry both, either or neither.
        if (reason != null) {

            authorization.put("rejectionReasonId", reason.getId());
            authorization.put("rejectionReason", reason.getLabel());
        }

        // Only a non-empty free text is sent. Rejection, unlike start, sends no template code,
        // additional data or dates.
        if (!StringUtils.isEmpty(reasonOthers))
            authorization.put("rejectionReasonOthers", reasonOthers);

        HashMap<String, String> mapRequest = new ParamBuilder().buildMap("params", authorization);

        this.api.postJson(data, "clinicalPathway/rejection", "", authorization, mapRequest);
    }


}
