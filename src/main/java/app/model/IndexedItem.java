package app.model;

import app.model3.Department;

public class IndexedItem {
    private String key;
    private String id;
    private String label;
    private byte kind;
    private String summary;
    private String detail;
    private int sortOrder;
    private String note;

    public IndexedItem() {
    }

    public IndexedItem(String pk, Department item, int index) {
        this.key = pk;
        this.id = item.getId();
        this.label = item.getCategory();
        this.kind = (byte) (item.isVisible() ? 1 : 0);
        this.summary = item.getDescription();
        this.detail = item.getExtra();
        this.sortOrder = index;
        this.note = item.getShortName();
    }

    public String getAlias() {
        return key;
    }

    public String getCategory() {
        return label;
    }

    public String getDescription() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public byte getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public String getShortName() {
        return note;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSummary() {
        return summary;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
