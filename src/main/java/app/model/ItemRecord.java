package app.model;

public class ItemRecord {
    private String id;
    private String name;
    private boolean selected;
    private boolean suspended;
    private boolean synced;
    private boolean available;
    private String tag;
    private boolean locked;

    public ItemRecord(String id, String name, boolean selected, boolean suspended, boolean synced, boolean available, String tag, boolean locked) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.suspended = suspended;
        this.synced = synced;
        this.available = available;
        this.tag = tag;
        this.locked = locked;
    }

    public String getColumn1() {
        return id;
    }

    public String getColumn2() {
        return name;
    }

    public String getColumn7() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isColumn3() {
        return selected;
    }

    public boolean isColumn4() {
        return suspended;
    }

    public boolean isColumn5() {
        return synced;
    }

    public boolean isColumn6() {
        return available;
    }

    public boolean isColumn8() {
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
