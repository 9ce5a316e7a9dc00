package app.model3;

public class CatalogItem {
    private FilterType type;

    public FilterType getType() {
        return type;
    }
}
