package app.templates;

public class Stat implements Digest {
    private String id;
    private String name;
    private String familyCode;
    private String unitCode;
    private String unitName;
    private double quantity;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getTitle() {
        return name;
    }

    public double getAmount() {
        return quantity;
    }

    public String getCode() {
        return familyCode;
    }

    public String getId() {
        return id;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }
}
