package app.model;

public class FolderRow {
    private String id;
    private String name;
    private boolean selected;
    private boolean suspended;
    private boolean synced;
    private boolean available;
    private String tag;
    private boolean locked;

    public FolderRow(String id, String name, boolean selected, boolean suspended, boolean synced, boolean available, String tag, boolean locked) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.suspended = suspended;
        this.synced = synced;
        this.available = available;
        this.tag = tag;
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String getLabel() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return tag;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFlag3() {
        return selected;
    }

    public boolean isFlag4() {
        return suspended;
    }

    public boolean isFlag5() {
        return synced;
    }

    public boolean isFlag6() {
        return available;
    }

    public boolean isFlag8() {
        return locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isSynced() {
        return synced;
    }
}
