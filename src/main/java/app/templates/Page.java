package app.templates;

public class Page {
    private String id;
    private String idKit;
    private String idArticulo;
    private String idReference;
    private int units;
    private String articleName;
    private String articleCode;
    private String catalogCode;
    private String familyCode;
    private double price;
    private String reference;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdKit(String idKit) {
        this.idKit = idKit;
    }

    public void setIdArticulo(String idArticulo) {
        this.idArticulo = idArticulo;
    }

    public void setIdReference(String idReference) {
        this.idReference = idReference;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getTitle() {
        return articleName;
    }

    public int getAmount() {
        return units;
    }

    public String getCode() {
        return familyCode;
    }

    public String getDescription() {
        return reference;
    }

    public String getId() {
        return id;
    }

    public String getIdKit() {
        return idKit;
    }

    public String getIdArticulo() {
        return idArticulo;
    }

    public String getIdReference() {
        return idReference;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public double getPrice() {
        return price;
    }
}
