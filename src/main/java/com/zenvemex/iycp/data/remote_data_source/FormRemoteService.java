/*
 * Sends a center's form operations through one shared ApiDataSource: reading templates,
 * checklists, settings and files, creating forms, calculating formulas, and submitting filled
 * forms with attachments. Read calls put identifiers in a "/"-joined path suffix plus a map that
 * repeats them under named keys. Write calls build a JsonParams body with a builder and also pass
 * it in the map under "params". The LocalStore is read only by getTemplatesForm, through
 * getUsername.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.LocalStore;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Department;
import app.model3.Booking;
import app.model3.Patient;
import app.model3.FormulaRequest;
import app.repository.ParamBuilder;
import app.session2.Session;
import app.util2.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormRemoteService {
    private final ApiDataSource client;
    private final LocalStore session;

    public FormRemoteService(ApiDataSource client, LocalStore session) {
        this.client = client;
        this.session = session;
    }

    /**
     * The value used as the username is the session token. The method is declared to throw
     * DataSourceException, which getTemplatesForm passes on.
     */
    private String getUsername() throws DataSourceException {
        return this.session.getToken();
    }

    public ResultPage calculateFormula(FormField center, FormulaRequest formula) {
        JsonParams params = new IndicatorRequestMapper().toJson(formula);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return this.client.requestJson(center, "form/calculateFormula", "", params, paramsMap);
    }

    /**
     * Builds a multipart request: the JSON body as a part named "formData", plus one file part for
     * each entry of files, named by its map key. A null files map sends only the JSON part, and
     * the body is also placed in the map under "params".
     */
    public ResultPage takeForm(FormField center, Encounter appointment, Patient patient, List indicators, String id, String formCode, Map files, boolean isReceta) {
        JsonParams params = new IndicatorRequestBuilder().buildRequest(appointment, patient, formCode, indicators, id, isReceta);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        List fileParts = new ArrayList();
        if (files != null) {
            Iterator it = files.keySet().iterator();
            while (it.hasNext()) {
                // Keys must be Strings and values must be Files, or the casts throw
                // ClassCastException.
                String fileKey = (String) it.next();
                fileParts.add(new MultipartUtils().toFilePart(fileKey, (File) files.get(fileKey)));
            }
        }
        MultipartUtils multipartUtils = new MultipartUtils();
        return this.client.sendListRequest(center, "form/takeForm/", multipartUtils.toJsonPart("formData", params), fileParts, paramsMap);
    }

    public ResultPage getAssociatedProcess(FormField center, String patientId, String episodeId) {
        String resourceId = patientId + "/" + episodeId;
        HashMap paramsMap = new ParamBuilder().buildMap("patientId", patientId, "episodeId", episodeId);
        return this.client.getResource(center, "form/associatedProcess/", resourceId, paramsMap);
    }

    public ResultPage getFileForm(FormField center, Patient patient, ActionResponse response) {
        // Patient id, email and page fill formId, episodeId and templateCode, and the response
        // text and message fill indicatorCode and fileName. The path suffix joins the same five
        // values in that order.
        HashMap paramsMap = new ParamBuilder().buildMap("formId", patient.getId(), "episodeId", patient.getEmail(), "templateCode", patient.getPage(), "indicatorCode", response.getResponseText(), "fileName", response.getMessage());
        String resourceId = patient.getId() + "/" + patient.getEmail() + "/" + patient.getPage() + "/" + response.getResponseText() + "/" + response.getMessage();
        return this.client.getResourceByQuery(center, "form/file/", resourceId, paramsMap);
    }

    public ResultPage getChecklistIndicatorExcluded(FormField center) {
        return this.client.getResource(center, "form/checklistIndicatorExcluded", "", new HashMap());
    }

    public ResultPage getTemplateEnabled(FormField center, String option) {
        // The option string is both the path suffix and the "params" entry, sent as a plain string
        // rather than a JsonParams body.
        HashMap paramsMap = new ParamBuilder().buildMap("params", option);
        return this.client.getResourceByQuery(center, "form/templateEnabled/", option, paramsMap);
    }

    public ResultPage getAllowedUserActions(FormField center) {
        // Passes a null map rather than an empty HashMap.
        return this.client.getResourceByQuery(center, "user/actions/allowed", "", (Map) null);
    }

    public ResultPage getSnpFormTemplate(FormField center, String portion) {
        HashMap paramsMap = new ParamBuilder().buildMap("packageId", portion);
        return this.client.getResource(center, "orders/snp/packages/formTemplateSnp/", portion, paramsMap);
    }

    public ResultPage getAllowedExtensions(FormField center) {
        return this.client.getResource(center, "form/allowedExtensions", "", new HashMap());
    }

    public ResultPage getScribeSettings(FormField center) {
        return this.client.getResourceByQuery(center, "form/scribeSettings", "", new HashMap());
    }

    /**
     * The suffix is req/nhc/encounter, built from the template code and the booking's display key
     * and key2, and key2 is sent as "centerId". An episode id is appended only when appointment is
     * non-null and resolveEpisodeId returns a non-empty value, so "T1/123/E9" becomes
     * "T1/123/E9/55". A non-empty scribe session id goes into both the PUT body and the map;
     * otherwise the body is an empty map.
     */
    public ResultPage newForm(FormField center, String req, Booking episode, Encounter appointment, String context, String scribeSessionId, boolean what) {
        String nhc = episode.getDisplayKey();
        String encounter = episode.getKey2();

        String resourceId = req + "/" + nhc + "/" + encounter;
        HashMap paramsMap = new ParamBuilder().buildMap("codeTemplate", req, "nhc", nhc, "centerId", encounter);

        String episodeId = appointment == null ? null : appointment.resolveEpisodeId(req, context, what);
        if (!StringUtils.isEmpty(episodeId)) {
            resourceId += "/" + episodeId;
            paramsMap.put("episodeId", episodeId);
        }
        HashMap params = new HashMap();
        if (!StringUtils.isEmpty(scribeSessionId)) {
            params.put("idScribeSession", scribeSessionId);
            paramsMap.put("idScribeSession", scribeSessionId);
        }
        return this.client.putResource(center, "form/newForm/", resourceId, params, paramsMap);
    }

    public ResultPage getDetailVideo(FormField center, String token) {
        HashMap paramsMap = new ParamBuilder().buildMap("takeFormId", token);
        return this.client.getResource(center, "form/detailVideo/", token, paramsMap);
    }

    /**
     * Issues a delete with the fixed operation "new" as the last path segment and in the map, for
     * example "F2/55/new". No result is returned.
     */
    public void allowTakeForm(FormField center, String formCode, String episodeId) throws DataSourceException {
        String resourceId = formCode + "/" + episodeId + "/" + "new";
        HashMap paramsMap = new ParamBuilder().buildMap("formCode", formCode, "episodeId", episodeId, "formOperation", "new");
        this.client.deleteResourceWithQuery(center, "form/allowTakeForm/", resourceId, paramsMap);
    }

    public ResultPage contextualSearch(FormField center, String detailId, String formCode, String episodeId, String searchText) {
        // Passes the JSON body with a null map instead of wrapping it under "params".
        return this.client.requestJson(center, "form/contextualSearch", "", new ContextualSearchParamsBuilder().buildSearchParams(detailId, formCode, episodeId, searchText), null);
    }

    public ResultPage getPredefinedTemplates(FormField center, String formId) {
        HashMap paramsMap = new ParamBuilder().buildMap("codeTemplate", formId);
        return this.client.getResource(center, "form/predefinedTemplates/", formId, paramsMap);
    }

    public ResultPage getPatientDetailForm(FormField center, Session patient) {
        // ReportRequest derives both the path suffix and the query map from the session.
        ReportRequest builder = new ReportRequest(patient);
        return this.client.getResourceByQuery(center, "aggregations/order/patientdetailform/", builder.getPath(), builder.getParams());
    }

    public ResultPage getDetailForm(FormField center, String formId) {
        HashMap paramsMap = new ParamBuilder().buildMap("reportId", formId);
        return this.client.getResourceByQuery(center, "form/detailForm/", formId, paramsMap);
    }

    /**
     * myScope is true when templateCode is empty, but templateCode joins the body whenever it is
     * non-null, so "" gives myScope=true and still sends templateCode="". With user "u5", myScope
     * false and episode "55", the suffix is "u5/false/55". A surgery appointment name adds
     * WorkStation=Quirofanos. appointment must be non-null.
     */
    public ResultPage getTemplatesForm(FormField center, Encounter appointment, String templateCode) throws DataSourceException {
        boolean myScope = StringUtils.isEmpty(templateCode);
        String username = getUsername();
        String resourceId = username + "/" + myScope + "/" + appointment.getEpisodeId();
        HashMap paramsMap = new ParamBuilder().buildMap("username", username, "myScope", myScope, "episodeId", appointment.getEpisodeId());
        HashMap params = new HashMap();
        if (templateCode != null) {
            params.put("templateCode", templateCode);
        }
        if (Department.isSurgery(appointment.getName())) {
            params.put("WorkStation", "Quirofanos");
        }
        return this.client.getResourceWithParams(center, "form/templatesForm/", resourceId, params, paramsMap);
    }

    public ResultPage getPredefinedTemplatesByFormTemplate(FormField center, String codeTemplate) {
        HashMap paramsMap = new ParamBuilder().buildMap("codeTemplate", codeTemplate);
        return this.client.getResource(center, "form/predefinedTemplatesByFormTemplate/", codeTemplate, paramsMap);
    }

    public ResultPage getStateChecklist(FormField center, String id) {
        // The id is sent as "nhc" next to the center description, giving a suffix such as
        // "C1/123".
        String resourceId = center.getDescription() + "/" + id;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "nhc", id);
        return this.client.getResource(center, "form/stateChecklist/", resourceId, paramsMap);
    }

    /**
     * Unlike takeForm, this patch carries no formCode and no file parts. The body comes from
     * buildParamsWithFlag and is also sent under "params".
     */
    public ResultPage takeFormPreviousValidation(FormField center, Encounter appointment, Patient patient, List indicators, String id, boolean isReceta) {
        JsonParams params = new IndicatorRequestBuilder().buildParamsWithFlag(appointment, patient, indicators, id, isReceta);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return this.client.patchJson(center, "form/takeFormPreviousValidation", "", params, paramsMap);
    }
}
