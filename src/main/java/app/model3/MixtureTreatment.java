/*
 * Models a mixture treatment as a leaf tree node of type MIXTURE that also carries a schedule:
 * dates, start and end slots, a repeat count, an interval, amounts, a route and a dosage. Its key
 * and id are a UUID string, random unless one is given. Its display text joins the names of its
 * component choices with the name of the primary component. Several ScheduledNode accessors store
 * values under other field names: the interval lives in order, the from and to types in the start
 * and end slots, and the repeat count in repetitions.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Represents a composite treatment that combines multiple components,
 * each with its own dosage, together with scheduling details such as start/end dates,
 * repetitions, route and amounts.
 */
public class MixtureTreatment implements ScheduledNode {

    private String unit;
    private String route;
    private String uuid;
    private int repetitions;
    private int order;
    private float amount;
    private float minAmount;
    private float maxAmount;
    /**
     * describe treats this as a map from Choice to Choice.Dosage and reads only its keys.
     */
    private Map components;
    private SelectOption startSlot;
    private SelectOption endSlot;
    private Choice primaryComponent;
    private Calendar startTime;
    private Calendar endTime;
    private boolean active;
    private StepInfo schedule;
    private Choice.Dosage dosage;
    private boolean dispensable;
    private Calendar fixedSchedule;
    private int timeEvery;
    private int startsWithin;
    private SelectOption startsWithinUnit;
    private int duration;
    private SelectOption durationUnit;
    private boolean singleDose;

    public MixtureTreatment() {
        // Each instance built this way gets its own random UUID. The String constructor and
        // setUuid take the caller's value instead, null included.
        uuid = UUID.randomUUID().toString();
    }


    @Override
    public int getChildCount() {
        return 0;
    }


    @Override
    public void setInterval(int order) {
        // The interval is stored in order and read back by getInterval.
        this.order = order;
    }

    @Override
    public void setStartDate(Calendar date) {
        // The given Calendar itself is kept, not a copy, so later changes the caller makes to it
        // show through getStartDate, and the same holds for the end date.
        this.startTime = date;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public SelectOption getToType() {
        return endSlot;
    }


    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public Calendar getStartDate() {
        return this.startTime;
    }

    public MixtureTreatment(String uuid) {
        this.uuid = uuid;
    }

    public String getUnit() {
        return unit;
    }

    public void setComponents(Map components) {
        this.components = components;
    }

    public void setPrimaryComponent(Choice primaryComponent) {
        this.primaryComponent = primaryComponent;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDosage(Choice.Dosage dosage) {
        this.dosage = dosage;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSchedule(StepInfo schedule) {
        this.schedule = schedule;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setEndDate(Calendar date) {
        this.endTime = date;
    }

    @Override
    public void setFromType(SelectOption startSlot) {
        this.startSlot = startSlot;
    }

    @Override
    public void setToType(SelectOption endSlot) {
        this.endSlot = endSlot;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    @Override
    public void setRepeatCount(int repetitions) {
        this.repetitions = repetitions;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Choice getPrimaryComponent() {
        return primaryComponent;
    }

    public Choice.Dosage getDosage() {
        return dosage;
    }

    @Override
    public SelectOption getFromType() {
        return startSlot;
    }

    public String getRoute() {
        return route;
    }

    @Override
    public String getKey() {
        return uuid;
    }

    @Override
    public List getChildren() {
        // A leaf: it has no children list and a child count of zero, and it can be neither
        // expanded nor selected.
        return null;
    }

    public float getMinAmount() {
        return minAmount;
    }

    @Override
    public String getId() {
        return uuid;
    }

    @Override
    public FilterType getType() {
        // Always MIXTURE, whatever the components are.
        return FilterType.MIXTURE;
    }


    public StepInfo getSchedule() {
        return schedule;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getInterval() {
        return order;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String describe(ResourceProvider  provider) {
        StringBuilder label = new StringBuilder();
        if (components != null) {
            // Because of the unchecked cast, every key must be a Choice or the loop throws
            // ClassCastException. Names follow the map's own key order, the dosage values are
            // ignored and the provider is not used. With keys A and B and primary C the text is "A
            // + B + C"; with no components and no primary it is empty.
            for (Choice component : ((Map<Choice, Choice.Dosage>) components).keySet()) {
                if (label.length() != 0) {
                    label.append(" + ");
                }
                label.append(component.getName());
            }
        }
        if (primaryComponent != null) {
            // The separator is added only when text already precedes it, so a lone primary
            // component gives just its name.
            if (label.length() != 0) {
                label.append(" + ");
            }
            label.append(primaryComponent.getName());
        }
        return label.toString();
    }



    @Override
    public TreeNode clone() {
        try {
            // Object.clone copies shallowly, so the copy shares the components map, the Calendars,
            // the slots and the dosage with the original. If cloning throws, the stack trace is
            // printed and this same instance is returned.
            return (TreeNode) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String getLocalizedText(ResourceProvider provider) {
        return describe(provider);
    }

    public Map getComponents() {
        return components;
    }


    @Override
    public int getRepeatCount() {
        return repetitions;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    @Override
    public Calendar getEndDate() {
        return endTime;
    }

    public boolean isDispensable() {
        return dispensable;
    }

    public Calendar getFixedSchedule() {
        return fixedSchedule;
    }

    public int getTimeEvery() {
        return timeEvery;
    }

    public int getStartsWithin() {
        return startsWithin;
    }

    public SelectOption getStartsWithinUnit() {
        return startsWithinUnit;
    }

    public int getDuration() {
        return duration;
    }

    public SelectOption getDurationUnit() {
        return durationUnit;
    }

    public boolean isSingleDose() {
        return singleDose;
    }

    public void setStartsWithin(int startsWithin) {
        this.startsWithin = startsWithin;
    }

    public void setStartsWithinUnit(SelectOption startsWithinUnit) {
        this.startsWithinUnit = startsWithinUnit;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationUnit(SelectOption durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setSingleDose(boolean singleDose) {
        this.singleDose = singleDose;
    }
}
