package app.model;

public class PriceEdit {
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

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
