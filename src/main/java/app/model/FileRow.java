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

    public FileRow(String id, String name, boolean selected, boolean editable, boolean active, String notes,
                   boolean synced, boolean available, String tag, boolean locked, boolean subItems, boolean visible) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.editable = editable;
        this.active = active;
        this.notes = notes;
        this.synced = synced;
        this.available = available;
        this.tag = tag;
        this.locked = locked;
        this.subItems = subItems;
        this.visible = visible;
    }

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
