package app.model3;

/**
 * A case reference: first is the center code, second the service (episode or appointment name)
 * and third the patient's id. The other getters are the names under which callers read the same
 * three values.
 */
public class ReferenceKey {
    private final String first;
    private final String second;
    private final String third;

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
        return first;
    }

    public String getFirstKey() {
        return second;
    }

    public String getThirdKey() {
        return third;
    }

    public String getCode() {
        return first;
    }

    public String getValue() {
        return first;
    }

    public String getHost() {
        return first;
    }

    public String getClientId() {
        return second;
    }

    public String getSecret() {
        return third;
    }

    public String getName() {
        return first;
    }

    public String getKey() {
        return second;
    }

    public String getId() {
        return third;
    }
}
