/*
 * A ScheduledNode for a non-pharmacological entry that belongs to a parent Diet. Several interface
 * members hold no state: end date, from type, repeat count, children and subtitle always return
 * null or 0, and their setters discard the value. Only startDate, interval and toType keep
 * scheduling state. When the item has no id of its own but a primary type is set, its identity and
 * description fall back to the diet. The remaining fields are plain getters and setters for the
 * entry's details.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Calendar;
import java.util.List;

public class NonDrugItem implements ScheduledNode {
    /**
     * Fixed at construction. getKey and describe dereference it whenever primaryType is set, so a
     * null parent would throw there.
     */
    private final Diet diet;
    private String id;
    private SelectOption primaryType;
    private SelectOption secondaryType;
    private String note;
    private Calendar startDate;
    private int interval;
    private SelectOption toType;


    public NonDrugItem(Diet parent) {
        diet = parent;
    }

    /**
     * The argument is discarded, and getRepeatCount always returns 0.
     */
    @Override
    public void setRepeatCount(int value) {

    }

    /**
     * Resolution order is the item's own id, then the diet's identifier only when primaryType is
     * non-null, otherwise null. For example, with id null and a primary type set, the result is
     * diet.getIdentifier(). With both null, the result is null.
     */
    @Override
    public String getKey() {
        String id = this.id;
        if (id == null && primaryType != null)
            id = diet.getIdentifier();
        return id;
    }

    @Override
    public Calendar getEndDate() {
        return null;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    /**
     * Discarded, so getEndDate stays null whatever is passed in.
     */
    @Override
    public void setEndDate(Calendar value) {

    }

    /**
     * Discarded, so getFromType always returns null.
     */
    @Override
    public void setFromType(SelectOption value) {

    }

    @Override
    public FilterType getType() {
        return FilterType.NON_PHARMACOLOGICAL;
    }

    @Override
    public SelectOption getFromType() {
        return null;
    }

    @Override
    public int getRepeatCount() {
        return 0;
    }

    @Override
    public void setToType(SelectOption option) {
        toType = option;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    /**
     * Returns null rather than an empty list, to match getChildCount of 0 and isExpandable of
     * false. Callers must check for null before iterating.
     */
    @Override
    public List getChildren() {
        return null;
    }

    @Override
    public void setStartDate(Calendar day) { startDate = day; }

    @Override
    public String getSubtitle() {
        return null;
    }

    public String getNote() {
        return note;
    }

    @Override
    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public SelectOption getToType() {
        return toType;
    }

    public void setPrimaryType(SelectOption option) { primaryType = option; }

    public void setSecondaryType(SelectOption option) { secondaryType = option; }

    public void setNote(String text) {
        note = text;
    }

    public Diet getDiet() {
        return diet;
    }

    public String getLabel() {
        return label;
    }

    private String label;
    private String name;
    private String unit;
    private String schedule;
    private int timeEvery;
    private String intervalHours;
    private String fixedSchedule;
    private int startsWithin;
    private SelectOption startsWithinUnit;
    private SelectOption isolationType;
    private SelectOption isolationReason;
    private String isolationComment;
    private String observations;
    private String observation;
    private SelectOption printReason;
    private String comment;
    private int amount;
    private SelectOption option;
    private SelectOption selectedOption;
    private String description;

    public SelectOption getPrimaryType() {
        return primaryType;
    }

    public SelectOption getSecondaryType() {
        return secondaryType;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * Object.clone makes a shallow copy, so the diet and every SelectOption are shared with the
     * copy. If cloning throws, the stack trace is printed and the same instance is returned
     * instead of a copy.
     */
    @Override
    public TreeNode clone() {
        try {
            return (TreeNode) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Delegates to getKey, so getId follows the same diet fallback.
     */
    @Override
    public String getId() {
        return getKey();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the diet's name only when a primary type is set, otherwise null. The
     * ResourceProvider is not used.
     */
    @Override
    public String describe(ResourceProvider r) {
        return primaryType != null ? diet.getName() : null;
    }

    @Override
    public String getLocalizedText(ResourceProvider resources) {
        return describe(resources);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getTimeEvery() {
        return timeEvery;
    }

    public String getIntervalHours() {
        return intervalHours;
    }

    public String getFixedSchedule() {
        return fixedSchedule;
    }

    public int getStartsWithin() {
        return startsWithin;
    }

    public SelectOption getStartsWithinUnit() {
        return startsWithinUnit;
    }

    public SelectOption getIsolationType() {
        return isolationType;
    }

    public SelectOption getIsolationReason() {
        return isolationReason;
    }

    public String getIsolationComment() {
        return isolationComment;
    }

    public String getObservations() {
        return observations;
    }

    public String getObservation() {
        return observation;
    }

    public SelectOption getPrintReason() {
        return printReason;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The same startDate field that getStartDate returns and setStartDate writes.
     */
    public Calendar getStartTime() {
        return startDate;
    }

    public int getAmount() {
        return amount;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsolationType(SelectOption isolationType) {
        this.isolationType = isolationType;
    }

    public void setPrintReason(SelectOption printReason) {
        this.printReason = printReason;
    }

    public void setOption(SelectOption option) {
        this.option = option;
    }

    public void setSelectedOption(SelectOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartsWithin(int startsWithin) {
        this.startsWithin = startsWithin;
    }

    public void setStartsWithinUnit(SelectOption startsWithinUnit) {
        this.startsWithinUnit = startsWithinUnit;
    }

    public void setIsolationReason(SelectOption isolationReason) {
        this.isolationReason = isolationReason;
    }

    public void setIsolationComment(String isolationComment) {
        this.isolationComment = isolationComment;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
