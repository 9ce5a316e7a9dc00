package app.session2;

/**
 * A pair: the id is the center (or the session's own key), the value the patient's record number
 * or detail. getCode, getCenterId and getKey read the id, getNhc the value.
 */
public class SessionProvider {
    private final String id;
    private final String value;

    public SessionProvider(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return id;
    }

    public String getCenterId() {
        return id;
    }

    public String getNhc() {
        return value;
    }

    public String getKey() {
        return id;
    }
}
