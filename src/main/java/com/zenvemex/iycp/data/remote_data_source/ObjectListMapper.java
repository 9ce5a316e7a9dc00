/*
 * Serialises a list of domain objects into a JSON array by passing each element, in list order, to
 * the subclass's mapItem. A list that CollectionUtils.isEmptyList reports as empty yields an empty
 * array rather than null.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.util2.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public abstract class ObjectListMapper extends ResponseMapper {

    public JsonArrayWrapper mapList(List entities) {
        JsonArrayWrapper out = new JsonArrayWrapper();
        if (!CollectionUtils.isEmptyList(entities)) {
            Iterator iterator = entities.iterator();
            while(iterator.hasNext()) {
                Object item = iterator.next();
                JsonParams params = mapItem(item);
                out.addObject(params);
            }
        }
        return out;
    }

    public abstract JsonParams mapItem(Object item);
}
