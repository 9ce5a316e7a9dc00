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
    private String key;
    private String label;
    private boolean flag3;
    private boolean flag4;
    private boolean flag5;
    private boolean flag6;
    private String note;
    private boolean flag8;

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
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFlag3() {
        return flag3;
    }

    public boolean isFlag4() {
        return flag4;
    }

    public boolean isFlag5() {
        return flag5;
    }

    public boolean isFlag6() {
        return flag6;
    }

    public boolean isFlag8() {
        return flag8;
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
