/*
 * Flat mutable record of order fields, some of which carry other data. Several setters store into
 * a differently named field, so each getter returns whatever the write into its own field stored.
 * Only the shipping strings and note start empty; the other strings start null, the numbers 0 and
 * the flags false.
 */
package app.model;

public class OrderDetails {

    private String status;
    private String carrier;
    private String trackingNo;
    private String payMethod;
    private String couponCode;
    private String currency;
    private String region;
    private boolean paid;
    private boolean shipped;
    private long total;
    private String discount;
    private String tax;
    private String weight;
    private String summary;
    private String priority;
    private String comment;
    private int quantity;
    private String warehouse;
    private String giftMessage;
    /**
     * Starts empty, so getShipPhone returns an empty string until setPhoneNumber or setPatientAge
     * runs.
     */
    private String shipPhone = "";
    private String shipName = "";
    private String shipStreet = "";
    private String shipCity = "";
    private String note = "";

    public void setShipped(boolean isShipped) {
        this.shipped = isShipped;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setTotal(long totalAmount) {
        this.total = totalAmount;
    }

    /**
     * Stores into discount, so the value comes back from getDiscount; trackingNo is filled by
     * setShipPhone.
     */
    public void setTrackingNo(String discountAmount) {
        this.discount = discountAmount;
    }

    /**
     * Stores into tax, which getTax reads back; carrier is filled by setStatus.
     */
    public void setCarrier(String taxAmount) {
        this.tax = taxAmount;
    }

    public void setNote(String shippingNotes) {
        this.note = shippingNotes;
    }

    public void setShipCity(String shipCity) {
        this.shipCity = shipCity;
    }

    public void setShipStreet(String shipStreet) {
        this.shipStreet = shipStreet;
    }

    public void setWeight(String totalWeight) {
        this.weight = totalWeight;
    }

    public void setQuantity(int itemCount) {
        this.quantity = itemCount;
    }

    public void setRegion(String country) {
        this.region = country;
    }

    public void setCurrency(String currencyCode) {
        this.currency = currencyCode;
    }

    public void setPayMethod(String paymentMethod) {
        this.payMethod = paymentMethod;
    }

    public void setCouponCode(String promoCode) {
        this.couponCode = promoCode;
    }

    /**
     * Stores into carrier, which getCarrier reads back; status is filled by setPriorityText.
     */
    public void setStatus(String orderStatus) {
        this.carrier = orderStatus;
    }

    /**
     * Stores into trackingNo, which getTrackingNo reads back.
     */
    public void setShipPhone(String primaryEmail) {
        this.trackingNo = primaryEmail;
    }

    /**
     * Stores into status, which getStatus reads back.
     */
    public void setPriorityText(String priorityLabel) {
        this.status = priorityLabel;
    }

    /**
     * Stores into shipPhone, the field setPatientAge also writes, so the later call wins.
     */
    public void setPhoneNumber(String billPhone) {
        this.shipPhone = billPhone;
    }

    public void setGiftMessage(String giftMsg) {
        this.giftMessage = giftMsg;
    }

    public void setWarehouse(String dispatchTime) {
        this.warehouse = dispatchTime;
    }

    /**
     * Stores into comment, as setComment does; tax is written only by setCarrier.
     */
    public void setTax(String orderNotes) {
        this.comment = orderNotes;
    }

    public void setPriority(String orderType) {
        this.priority = orderType;
    }

    public void setSummary(String fullName) {
        this.summary = fullName;
    }

    public void setPaid(boolean isPaid) {
        this.paid = isPaid;
    }

    public String getSummary() {
        return summary;
    }

    public String getShipName() {
        return shipName;
    }

    public long getTotal() {
        return total;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTax() {
        return tax;
    }

    public String getNote() {
        return note;
    }

    public String getShipCity() {
        return shipCity;
    }

    public String getShipStreet() {
        return shipStreet;
    }

    public String getWeight() {
        return weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRegion() {
        return region;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public String getStatus() {
        return status;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getGiftMessage() {
        return giftMessage;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getComment() {
        return comment;
    }

    public String getPriority() {
        return priority;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isShipped() {
        return shipped;
    }

    /**
     * The patient's age travels in the phone column: DoctorMapper.toModel reads it back from
     * getShipPhone.
     */
    public void setPatientAge(String patientAge) {
        this.shipPhone = patientAge;
    }

    /**
     * Writes discount directly, the same field setTrackingNo writes, so the later call wins.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
