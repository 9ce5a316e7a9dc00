package app.model;

public class FileRow {
    private String id;
    private boolean synced;
    private String name;
    private boolean selected;
    private boolean editable;
    private boolean active;
    private String notes;
    private boolean available;
    private String tag;
    private boolean locked;
    private boolean visible;
    private boolean subItems;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getTag() {
        return tag;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSynced() {
        return synced;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean hasSubItems() {
        return subItems;
    }
}
