package app.model2;

public class ArticleReference {
    private int id;
    private boolean deleted;
    private String providerCode;
    private String centerCode;
    private String reference;
    private String referenceId;
    private String articleCode;
    private String articleId;
    private String priority;
    private String price;
    private String provider;

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
