package app.model;

import app.model2.Cover;

public class Article extends Image2 {
    private String title;
    private boolean active;
    private String code;
    private boolean flagged;
    private Image2 image;
    private String unit;
    private Double price;
    private String order;
    private LinkInfo linkInfo;
    private NumberInfo numberInfo;
    private DescriptionInfo descriptionInfo;
    private Cover primaryDetail;
    private PriceEdit secondaryDetail;
    private Cover company;
    private Cover brand;
    private app.model2.PersonInfo lot;
    private String keywords;
    private boolean kit;
    private int type;
    private String reference;

    public String getCode() {
        return code;
    }

    public DescriptionInfo getDescriptionInfo() {
        return descriptionInfo;
    }

    public Image2 getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public NumberInfo getNumberInfo() {
        return numberInfo;
    }

    public String getOrder() {
        return order;
    }

    public PersonInfo getPerson() {
        return lot;
    }

    public Double getPrice() {
        return price;
    }

    public Cover getPrimaryDetail() {
        return primaryDetail;
    }

    public PriceEdit getSecondaryDetail() {
        return secondaryDetail;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isKit() {
        return kit;
    }

    public int getType() {
        return type;
    }

    public String getReference() {
        return reference;
    }

    public Cover getCompany() {
        return company;
    }

    public Cover getBrand() {
        return brand;
    }

    public app.model2.PersonInfo getLot() {
        return lot;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setKit(boolean kit) {
        this.kit = kit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setImage(Image2 image) {
        this.image = image;
    }

    public void setPrimaryDetail(Cover primaryDetail) {
        this.primaryDetail = primaryDetail;
    }

    public void setSecondaryDetail(PriceEdit secondaryDetail) {
        this.secondaryDetail = secondaryDetail;
    }

    public void setCompany(Cover company) {
        this.company = company;
    }

    public void setBrand(Cover brand) {
        this.brand = brand;
    }

    public void setLot(app.model2.PersonInfo lot) {
        this.lot = lot;
    }
}
