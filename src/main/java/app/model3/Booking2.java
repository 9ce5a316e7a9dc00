package app.model3;

public class Booking2 {
    private String key2;
    private String displayKey;

    public String getDisplayKey() {
        return displayKey;
    }

    public String getKey2() {
        return key2;
    }
}
