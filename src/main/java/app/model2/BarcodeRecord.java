package app.model2;

/**
 * Holds one barcode row. BarcodeSync reads only barcodeNumber and verified.
 */
public class BarcodeRecord {
    private String symbology;
    /**
     * Matching key for BarcodeSync, compared by value with the Integer id. It is 0 when unset.
     */
    private int barcodeNumber;
    private String checkDigit;
    private String value;
    /**
     * False by default, which routes the record to replaceTerms rather than insertRecords.
     */
    private boolean verified;

    /**
     * Returns the symbology.
     *
     * @return the symbology
     */
    public String getSymbology() {
        return symbology;
    }

    /**
     * Returns the barcodeNumber.
     *
     * @return the barcodeNumber
     */
    public int getBarcodeNumber() {
        return barcodeNumber;
    }

    /**
     * Returns the checkDigit.
     *
     * @return the checkDigit
     */
    public String getCheckDigit() {
        return checkDigit;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the verified.
     *
     * @return the verified
     */
    public boolean isVerified() {
        return verified;
    }

    /**
     * Sets the symbology.
     *
     * @param symbology the symbology
     */
    public void setSymbology(String symbology) {
        this.symbology = symbology;
    }

    /**
     * Sets the verified.
     *
     * @param verified the verified
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Sets the barcodeNumber.
     *
     * @param barcodeNumber the barcodeNumber
     */
    public void setBarcodeNumber(int barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    /**
     * Sets the checkDigit.
     *
     * @param checkDigit the checkDigit
     */
    public void setCheckDigit(String checkDigit) {
        this.checkDigit = checkDigit;
    }

    /**
     * Sets the value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
