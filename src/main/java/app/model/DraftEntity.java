package app.model;

public class DraftEntity {
    private String name;
    private long timestamp;
    private String city;
    private String notes;
    private String address;
    private String phone;
    private String zipCode;
    private boolean active;
    private String reference;
    private String label;
    private Integer priority;
    private boolean urgent;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getReference() {
        return reference;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
