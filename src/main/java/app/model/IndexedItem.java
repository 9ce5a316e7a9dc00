package app.model;

import app.model3.Department;

public class IndexedItem {
    private String pk;
    private Department item;
    private int index;
    private String key;
    private String id;
    private String label;
    private byte kind;
    private String summary;
    private String detail;
    private int sortOrder;
    private String note;
    private String alias;
    private String category;
    private String extra;
    private String description;
    private String visible;
    private String shortName;

    public IndexedItem() {
    }

    public IndexedItem(String pk, Department item, int index) {
        this.pk = pk;
        this.item = item;
        this.index = index;
    }

    public String getAlias() {
        return alias;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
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
        return shortName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSummary() {
        return summary;
    }

    public String getVisible() {
        return visible;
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
