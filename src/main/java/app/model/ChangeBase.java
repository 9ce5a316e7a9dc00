package app.model;

public class ChangeBase {
    private String parentId;
    private String itemId;
    private boolean group;

    public ChangeBase(String id, String arg1, boolean arg2) {
        this.itemId = id;
        this.parentId = arg1;
        this.group = arg2;
    }

    public String getColumn1() {
        return itemId;
    }

    public String getColumn2() {
        return parentId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isColumn3() {
        return group;
    }

    public boolean isGroup() {
        return group;
    }
}
