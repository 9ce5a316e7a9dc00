/*
 * Maps one JSON object to a SelectOption by reading two string fields, whose names come from a
 * FieldKeys pair fixed at construction. The no-argument constructor uses ID_NAME, so it reads "id"
 * and "name".
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;

public class KeyMapper extends ResponseMapper {
    private final FieldKeys keys;

    /**
     * Each constant names the id field first and the label field second. Five of them read "id" as
     * the id field and differ only in the label field.
     */
    public enum FieldKeys {
        ID_NAME("id", "name"),
        KEY_VALUE("key", "value"),
        KEY_VALOR("id", "valor"),
        KEY_CODE("id", "code"),
        ID_DESCRIPTION("id", "description"),
        EXTERNAL_ID_DESCRIPTION("externalId", "description"),
        IDENTIFIER_DESCRIPTION("identifier", "description"),
        REASON_ID_DESCRIPTION("reasonId", "description"),
        ID_REASON("id", "reason");

        private final String key;
        private final String value;

        private FieldKeys(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }
    }

    public KeyMapper() {
        this.keys = FieldKeys.ID_NAME;
    }

    public KeyMapper(FieldKeys keys) {
        this.keys = keys;
    }

    @Override
    protected SelectOption mapResponse(JsonParams object) throws DataSourceException {
        return new SelectOption(object.getString(this.keys.getKey()), object.getString(this.keys.getValue()));
    }
}
