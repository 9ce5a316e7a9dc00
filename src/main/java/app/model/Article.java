package app.model;

public class Article {
    private String title;
    private boolean active;
    private PersonInfo person;
    private String code;
    private boolean flagged;
    private Image2 image;
    private String name;
    private String unit;
    private String id;
    private String price;
    private String description;
    private String order;
    private String linkInfo;
    private String numberInfo;
    private String descriptionInfo;
    private String primaryDetail;
    private String secondaryDetail;
    private String keywords;
    private boolean kit;
    private int type;
    private String reference;
    private String url;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionInfo() {
        return descriptionInfo;
    }

    public String getId() {
        return id;
    }

    public Image2 getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public String getName() {
        return name;
    }

    public String getNumberInfo() {
        return numberInfo;
    }

    public String getOrder() {
        return order;
    }

    public PersonInfo getPerson() {
        return person;
    }

    public String getPrice() {
        return price;
    }

    public String getPrimaryDetail() {
        return primaryDetail;
    }

    public String getSecondaryDetail() {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
