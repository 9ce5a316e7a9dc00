package app.model3;

public class Item {
    private final String id;
    private final String name;
    private final String description;
    private final boolean selected;
    private final String value;

    public Item(String id, String name, String description, boolean selected, String value) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.selected = selected;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getValue() {
        return value;
    }

    public String getDepartmentId() {
        return value;
    }

    public boolean isActive() {
        return selected;
    }

    public String getType() {
        return description;
    }

    public String getParentId() {
        return value;
    }
}
