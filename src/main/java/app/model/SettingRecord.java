package app.model;

public class SettingRecord {
    private String storedId;
    private boolean complete;
    private String serializedIds;

    public SettingRecord(String storedId, boolean complete, String serializedIds) {
        this.storedId = storedId;
        this.complete = complete;
        this.serializedIds = serializedIds;
    }

    public String getIds() {
        return serializedIds;
    }

    public String getKey() {
        return storedId;
    }

    public String getValue() {
        return serializedIds;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEnabled() {
        return complete;
    }
}
