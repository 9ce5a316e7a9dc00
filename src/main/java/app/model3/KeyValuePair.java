/*
 * Mutable, serializable pair of one string key and one string value; both are null until set.
 */
package app.model3;

import java.io.Serializable;

public class KeyValuePair implements Serializable {

    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
