package app.model2;

public class ReferenceRecord {
    /**
     * Matching key for ReferenceSync, compared by value with the Integer id from the downloaded
     * page. It is 0 when unset.
     */
    private int sequence;
    /**
     * String fields start as null and are stored as given.
     */
    private String shipmentNote;
    private String startCode;
    private String endCode;
    private String label;
    /**
     * Boxed, so it can hold null. Unboxing a null rank into an int throws NullPointerException.
     */
    private Integer rank;
    /**
     * False by default. ReferenceSync sends approved records to insertSlots and the rest to
     * replaceSlots, so a record that never had setApproved called is replaced.
     */
    private boolean approved;
    private String tag;
    /**
     * Boxed like rank, so null is a possible value distinct from 0. Callers that unbox it must
     * handle null first.
     */
    private Integer count;
    private String productName;
    private String serialText;
    private String regionCode;
    private String groupCode;
    private String memo;

    /**
     * Sets the serialText.
     *
     * @param serialText the serialText
     */
    public void setSerialText(String serialText) {
        this.serialText = serialText;
    }

    /**
     * Sets the shipmentNote.
     *
     * @param shipmentNote the shipmentNote
     */
    public void setShipmentNote(String shipmentNote) {
        this.shipmentNote = shipmentNote;
    }

    /**
     * Returns the productName.
     *
     * @return the productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Returns the endCode.
     *
     * @return the endCode
     */
    public String getEndCode() {
        return endCode;
    }

    /**
     * Returns the startCode.
     *
     * @return the startCode
     */
    public String getStartCode() {
        return startCode;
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
     * Returns the regionCode.
     *
     * @return the regionCode
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Returns the approved.
     *
     * @return the approved
     */
    public boolean isApproved() {
        return approved;
    }

    /**
     * Returns the sequence.
     *
     * @return the sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the rank.
     *
     * @return the rank
     */
    public Integer getRank() {
        return rank;
    }

    /**
     * Returns the memo.
     *
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Returns the groupCode.
     *
     * @return the groupCode
     */
    public String getGroupCode() {
        return groupCode;
    }

    /**
     * Returns the tag.
     *
     * @return the tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * Returns the count.
     *
     * @return the count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Returns the serialText.
     *
     * @return the serialText
     */
    public String getSerialText() {
        return serialText;
    }

    /**
     * Returns the shipmentNote.
     *
     * @return the shipmentNote
     */
    public String getShipmentNote() {
        return shipmentNote;
    }

    /**
     * Sets the productName.
     *
     * @param productName the productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Sets the endCode.
     *
     * @param endCode the endCode
     */
    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    /**
     * Sets the startCode.
     *
     * @param startCode the startCode
     */
    public void setStartCode(String startCode) {
        this.startCode = startCode;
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
     * Sets the regionCode.
     *
     * @param regionCode the regionCode
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Sets the approved.
     *
     * @param approved the approved
     */
    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /**
     * Sets the sequence.
     *
     * @param sequence the sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Sets the rank.
     *
     * @param rank the rank
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Sets the memo.
     *
     * @param memo the memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Sets the groupCode.
     *
     * @param groupCode the groupCode
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * Sets the tag.
     *
     * @param tag the tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the count.
     *
     * @param count the count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

}
