package app.model;

public class PageResult {
    private String id;
    private String name;
    private String title;
    private String pharmacyNote;
    private int count;
    private String product;
    private String owner;
    private long recordedAt;
    private String dose;
    private String frequency;
    private String instructions;
    private String duration;
    private String rawAnnotations;
    private long startDate;
    private long endDate;
    private long createdDate;
    private long validUntil;

    public long getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPharmacyNote(String pharmacyNote) {
        this.pharmacyNote = pharmacyNote;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRawAnnotations(String rawAnnotations) {
        this.rawAnnotations = rawAnnotations;
    }

    public void setRecordedAt(long recordedAt) {
        this.recordedAt = recordedAt;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public String getPharmacyNote() {
        return pharmacyNote;
    }

    public String getProduct() {
        return product;
    }

    public String getDose() {
        return dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInstructions() {
        return instructions;
    }

    public long getRecordedAt() {
        return recordedAt;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDuration() {
        return duration;
    }

    public int getCount() {
        return count;
    }

    public String getRawAnnotations() {
        return rawAnnotations;
    }

    public long getValidUntil() {
        return validUntil;
    }
}
