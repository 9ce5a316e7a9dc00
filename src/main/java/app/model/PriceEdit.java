package app.model;

public class PriceEdit implements java.io.Serializable {
    private String id;
    private String label;
    private Double price;
    private String discount;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Double getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
