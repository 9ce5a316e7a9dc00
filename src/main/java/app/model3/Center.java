package app.model3;

public class Center {
    private String id;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }
}
