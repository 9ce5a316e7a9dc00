package app.model;

public class SettingRecord {
    private String storedId;
    private boolean complete;
    private String serializedIds;
    private String ids;
    private String key;
    private boolean enabled;
    private String value;

    public SettingRecord(String storedId, boolean complete, String serializedIds) {
        this.storedId = storedId;
        this.complete = complete;
        this.serializedIds = serializedIds;
    }

    public String getIds() {
        return ids;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
