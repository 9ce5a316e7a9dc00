/*
 * Static helpers that assign a FormStorage's answerStore and answerParser fields from outside, so
 * a caller can swap these collaborators after construction.
 */
package app.repository;

import app.form.parser.FormParser;

import com.zenvemex.iycp.data.remote_data_source.FormJsonMapper;

public abstract class ComponentInjector {

    public static void setClient(FormStorage storage, FormJsonMapper client) {
        storage.answerStore = client;
    }

    public static void setHandler(FormStorage storage, FormParser handler) {
        storage.answerParser = handler;
    }
}
