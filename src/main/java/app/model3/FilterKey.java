package app.model3;

public class FilterKey {
    private final String key;
    private final boolean exact;
    private final boolean relaxed;

    public FilterKey(String key, boolean exact, boolean relaxed) {
        this.key = key;
        this.exact = exact;
        this.relaxed = relaxed;
    }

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
