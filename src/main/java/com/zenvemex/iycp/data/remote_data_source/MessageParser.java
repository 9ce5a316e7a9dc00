package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Document2;
import app.util2.CollectionUtils;
import app.util2.StringUtils;


import java.util.ArrayList;
import java.util.List;

public class MessageParser {

    /**
     * Sets the reply's parent only when its referenced id equals the message code.
     */
    public static void addReplyTo(Document2 reply, Document2 msg) {
        attachReply(reply, msg);
    }

    /**
     * Hands every message parsed so far, in list order, to a ProcessStateConsumer built for this
     * reply.
     */
    private void attachRepliesTo(List<Document2> docs, Document2 reply) {
        docs.stream().forEach(new ProcessStateConsumer(reply));
    }

    private Document2.DocumentType parseSender(JsonParams json) throws DataSourceException {
        Document2.DocumentType sender = new Document2.DocumentType();
        sender.setLabel(json.getString("id"));
        sender.setCategory(json.optString("name"));
        sender.setFormat(json.optString("lastName1"));
        sender.setExtension(json.optString("lastName2"));
        return sender;
    }

    // Links a reply to the message whose id it references.
    private static void attachReply(Document2 reply, Document2 msg) {
        // msg.getCode() must be non-null.
        if (msg.getCode().equals(reply.getNotes())) {
            reply.setParent(msg);
        }
    }

    public List<Document2> parseMessages(JsonArrayWrapper array) throws DataSourceException {
        List<Document2> docs = new ArrayList<>();
        // Messages with neither text nor files are dropped. A reply is offered only the messages
        // already kept, which come earlier in the array.
        for (int i = 0; i < array.size(); i++) {
            Document2 doc = parseMessage(array.getObject(i));
            if (doc != null && (!StringUtils.isEmpty(doc.getName()) || !CollectionUtils.isEmptyList(doc.getPages()))) {
                if (!StringUtils.isEmpty(doc.getNotes())) {
                    attachRepliesTo(docs, doc);
                }
                docs.add(doc);
            }
        }
        return docs;
    }

    protected Document2 parseMessage(JsonParams json) throws DataSourceException {
        if (json.isEmpty()) {
            return null;
        }
        Document2 doc = new Document2();
        doc.setCode(json.getString("id"));
        doc.setDate(new DateParamReader().getCalendar(json, "date"));
        doc.setName(json.getString("message"));
        doc.setUrl(json.getString("type"));
        doc.setMandatory(json.getBoolean("read"));
        if (json.has("postUser")) {
            doc.setType(parseSender(json.getObject("postUser")));
        }
        if (json.has("files")) {
            JsonArrayWrapper pageJsonArray = json.getArray("files");
            List<Document2.Upload> pages = new ArrayList<>();
            for (int j = 0; j < pageJsonArray.size(); j++) {
                JsonParams pageJson = pageJsonArray.getObject(j);
                // "id" and "name" are required for each file. "uri" defaults to an empty string.
                pages.add(new Document2.Upload(pageJson.getString("id"), pageJson.getString("name"), pageJson.getStringOrDefault("uri", ""), pageJson.optString("category"), pageJson.optString("token"), pageJson.optString("storage"), pageJson.optString("status")));
            }
            doc.setPages(pages);
        }
        // Stays null when no message is referenced, and parseMessages then does not treat the
        // message as a reply.
        doc.setNotes(json.optStringOrNull("referencedMessageId"));
        return doc;
    }
}
