package app.model3;

public class ClipboardItem {
    private String value;
    private String label;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
