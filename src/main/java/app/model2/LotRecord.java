package app.model2;

/**
 * Holds one lot row. LotSync reads only lotNumber and active and passes the record object to the
 * cache as it is.
 */
public class LotRecord {
    /**
     * False by default. LotSync sends an inactive lot to replaceUnits and an active one to
     * insertTerms, so a lot built without setActive(true) is replaced.
     */
    private boolean active;
    /**
     * Neither inspected nor reserved is read by LotSync. Only active decides the routing.
     */
    private boolean inspected;
    private boolean reserved;
    /**
     * Matching key for LotSync's cache lookup and for its search of the downloaded page. It is 0
     * when unset.
     */
    private int lotNumber;
    /**
     * Plain int with no range check, so a negative value is stored as given.
     */
    private int quantity;
    private String description;
    /**
     * Kept as text. Nothing in this class parses or checks the date format.
     */
    private String expiryDate;
    private String locationName;
    private String batchCode;
    private String unitName;
    private String serialCode;
    private String lotCode;
    private String notes;
    private String productCode;

    /**
     * Sets the inspected.
     *
     * @param inspected the inspected
     */
    public void setInspected(boolean inspected) {
        this.inspected = inspected;
    }

    /**
     * Sets the reserved.
     *
     * @param reserved the reserved
     */
    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    /**
     * Returns the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the serialCode.
     *
     * @return the serialCode
     */
    public String getSerialCode() {
        return serialCode;
    }

    /**
     * Returns the batchCode.
     *
     * @return the batchCode
     */
    public String getBatchCode() {
        return batchCode;
    }

    /**
     * Returns the locationName.
     *
     * @return the locationName
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * Returns the active.
     *
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns the expiryDate.
     *
     * @return the expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the lotNumber.
     *
     * @return the lotNumber
     */
    public int getLotNumber() {
        return lotNumber;
    }

    /**
     * Returns the quantity.
     *
     * @return the quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns the unitName.
     *
     * @return the unitName
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * Returns the lotCode.
     *
     * @return the lotCode
     */
    public String getLotCode() {
        return lotCode;
    }

    /**
     * Returns the notes.
     *
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Returns the productCode.
     *
     * @return the productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Returns the inspected.
     *
     * @return the inspected
     */
    public boolean isInspected() {
        return inspected;
    }

    /**
     * Returns the reserved.
     *
     * @return the reserved
     */
    public boolean isReserved() {
        return reserved;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the serialCode.
     *
     * @param serialCode the serialCode
     */
    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    /**
     * Sets the batchCode.
     *
     * @param batchCode the batchCode
     */
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * Sets the locationName.
     *
     * @param locationName the locationName
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Sets the active.
     *
     * @param active the active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Sets the expiryDate.
     *
     * @param expiryDate the expiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Sets the lotNumber.
     *
     * @param lotNumber the lotNumber
     */
    public void setLotNumber(int lotNumber) {
        this.lotNumber = lotNumber;
    }

    /**
     * Sets the quantity.
     *
     * @param quantity the quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Sets the unitName.
     *
     * @param unitName the unitName
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Sets the lotCode.
     *
     * @param lotCode the lotCode
     */
    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    /**
     * Sets the notes.
     *
     * @param notes the notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the productCode.
     *
     * @param productCode the productCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

}
