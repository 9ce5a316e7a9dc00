package app.model2;

public class Article extends app.model.Article {
    private PriceEdit unit;
    private boolean prosthesis;
    private String catalogCode;
    private String centerCode;
    private String articleCode;
    private String unitCode;
    private String gtin;

    public void setIsArticle(boolean isArticle) {
        setActive(isArticle);
    }

    public void setProsthesis(boolean prosthesis) {
        this.prosthesis = prosthesis;
    }

    public void setProvider(Cover provider) {
        setCompany(provider);
    }

    public void setReference(ArticleReference reference) {
        setReference(reference != null ? reference.getReference() : null);
    }

    public void setUnit(PriceEdit unit) {
        this.unit = unit;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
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
