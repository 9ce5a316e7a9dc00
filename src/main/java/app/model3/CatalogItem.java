package app.model3;

public class CatalogItem {
    private String type;

    public String getType() {
        return type;
    }
}
