package app.model;

public class ItemBase {
    private final String id;
    private final String name;
    private final String code;
    private final boolean enabled;
    private final boolean selected;
    private final boolean starred;
    private final boolean pinned;
    private final boolean archived;
    private final long timestamp;
    private final int depth;
    private final boolean editable;
    private final boolean checked;
    private final boolean open;
    private final boolean visible;

    public ItemBase(String id, String name, String code, boolean enabled, boolean selected, boolean starred, boolean pinned, boolean archived, long timestamp, int depth, boolean editable, boolean checked, boolean open, boolean visible) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.enabled = enabled;
        this.selected = selected;
        this.starred = starred;
        this.pinned = pinned;
        this.archived = archived;
        this.timestamp = timestamp;
        this.depth = depth;
        this.editable = editable;
        this.checked = checked;
        this.open = open;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isArchived() {
        return archived;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isVisible() {
        return visible;
    }
    public String getColumn1() {
        return id;
    }

    public String getPrimary() {
        return id;
    }

    public String getColumn2() {
        return name;
    }

    public String getSecondary() {
        return name;
    }

    public String getColumn3() {
        return code;
    }

    public String getTertiary() {
        return code;
    }

    public boolean isColumn4() {
        return enabled;
    }

    public boolean isFlag4() {
        return enabled;
    }

    public boolean isColumn5() {
        return selected;
    }

    public boolean isFlag5() {
        return selected;
    }

    public boolean isColumn6() {
        return starred;
    }

    public boolean isFlag6() {
        return starred;
    }

    public boolean isColumn7() {
        return pinned;
    }

    public boolean isFlag7() {
        return pinned;
    }

    public boolean isColumn8() {
        return archived;
    }

    public boolean isFlag8() {
        return archived;
    }

    public boolean isBookedSlot() {
        return archived;
    }

    public long getColumn9() {
        return timestamp;
    }

    public long getStamp() {
        return timestamp;
    }

    public int getColumn10() {
        return depth;
    }

    public int getCount() {
        return depth;
    }

    public boolean isColumn11() {
        return editable;
    }

    public boolean isFlag11() {
        return editable;
    }

    public boolean isActive() {
        return editable;
    }

    public boolean isColumn12() {
        return checked;
    }

    public boolean isFlag12() {
        return checked;
    }

    public boolean isSynced() {
        return checked;
    }

    public boolean isColumn14() {
        return open;
    }

    public boolean isFlag14() {
        return open;
    }

    public boolean isAvailable() {
        return open;
    }

    public boolean isColumn15() {
        return visible;
    }

    public boolean isFlag15() {
        return visible;
    }

    /**
     * SlotMapper writes a group's suspended flag in the fifth slot and its required flag in the
     * sixth; these two read them back.
     */
    public boolean isBooked() {
        return selected;
    }

    public boolean isFlagged() {
        return starred;
    }
}
