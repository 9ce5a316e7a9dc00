package app.template;

/**
 * One indicator value of a predefined template, as the server lists it.
 */
public class CodeValue {
    private String key;
    private String code;
    private String value;
    private String idValue;
    private String indicatorName;
    private String tableName;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
