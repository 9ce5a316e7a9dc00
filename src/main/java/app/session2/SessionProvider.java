package app.session2;

public class SessionProvider {
    private final String id;
    private final String value;
    private String code;
    private String centerId;
    private String nhc;
    private String key;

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
        return code;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getNhc() {
        return nhc;
    }

    public String getKey() {
        return key;
    }
}
