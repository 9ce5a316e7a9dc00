/*
 * Builds JsonParams bodies for messaging requests: creating a process, posting or sending a
 * message, listing messages and filtering by user. The list and user-filter bodies share
 * addStateFilters, which turns an AccessFlags value and the worker's permissions into state and
 * authorization filters. buildSendMessageParams extends buildMessageParams by adding the message
 * text.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;
import android.text.TextUtils;

import app.model3.AccessFlags;
import app.model3.Case;
import app.model3.Worker;
import app.model3.Contact;

import app.util2.StringUtils;

public class MessageParamsBuilder {

    /**
     * A query made only of digits is treated as a patient number and sent as nhc; anything else is
     * sent as patientName. For example, "48213" goes to nhc and "Lopez" goes to patientName.
     */
    private void addPatientIdentifier(JsonParams params, String patientId) {
        if (TextUtils.isDigitsOnly(patientId)) {
            params.putString("nhc", patientId);
        } else {
            params.putString("patientName", patientId);
        }
    }

    /**
     * States always include OPENED, and a non-empty reason adds CLOSED and IN_STUDY. Authorized
     * service ids are collected from the worker's permissions, which must be Contact objects, and
     * that array is sent only when the flags are readable.
     */
    private void addStateFilters(JsonParams params, Worker user, AccessFlags state) {
        var list = new JsonArrayWrapper();
        list.addString(Case.CaseStatus.OPENED.getName());
        if (!StringUtils.isEmpty(state.getReason())) {
            list.addString(Case.CaseStatus.CLOSED.getName());
            list.addString(Case.CaseStatus.IN_STUDY.getName());
        }
        params.putArray("states", list);
        params.putBoolean("startedByMe", state.isSharable());
        var authorizedServicesIds = new JsonArrayWrapper();
        if (state.isReadable()) {
            for (Contact service : (List<Contact>) user.getPermissions()) {
                authorizedServicesIds.addString(service.getId());
            }
            params.putArray("authorizedServicesId", authorizedServicesIds);
        }
        params.putBoolean("authorizedToMyPerson", state.isWritable());
        params.putBoolean("withoutPrivacy", state.isDeletable());
    }

    public JsonParams buildProcessParams(String senderId, String processId, String centerId) {
        var params = new JsonParams();
        params.putString("centerId", centerId);
        params.putString("processId", processId);
        params.putString("creatorUserId", senderId);
        return params;
    }

    public JsonParams buildMessageParams(String centerId, String patientId, String processId, String creatorId,
                                         String parentMsgId, String role, String recipient) {
        var params = new JsonParams();
        params.putString("centerId", centerId);
        params.putString("patientId", patientId);
        params.putString("processId", processId);
        params.putString("creatorUserId", creatorId);
        // parentMsgId is stored under postUserId and the recipient under referenceMessageId;
        // referenceMessageId is omitted when the recipient is empty.
        params.putString("postUserId", parentMsgId);
        params.putString("rol", role);
        if (!StringUtils.isEmpty(recipient)) {
            params.putString("referenceMessageId", recipient);
        }
        return params;
    }

    public JsonParams buildListParams(String centerId, Worker user, AccessFlags accesFlags,
                                      String searchQuery, int page) {
        var params = new JsonParams();
        params.putString("centerId", centerId);
        params.putString("userName", user.getUnit());
        addStateFilters(params, user, accesFlags);
        params.putBoolean("isUnread", accesFlags.isLocked());
        // A negative page asks for one larger batch: page -1 gives buffer 100 and page 0, while
        // page 2 gives buffer 15 and page 2.
        var buffer = page >= 0 ? 15 : 100;
        params.putInt("buffer", buffer);
        params.putInt("page", page >= 0 ? page : 0);
        // The same reason that widens the states in addStateFilters is also sent here as
        // processId.
        if (!StringUtils.isEmpty(accesFlags.getReason())) {
            params.putString("processId", accesFlags.getReason());
        }
        if (!StringUtils.isEmpty(searchQuery)) {
            addPatientIdentifier(params, searchQuery);
        }
        return params;
    }

    public JsonParams buildSendMessageParams(String centerId, String patientId, String processId,
                                             String creatorId, String parentMsgId, String role,
                                             String msgBodyTxt, String recipient) {
        var builder = buildMessageParams(centerId, patientId, processId, creatorId, parentMsgId, role, recipient);
        builder.putString("message", msgBodyTxt);
        return builder;
    }

    public JsonParams buildUserFilterParams(Worker user, String centerId, AccessFlags state) {
        var builder = new JsonParams();
        builder.putString("centerId", centerId);
        builder.putString("userName", user.getUnit());
        addStateFilters(builder, user, state);
        return builder;
    }
}
