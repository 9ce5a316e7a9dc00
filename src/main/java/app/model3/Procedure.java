/*
 * Procedure extends ExamRecord with order details such as plan options, dose, rate, duration,
 * sequence and urgency. Several setters write fields whose getters have different names: setStatus
 * feeds getStatus2, setNotes feeds getNotes2, setCode feeds getCode3 and setCategory feeds
 * getCategory2. Availability and disabling come from score and completed, not from separate flags,
 * and isComplete differs from isCompleted.
 */
package app.model3;

import java.util.List;

public class Procedure extends ExamRecord {

    private String category2;
    private Double score;
    private SelectOption plan;
    private SelectOption secondaryPlan;
    private String code2;
    private String status2;
    private boolean completed;
    private String location;
    private String summary;
    private double dose;
    private double rate;
    private double duration;
    private Integer sequence;
    private List<SelectOption> items;
    private boolean urgent;
    private String notes2;
    /**
     * Holds the same text that isPerfusion compares against, but isPerfusion reads getLabel()
     * rather than this field.
     */
    public final String type2 = "Perfusion";
    private String drugName;
    private String supplierId;
    private String selectedId;

    public void setDuration(double duration) { this.duration = duration; }

    /**
     * Stored in status2, read back with getStatus2.
     */
    public void setStatus(String status) {
        this.status2 = status;
    }

    public void setSecondaryPlan(SelectOption secondaryPlan) {
        this.secondaryPlan = secondaryPlan;
    }

    /**
     * Stored in notes2, read back with getNotes2.
     */
    public void setNotes(String notes) {
        this.notes2 = notes;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setItems(List<SelectOption> items) {
        this.items = items;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public SelectOption getPlan() {
        return this.plan;
    }

    /**
     * Returns the value passed to setCode.
     */
    public String getCode3() {
        return this.code2;
    }

    public double getDose() {
        return this.dose;
    }

    public String getLocation() {
        return this.location;
    }

    public String getSummary() {
        return this.summary;
    }

    public Double getScore() {
        return this.score;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    public String getCategory2() { return category2;
    }

    public double getDuration() {
        return this.duration;
    }

    public String getStatus2() {
        return this.status2;
    }

    public SelectOption getSecondaryPlan() {
        return this.secondaryPlan;
    }

    public String getNotes2() {
        return this.notes2;
    }

    public double getRate() {
        return this.rate;
    }

    public List<SelectOption> getItems() {
        return this.items;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public boolean isPerfusion() {
        // Exact, case-sensitive comparison with the inherited label, so a null label gives false.
        return "Perfusion".equals(this.getLabel());
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setPlan(SelectOption plan) {
        this.plan = plan;
    }

    public void setCode(String code2) {
        this.code2 = code2;
    }

    public void setDose(double dose) {
        this.dose = dose;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    @Override
    public boolean isNotAvailable() {
        return this.getScore() != null;
    }

    @Override
    public boolean isDisabled() {
        return completed;
    }

    /**
     * Stored in category2, read back with getCategory2.
     */
    public void setCategory(String category) {
        this.category2 = category;
    }



    public String getDrugName() {
        return drugName;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
