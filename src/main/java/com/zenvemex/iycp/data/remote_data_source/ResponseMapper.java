/*
 * Base class for turning server JSON into domain objects. Subclasses implement mapResponse for a
 * single object, and mapList applies it to each array element in order. skipNulls starts false, so
 * null results are kept in place. Once it is set, nulls are dropped and the list can be shorter
 * than the array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public abstract class ResponseMapper<T> {

    // When set, null results are left out of mapped lists
    private boolean skipNulls;

    public List<T> mapList(JsonArrayWrapper responses) throws DataSourceException {
        List<T> out = new ArrayList<>();

        // An empty array returns an empty list, never null.
        if (!responses.isEmpty()) {
            for (int i = 0; i < responses.size(); i++) {
                JsonParams response = responses.getObject(i);
                T result = mapResponse(response);
                if (!skipNulls || (skipNulls && result != null)) {
                    out.add(result);
                }
            }
        }
        return out;
    }

    public void setSkipNulls(boolean skipNulls) {
        this.skipNulls = skipNulls;
    }

    protected abstract T mapResponse(JsonParams response) throws DataSourceException;

}
