/*
 * Flattens a DosageConfig into note request params, mapping its label, type code, code, end and
 * start ids and enabled flag onto note-named keys, and adds the user name.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.DosageConfig;
import app.util2.StringUtils;

public class NoteParamsBuilder {
    public JsonParams buildNoteParams(String userName, DosageConfig dosage) {
        JsonParams params = new JsonParams();
        params.putString("descriptionNote", dosage.getLabel());
        params.putString("templateId", dosage.getType().getCode());
        params.putString("episodeId", dosage.getCode());
        params.putInt("priorityId", dosage.getEnd().getId());
        params.putInt("visibility", dosage.getStart().getId());
        params.putBoolean("printable", dosage.isEnabled());
        params.putString("userName", userName);
        // This builder feeds both addNote and updateNote, and the id key is sent only when the
        // config's note is non-empty.
        if (!StringUtils.isEmpty(dosage.getNote()))
            params.putString("id", dosage.getNote());

        return params;
    }
}
