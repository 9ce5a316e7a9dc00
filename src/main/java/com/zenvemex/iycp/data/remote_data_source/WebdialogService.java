package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.AccessFlags;
import app.model3.Case;
import app.model3.FormField;
import app.model3.Worker;
import app.model3.Item;
import app.model3.TimeSpan;
import app.repository.ParamBuilder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Webdialog-service.
 */
public class WebdialogService {

    private final ApiDataSource client;

    public WebdialogService(ApiDataSource client) {
        this.client = client;
    }

    /**
     * Sends the state of the webdialog.
     */
    public void postWebdialogState(FormField center, String userId, String caseId, String episodeId, Case.CaseStatus state) {
        // The params are sent as the body and also, wrapped under "params", in the map passed
        // alongside. The other calls below follow the same pattern.
        JsonParams params = new WebdialogStateParamsBuilder().buildProcessParams(center.getId(), userId, caseId, episodeId, state);
        HashMap map = new ParamBuilder().buildMap("params", params);

        this.client.deleteJson(center, "webdialog/states", "", params, map);
    }

    /** Fetches autotexts. */
    public ResultPage fetchAutotexts(FormField center, final List specialties, String value, int page) {
        // buffer is fixed at 40 and value is always sent empty. Each specialty is cast to Item,
        // and its id goes into sections.
        JsonParams params = new JsonParams();
        params.put("centerId", center.getId());
        params.put("key", value);
        params.put("value", "");
        params.putInt("buffer", 40);
        params.putInt("page", page);
        final JsonArrayWrapper arrayBuilder = new JsonArrayWrapper();
        specialties.forEach(new Consumer() {
            @Override public void accept(Object item) {
                Item specialty = (Item)item;
                arrayBuilder.addString(specialty.getId());
            }
        });
        params.putArray("sections", arrayBuilder);
        HashMap map = new ParamBuilder().buildMap("params", params);

        return this.client.patchJson(center, "autotexts/texts", "", params, map);
    }

    /**
     * Opens an inputs-stream based on the url.
     */
    public InputStream openStream(String url) {
        final String hosturl = url.substring(0, url.lastIndexOf("/")+1);
        final String serverPath = url.substring(url.lastIndexOf("/")+1);
        ResponseBody responseBody = this.client.downloadFile(hosturl, serverPath);

        InputStream in;
        try (ResponseBody bodyResponse = responseBody) {
            in = bodyResponse.byteStream();
        }
        return in;
    }

    /**
     * Fetches the webdialog, given the userId/processId.
     */
    public ResultPage fetchWebdialog(FormField center, String userId, String processId, TimeSpan timeSpan) {
        // The path is userId/processId. The same values are also sent in the map as creatorUserId
        // and processId.
        String path = userId + "/" + processId;
        HashMap map = new ParamBuilder().buildMap("creatorUserId", userId, "processId", processId);

        return this.client.getResourceWithTimeout(center, "webdialog/", path, map, timeSpan);
    }

    public ResultPage fetchConversation(FormField center, Worker user, String placeholder) {
        // Uses a fixed filter: readable and deletable, but not writable or sharable. placeholder
        // is the reason, the query is empty and the page is -1.
        AccessFlags filter = new AccessFlags();
        filter.setReason(placeholder);
        filter.setWritable(false);
        filter.setDeletable(true);
        filter.setSharable(false);
        filter.setReadable(true);
        JsonParams params = new MessageParamsBuilder().buildListParams(center.getId(), user, filter, "", -1);
        HashMap map = new ParamBuilder().buildMap("params", params);
        return this.client.requestJson(center, "webdialog/conversationbyuser", "", params, map);
    }

    public ResultPage fetchConversationByUser(FormField center, Worker user, AccessFlags filter, String query, int page) {
        JsonParams params = new MessageParamsBuilder().buildListParams(center.getId(),
                user,
                filter,
                query,
                page);
        HashMap map = new ParamBuilder().buildMap("params", params);
        return this.client.requestJson(center, "webdialog/conversationbyuser", "", params, map);
    }

    public ResultPage fetchPrivacyDefault(FormField center) {
        return this.client.getResourceByQuery(center, "webdialog/privacy/default", "", null);
    }

