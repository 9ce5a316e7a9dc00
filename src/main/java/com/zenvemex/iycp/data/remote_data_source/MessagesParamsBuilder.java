/*
 * Builds the body for a messages call: the center id plus a messages array holding one object per
 * ConversationMessage. Each object carries only that message's code, under id, and an empty list
 * still yields an empty messages array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ConversationMessage;

import java.util.List;

public class MessagesParamsBuilder {
    public JsonParams buildMessagesParams(String centerId, List<ConversationMessage> messagesList) {
        JsonParams params = new JsonParams();
        params.putString("centerId", centerId);
        JsonArrayWrapper messages = new JsonArrayWrapper();
        for (ConversationMessage option : messagesList) {
            JsonParams message = new JsonParams();
            message.putString("id", option.getCode());
            messages.addObject(message);
        }
        params.putArray("messages", messages);
        return params;
    }
}
