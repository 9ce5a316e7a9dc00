package app.model;

public class ItemKeyEntity {
    private String value;
    private String first;
    private String second;

    public ItemKeyEntity(String value, String first, String second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    public String getColumn1() {
        return value;
    }

    public String getColumn2() {
        return first;
    }

    public String getColumn3() {
        return second;
    }

    public String getKey() {
        return value;
    }
}
