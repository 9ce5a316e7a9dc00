/*
 * Wraps a map so that lookups fall back to a given default, both when the key is missing and when
 * it maps to null.
 */
package app.util2;


import java.util.Map;

public class DefaultValueMap{

    private final Map getOrDefaultValue;

    public DefaultValueMap(Map getOrDefaultValue) {
        this.getOrDefaultValue = getOrDefaultValue;
    }

    public Object getOrDefaultValue(Object key,Object obj){
        Object value = getOrDefaultValue.getOrDefault(key, obj);
        // getOrDefault returns a stored null as it is, so this check also turns that null into the
        // default.
        return value != null ? value : obj;
    }
}
