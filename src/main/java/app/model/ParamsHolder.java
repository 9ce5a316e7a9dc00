package app.model;

public class ParamsHolder {
    private String itemLabel;
    private int itemValue;
    private int categoryIndex;
    private String value;
    private String index;

    public ParamsHolder(String itemLabel, int itemValue, int categoryIndex) {
        this.itemLabel = itemLabel;
        this.itemValue = itemValue;
        this.categoryIndex = categoryIndex;
    }

    public String getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }
}