    public ResultPage fetchEpisodeProcess(FormField center, String episodeId) {
        // The path is episodeId/centerId, and no timeout is passed.
        String path = episodeId + "/" + center.getId();
        HashMap map = new ParamBuilder().buildMap("centerId", center.getId(),
                "patientId",
                episodeId);
        return this.client.getResourceWithTimeout(center,
                "episodes/process/",
                path,
                map,
                (TimeSpan) null);
    }

    public void makeEpisodePublic(FormField center, String processId) {
        JsonParams params = new ProcessQueryBuilder().buildProcessQuery(center.getId(), processId);
        HashMap map = new ParamBuilder().buildMap("params", params);
        this.client.deleteJson(center, "episodes/process/makepublic/", "", params, map);
    }

    public void markAsRead(String caseId, String processId, FormField center) {
        JsonParams params = new MessageParamsBuilder().buildProcessParams(caseId, processId, center.getId());
        HashMap map = new ParamBuilder().buildMap("params", params);
        this.client.deleteJson(center, "webdialog/read", "", params, map);
    }

    public void sendPrivacyReply(FormField center, String processId, String episodeId, String reason, String privacy, List specialties) {
        JsonParams params = new ProcessParamsBuilder().buildProcessParams(center,
                processId,
                episodeId,
                reason,
                privacy,
                specialties);
        HashMap map = new ParamBuilder().buildMap("params", params);
        this.client.deleteJson(center, "webdialog/privacy/", "", params, map);
    }

    public int fetchUnreadCount(Worker user, FormField center, AccessFlags filter)
            throws DataSourceException {
        JsonParams params = new MessageParamsBuilder().buildUserFilterParams(user,
                center.getId(),
                filter);
        HashMap map = new ParamBuilder().buildMap("params", params);
        ResultPage jsonResponse = this.client.patchJson(center, "webdialog/unreadmessages/count/", "", params, map);
        // A missing unreadMessages gives 0. getPayload must hold a JsonParams, or the cast throws.
        return ((JsonParams) jsonResponse.getPayload()).getIntOr("unreadMessages", 0);
    }

    public void removeMessages(FormField center, List messages) {
        JsonParams params = new MessagesParamsBuilder().buildMessagesParams(center.getId(), messages);
        HashMap map = new ParamBuilder().buildMap("params", params);
        this.client.postJson(center, "webdialog/removeMessage", "", params, map);
    }

    public void sendMessage(FormField center, String processId, String episodeId, String reason, String caseId, String comment, String note, String signature) {
        MessageParamsBuilder builder = new MessageParamsBuilder();
        // The real note goes only into the multipart json part.
        JsonParams params = builder.buildSendMessageParams(center.getId(),
                processId,
                episodeId,
                reason,
                caseId,
                comment,
                note,
                signature);
        // The logged copy hides the note
        JsonParams paramsCopy = builder.buildSendMessageParams(center.getId(),
                processId,
                episodeId,
                reason,
                caseId,
                comment,
                "<<censored due to privacy>>",
                signature);
        // Only the copy with the replaced note goes into the map.
        HashMap map = new ParamBuilder().buildMap("Message", paramsCopy.toString());
        MultipartUtils multipartUtils = new MultipartUtils();
        HashMap jsonPart = multipartUtils.toJsonPart("Message", params);
        // There are no attachments, so an empty list is passed and postList is called the same way
        // as in sendMessageWithFile.
        List fileParts = new ArrayList();
        this.client.postList(center, "webdialog/send/", jsonPart, fileParts, map);
    }

    public void sendMessageWithFile(FormField center, String processId, String episodeId, String reason, String caseId, String comment, File file, String signature) {
        MultipartUtils multiPartUtil = new MultipartUtils();
        JsonParams params = new MessageParamsBuilder().buildMessageParams(center.getId(),
                processId,
                episodeId,
                reason,
                caseId,
                comment,
                signature);
        MultipartBody.Part fileFormPart = multiPartUtil.toFilePart("wdFile", file);
        // The map records only the file name and the message json, not the file content.
        HashMap map = new ParamBuilder().buildMap("wdFile",
                file.getName(),
                "Message",
                params.toString());
        HashMap jsonFormPart = multiPartUtil.toJsonPart("Message", params);
        // The file is sent as the single part "wdFile" in an immutable list.
        List fileParts = Collections.singletonList(fileFormPart);
        this.client.postList(center, "webdialog/send/", jsonFormPart, fileParts, map);
    }



}
