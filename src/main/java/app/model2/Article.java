package app.model2;

public class Article {
    private int id;
    private boolean isArticle;
    private Image2 reference;
    private PriceEdit unit;
    private Cover provider;
    private PersonInfo lot;
    private boolean prosthesis;
    private String name;
    private String catalogCode;
    private String code;
    private String centerCode;
    private String articleCode;
    private String unitCode;
    private String gtin;

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArticle(boolean isArticle) {
        this.isArticle = isArticle;
    }

    public void setLot(PersonInfo lot) {
        this.lot = lot;
    }

    public void setProsthesis(boolean prosthesis) {
        this.prosthesis = prosthesis;
    }

    public void setProvider(Cover provider) {
        this.provider = provider;
    }

    public void setReference(Image2 reference) {
        this.reference = reference;
    }

    public void setUnit(PriceEdit unit) {
        this.unit = unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }
}
