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
    private String column1;
    private String column2;
    private boolean column3;
    private boolean column4;
    private boolean column5;
    private boolean column6;
    private String column7;
    private boolean column8;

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
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn7() {
        return column7;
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
        return column3;
    }

    public boolean isColumn4() {
        return column4;
    }

    public boolean isColumn5() {
        return column5;
    }

    public boolean isColumn6() {
        return column6;
    }

    public boolean isColumn8() {
        return column8;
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
