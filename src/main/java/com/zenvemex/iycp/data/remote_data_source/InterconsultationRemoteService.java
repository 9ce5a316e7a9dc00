/*
 * Wraps the API client for interconsultation requests: a paged list, a single detail, and adding
 * or closing a note. Paths are built from the center's description rather than its id. The note
 * body comes from PetitionCloseRequestMapper.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;

import app.repository.ParamBuilder;

import app.util2.CollectionUtils;
import app.util2.StringUtils;

import java.util.HashMap;
import java.util.List;

public class InterconsultationRemoteService {
    private final ApiDataSource client;

    public InterconsultationRemoteService(ApiDataSource client) {
        this.client = client;
    }

    public ResultPage fetchInterconsultationList(FormField center, String localId, int page, List serviceIds) {
        HashMap params = new HashMap();
        // The parameter map always lists the page size 15 and the joined service ids, even when
        // the list is empty. The query map below gets serviceId only when there are ids.
        HashMap uiParams = new ParamBuilder().buildMap(
            "centerId", center.getDescription(), "username", localId,
            "page", page, "buffer", 15, "serviceId", StringUtils.joinNames(serviceIds));
        if (!CollectionUtils.isEmptyList(serviceIds)) {
            params.put("serviceId", StringUtils.joinNames(serviceIds));
        }
        // Example: center description C, user u1 and page 2 give C/u1/15/2, where 15 matches the
        // buffer above.
        String id = center.getDescription() + "/" + localId + "/15/" + page;
        return client.getResourceWithParams(center, "orders/interconsultationList/", id, params, uiParams);
    }

    public ResultPage fetchInterconsultationDetail(FormField center, String requestId) {
        HashMap uiParams = new ParamBuilder().buildMap("petitionId", requestId);
        return client.getResourceByQuery(center, "orders/InterconsultationDetail/", requestId, uiParams);
    }

    public void addNote(String requestId, FormField center, CareRecord note, LoginInfo session) {
        JsonParams params = new PetitionCloseRequestMapper().buildCloseRequest(requestId, session);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        // A note with partial results sends a delete to the note endpoint, and any other status
        // posts to the add endpoint; a null status throws on equals.
        if (note.getProcedureStatus().equals(CareRecord.ProcedureStatus.WITH_PARTIAL_RESULTS)) {
            client.deleteJson(center, "orders/NoteInterconsultation/", requestId, params, uiParams);
        } else {
            client.postJson(center, "orders/AddNoteInterconsultation/", requestId, params, uiParams);
        }
    }
}
