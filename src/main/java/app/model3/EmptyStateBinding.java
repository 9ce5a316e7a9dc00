package app.model3;

public class EmptyStateBinding {
    private String id;
    private String title;
    private String code;
    private boolean published;
    private String owner;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPublished() {
        return published;
    }
}
