package app.model3;

public class ReferenceKey {
    private final String first;
    private final String second;
    private final String third;
    private String secondKey;
    private String firstKey;
    private String thirdKey;
    private String code;
    private String value;
    private String host;
    private String clientId;
    private String secret;
    private String name;
    private String key;
    private String id;

    public ReferenceKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public String getFirstKey() {
        return firstKey;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getHost() {
        return host;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSecret() {
        return secret;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}
