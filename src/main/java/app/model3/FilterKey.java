package app.model3;

public class FilterKey {
    private String key;
    private boolean exact;
    private boolean relaxed;

    public String getKey() {
        return key;
    }

    public boolean isExact() {
        return exact;
    }

    public boolean isRelaxed() {
        return relaxed;
    }
}
