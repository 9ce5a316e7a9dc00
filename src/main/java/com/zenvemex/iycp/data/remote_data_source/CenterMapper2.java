/*
 * Maps one center JSON object into a FormField. The id, name, abbreviation and external id are
 * read under key names chosen by CenterColumns, because the all-centers and user-centers responses
 * name these fields differently. The remaining keys are fixed and shared by both layouts.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class CenterMapper2 extends ResponseMapper {
    private final CenterColumns centerColumns;

    public CenterMapper2(CenterColumns headers) {
        this.centerColumns = headers;
    }

    @Override
    protected FormField mapResponse(JsonParams json) throws DataSourceException {
        FormField model = new FormField();
        model.setCode(json.getString(centerColumns.getId()));
        model.setName(json.getString(centerColumns.getName()));
        // The default-center flag is stored as required; mode holds urlTag and hint holds host.
        model.setRequired(json.getBoolean("defaulCenter"));
        model.setTypeCode(json.getOptionalString(centerColumns.getAbbreviationKey()));
        model.setDescription(json.getString(centerColumns.getExternalIdKey()));
        model.setMode(json.getOptionalString("urlTag"));
        model.setHint(json.getOptionalString("host"));
        String version = json.getOptionalString("casiopeaVersion");

        // visible is true only when casiopeaVersion matches the C2 mode name ignoring case; a
        // missing version gives false, since equalsIgnoreCase(null) returns false.
        model.setVisible(FormField.FieldMode.C2.getName().equalsIgnoreCase(version));
        return model;
    }

    /**
     * Key sets for the two response layouts: for example, USER_CENTERS reads the id from centerId,
     * where ALL_CENTERS reads it from id.
     */
    public enum CenterColumns {
        ALL_CENTERS("id", "name", "abbreviation", "externalId"),
        USER_CENTERS("centerId", "centerName", "centerAbbreviation", "centerExternalId");

        private final String id;
        private final String name;
        private final String abbreviationKey;
        private final String externalIdKey;

        CenterColumns(String id, String name, String abbreviationKey, String externalIdKey) {
            this.id = id;
            this.name = name;
            this.abbreviationKey = abbreviationKey;
            this.externalIdKey = externalIdKey;
        }

        public String getAbbreviationKey() {
            return abbreviationKey;
        }

        public String getExternalIdKey() {
            return externalIdKey;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }


    }
}
