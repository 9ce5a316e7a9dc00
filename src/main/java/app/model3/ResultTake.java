package app.model3;

import java.util.List;

/**
 * Keyed by code, so two takes with the same code share a key.
 */
public class ResultTake implements Keyed {

    private String title;
    private String code;
    private long timestamp;
    private List<ResultValue> items;

    public String getTitle() {
        return title;
    }

    /**
     * Schedule walks this list for every take it holds.
     */
    public List<ResultValue> getItems() { return items; }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getKey() { return code; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<ResultValue> items) { this.items = items; }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCode(String code) { this.code = code; }

    public List<ResultValue> getMeasurements() {
        return items;
    }
}
