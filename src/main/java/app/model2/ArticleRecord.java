package app.model2;

/**
 * POJO for article records used by the article sync.
 */
public class ArticleRecord {
    /**
     * Key that ArticleSync uses for the cache lookup and for picking the downloaded record. It is
     * 0 until set, so an unset record matches id 0.
     */
    private int lineNumber;
    /**
     * Text fields start as null, and their setters store the argument without trimming or checking
     * it.
     */
    private String code;
    private String name;
    private String barcode;
    private String unit;
    private String label;
    private String reference;
    private String expiry;
    private String status;
    private String lot;
    private String location;
    private String note;
    /**
     * False by default. ArticleSync sends unflagged records to replaceGroups and flagged ones to
     * insertGroups, so a record that never had setFlagged called is replaced.
     */
    private boolean flagged;

    /**
     * Returns the barcode.
     *
     * @return the barcode
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     * Returns the label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the unit.
     *
     * @return the unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Returns the expiry.
     *
     * @return the expiry
     */
    public String getExpiry() {
        return expiry;
    }

    /**
     * Returns the status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the lot.
     *
     * @return the lot
     */
    public String getLot() {
        return lot;
    }

    /**
     * Returns the code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the lineNumber.
     *
     * @return the lineNumber
     */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * Returns the location.
     *
     * @return the location
     */
    public String getLocation() {
        return location;
    }

    /**
     * Returns the note.
     *
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * Returns the reference.
     *
     * @return the reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * Returns the flagged.
     *
     * @return the flagged
     */
    public boolean isFlagged() {
        // ArticleSync reads this on the cached record, or on the downloaded one when nothing is
        // cached. It decides which list the record joins.
        return flagged;
    }

    /**
     * Sets the barcode.
     *
     * @param barcode the barcode
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Sets the label.
     *
     * @param label the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets the unit.
     *
     * @param unit the unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Sets the expiry.
     *
     * @param expiry the expiry
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * Sets the status.
     *
     * @param status the status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets the lot.
     *
     * @param lot the lot
     */
    public void setLot(String lot) {
        this.lot = lot;
    }

    /**
     * Sets the code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets the name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the flagged.
     *
     * @param flagged the flagged
     */
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * Sets the lineNumber.
     *
     * @param lineNumber the lineNumber
     */
    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * Sets the location.
     *
     * @param location the location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Sets the note.
     *
     * @param note the note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Sets the reference.
     *
     * @param reference the reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

}
