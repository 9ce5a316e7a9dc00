/*
 * Parses conversation messages from a JSON array and links replies to the messages they reference.
 * parseMessages parses each object and drops empty or contentless ones. Before adding a message
 * that references another, it passes that message, together with every message kept so far, to
 * ProcessStateConsumer. attachReply sets the parent when a message's id equals the reply's
 * referenced id.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ConversationMessage;
import app.util2.CollectionUtils;
import app.util2.StringUtils;


import java.util.ArrayList;
import java.util.List;

public class MessageParser {

    public static void addReplyTo(ConversationMessage reply, ConversationMessage msg) {
        attachReply(reply, msg);
    }

    private void attachRepliesTo(List<ConversationMessage> docs, ConversationMessage reply) {
        docs.stream().forEach(new ProcessStateConsumer(reply));
    }

    private ConversationMessage.DocumentType parseSender(JsonParams json) throws DataSourceException {
        ConversationMessage.DocumentType sender = new ConversationMessage.DocumentType();
        sender.setLabel(json.getString("id"));
        sender.setCategory(json.optString("name"));
        sender.setFormat(json.optString("lastName1"));
        sender.setExtension(json.optString("lastName2"));
        return sender;
    }

    // Links a reply to the message whose id it references.
    private static void attachReply(ConversationMessage reply, ConversationMessage msg) {
        if (msg.getCode().equals(reply.getNotes())) {
            reply.setParent(msg);
        }
    }

    public List<ConversationMessage> parseMessages(JsonArrayWrapper array) throws DataSourceException {
        List<ConversationMessage> docs = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            ConversationMessage doc = parseMessage(array.getObject(i));
            // A message is kept only when it has text or at least one file. Only earlier messages
            // are in the list handed on, so a reply listed before its target never sees that
            // target in this pass.
            if (doc != null && (!StringUtils.isEmpty(doc.getName()) || !CollectionUtils.isEmptyList(doc.getPages()))) {
                if (!StringUtils.isEmpty(doc.getNotes())) {
                    attachRepliesTo(docs, doc);
                }
                docs.add(doc);
            }
        }
        return docs;
    }

    protected ConversationMessage parseMessage(JsonParams json) throws DataSourceException {
        // An empty object yields null, which parseMessages skips.
        if (json.isEmpty()) {
            return null;
        }
        ConversationMessage doc = new ConversationMessage();
        doc.setCode(json.getString("id"));
        // The date is read through DateParamReader as a Calendar.
        doc.setDate(new DateParamReader().getCalendar(json, "date"));
        doc.setName(json.getString("message"));
        doc.setUrl(json.getString("type"));
        doc.setMandatory(json.getBoolean("read"));
        if (json.has("postUser")) {
            doc.setType(parseSender(json.getObject("postUser")));
        }
        if (json.has("files")) {
            JsonArrayWrapper pageJsonArray = json.getArray("files");
            List<ConversationMessage.Upload> pages = new ArrayList<>();
            for (int j = 0; j < pageJsonArray.size(); j++) {
                JsonParams pageJson = pageJsonArray.getObject(j);
                // A file's id and name use the get reader, while a missing uri defaults to an
                // empty string.
                pages.add(new ConversationMessage.Upload(pageJson.getString("id"), pageJson.getString("name"), pageJson.getStringOrDefault("uri", ""), pageJson.optString("category"), pageJson.optString("token"), pageJson.optString("storage"), pageJson.optString("status")));
            }
            doc.setPages(pages);
        }
        // The referenced id stays null when absent, which is how parseMessages tells a reply from
        // a plain message.
        doc.setNotes(json.optStringOrNull("referencedMessageId"));
        return doc;
    }
}
