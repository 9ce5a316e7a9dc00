package app.model;

import java.util.List;

public class PrescriptionItem {
    private String id;
    private String identifier;
    private String parentId;
    private String code;
    private String title;
    private String unit;
    private String sourceId;
    private Double unitPrice;
    private Double priceValue;
    private Double totalValue;
    private List<PrescriptionItem> children;
    private boolean selected;
    private boolean deleted;
    private String price;
    private String description;
    private String order;
    private String linkUrl;
    private String linkTitle;
    private String number;
    private String numberDigits;
    private String descriptionText;
    private String descriptionLang;
    private boolean exceedsLimit;
    private boolean flag;
    private String note;
    private Double amount;
    private Double unitCost;
    private int value;
    private Double quantity;
    private int type;
    private String reason;
    private boolean multiPrice;

    public String getIdentifier() {
        return identifier;
    }

    public String getParentId() {
        return parentId;
    }

    public List<PrescriptionItem> getChildren() {
        return children;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getUnitCost() {
        return unitCost;
    }

    public int getValue() {
        return value;
    }

    public Double getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public boolean isMultiPrice() {
        return multiPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setPriceValue(Double priceValue) {
        this.priceValue = priceValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public void setChildren(List<PrescriptionItem> children) {
        this.children = children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberDigits(String numberDigits) {
        this.numberDigits = numberDigits;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setDescriptionLang(String descriptionLang) {
        this.descriptionLang = descriptionLang;
    }

    public void setExceedsLimit(boolean exceedsLimit) {
        this.exceedsLimit = exceedsLimit;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
