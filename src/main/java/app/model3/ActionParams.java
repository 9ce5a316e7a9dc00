package app.model3;

public class ActionParams {
    private final String reasonId;
    private final String name;

    public ActionParams(String reasonId, String name) {
        this.reasonId = reasonId;
        this.name = name;
    }

    public String getReasonId() {
        return reasonId;
    }

    @Override
    public String toString() {
        return name;
    }
}
