/*
 * Maps remote drug entries into Diet items, resolving each item's filter type and enabled flag.
 * The two-argument mapList stores its mode in a field, then runs the inherited list mapping,
 * during which mapResponse reads that field.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Diet;
import app.model3.FilterType;

import java.util.List;

public class ListingRemoteSource extends ResponseMapper<Diet> {
    /**
     * Keeps the value from the last two-argument mapList call, so a later one-argument mapList
     * call reuses it.
     */
    private boolean withFavourites;

    ListingRemoteSource() {
    }

    public List mapList(JsonArrayWrapper entries, boolean currentMode)
            throws DataSourceException {
        this.withFavourites = currentMode;
        return this.mapList(entries);
    }

    @Override
    protected Diet mapResponse(JsonParams json)
            throws DataSourceException {
        Diet drug = new Diet();
        drug.setIdentifier(json.getString("identifier"));
        drug.setName(json.getString("name"));
        if (json.has("pharmacologicalType")) {
            drug.setType(FilterType.fromCode(json.getString("pharmacologicalType")));
        } else if (json.getString("type").equals("ambulatoria")) {
            drug.setType(FilterType.fromCode(FilterType.PHARMACOLOGICAL.toString()));
        } else {
            drug.setType(FilterType.fromCode(json.getString("type")));
        }
        if (json.has("favourite")) {
            drug.setEnabled(json.getBoolean("favourite"));
        } else {
            // With no favourite key, an item of type FAVOURITE is enabled even when the mode is
            // false.
            drug.setEnabled(this.withFavourites || drug.getType() == FilterType.FAVOURITE);
        }
        drug.setProgrammation(json.optString("programmation"));
        drug.setDeleted(json.getBoolean("outOfGuide"));
        return drug;
    }
}
