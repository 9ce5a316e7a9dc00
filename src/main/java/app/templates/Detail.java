package app.templates;

import java.util.List;
import parcel2.PageParcel;

public class Detail implements Digest {
    private int id;
    private int templateId;
    private String centerCode;
    private double quantity;
    private String kitName;
    private String kitId;
    private int parentKitId;
    private boolean custom;
    private boolean protesis;
    private boolean enabled;
    private List<PageParcel> articles;

    public void setId(int id) {
        this.id = id;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setKitName(String kitName) {
        this.kitName = kitName;
    }

    public void setKitId(String kitId) {
        this.kitId = kitId;
    }

    public void setParentKitId(int parentKitId) {
        this.parentKitId = parentKitId;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setProtesis(boolean protesis) {
        this.protesis = protesis;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setArticles(List<PageParcel> articles) {
        this.articles = articles;
    }

    public String getTitle() {
        return kitName;
    }

    public double getAmount() {
        return quantity;
    }

    public List<PageParcel> getArticles() {
        return articles;
    }

    public int getId() {
        return id;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public String getKitId() {
        return kitId;
    }

    public int getParentKitId() {
        return parentKitId;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isProtesis() {
        return protesis;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
