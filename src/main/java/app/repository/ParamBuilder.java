/*
 * Builds request parameter maps: it filters an existing map by allowed keys, pairs up varargs into
 * a map, or fills a JsonParams with credential fields. Each call returns a new map and does not
 * change its input.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {

    /**
     * Each key is cast to String, so a non-String key throws ClassCastException. A new
     * RequestFilter is made on every call.
     */
    public HashMap filterKnownKeys(Map map) {
        HashMap params = new HashMap();
        RequestFilter requestFilter = new RequestFilter();

        for (Object keyObject : map.keySet()) {
            String key = (String) keyObject;
            if (requestFilter.isAllowedKey(key)) {
                params.put(key, map.get(key));
            }
        }
        return params;
    }

    public HashMap buildMap(Object... rawArgs) {
        HashMap params = new HashMap();
        // An odd argument count returns an empty map. Otherwise arguments are read as key, value
        // pairs, and null values are skipped: ("a", 1, "b", null) gives {a=1}.
        if (rawArgs.length % 2 != 0) return params;
        for (int i = 0; i <= rawArgs.length - 2; i = i + 2) {
            Object value = rawArgs[i + 1];
            if (value != null) {
                // A repeated key keeps the value from its last non-null pair.
                params.put((String) rawArgs[i], value);
            }
        }
        return params;
    }

    public JsonParams buildCredentials(String query, String kind) {
        JsonParams params = new JsonParams();
        // The query goes under "username" and kind under "center".
        params.put("username", query);
        params.put("center", kind);
        return params;
    }
}
