package app.model;

public class ItemKeyEntity {
    private String value;
    private String first;
    private String second;
    private String key;
    private String column1;
    private String column2;
    private String column3;

    public ItemKeyEntity(String value, String first, String second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public String getKey() {
        return key;
    }
}
