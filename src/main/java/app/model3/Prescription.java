/*
 * Models one prescription line under a parent Diet: dose and unit, a weekday list, a period or
 * hour schedule, duration fields and free text, which describe renders into a single line. The
 * type, the enabled state and the leading name all come from the parent given to the constructor,
 * which also fixes the identifier. Weekdays added through addType stay unique and in Weekday
 * declaration order, and describe relies on that order when it prints day letters. Equality and
 * hashing use the identifier ignoring case, and fall back to the parent when the identifier is
 * null.
 */
package app.model3;

import app.events.ResourceProvider;
import app.util2.CollectionUtils;
import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Prescription implements LabeledNode, Activatable, ScheduledNode {
    private int quantity;
    private String label;
    private String code;
    private int frequency;
    private int timesPerDay;
    private boolean asNeeded;
    private boolean onlyOne;
    private boolean active;
    private StepInfo period;
    private List hours;
    private List fixedHours;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Holds the interval, and only setInterval and getInterval touch it; getCount reads index, not
     * this field.
     */
    private int count;
    /**
     * Holds the repeat count or duration. setRepeatCount, setDuration and setIndex all write it
     * and getRepeatCount and getCount both read it, so the last write wins.
     */
    private int index;
    private SelectOption unit;
    /**
     * The dose, read back as a float by getAmount and getDose and as a Double by getDoseAmount.
     */
    private float amount;
    private String note;
    private int periodCount;
    private SelectOption periodUnit;
    /**
     * Written by setToType, setDurationTime and setSelectedOption alike, and read by getToType and
     * getRepeatUnit.
     */
    private SelectOption repeatUnit;
    private SelectOption unitOverride;
    private String hint;
    private String frequencyName;
    private boolean confirmed;
    private String hourText;
    private String observations;
    private String summary;
    private int sequence;
    /**
     * Set only in the constructor and dereferenced by describe, getType, getCategory and
     * isEnabled, and by equals and hashCode when the identifier is null, so a null parent makes
     * those throw.
     */
    private final Diet parent;
    private final String identifier;
    /**
     * Weekday list, empty after construction; describe prints day letters only when the list is
     * neither empty nor the same size as the full Weekday set.
     */
    private List types;
    private String selection;
    private String detail;
    private int startsWithin;
    private SelectOption startsWithinUnit;
    private int treatmentDuration;
    private SelectOption treatmentDurationUnit;
    private String name;
    private String comment;

    public Prescription(Diet parent, String identifier) {
        this.parent = parent;
        this.identifier = identifier;
        this.types = new ArrayList();
    }

    // sequence for scheduled days
    private static int compareTypes(Weekday dayA, Weekday dayB) {
        // Negative when dayA is declared before dayB; ordinals are small non-negative ints, so the
        // subtraction cannot overflow.
        return dayA.ordinal() - dayB.ordinal();
    }

    public void setAsNeeded(final boolean b) {
        this.asNeeded = b;
    }

    @Override
    public int getChildCount() {
        // Always zero, as isExpandable is always false; no duration is tracked here.
        return 0;
    }

    public void setFrequency(final int frequency) {
        this.frequency = frequency;
    }

    @Override
    public void setInterval(final int interval) {
        this.count = interval;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public void setSequence(final int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void setStartDate(final Calendar startDate) {
        this.startDate = startDate;
    }

    public void setFrequencyName(final String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setPeriod(final StepInfo period) {
        this.period = period;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setHours(final List hours) {
        this.hours = hours;
    }

    @Override
    public int getInterval() {
        return this.count;
    }

    @Override
    public int getRepeatCount() {
        return this.index;
    }

    @Override
    public void setEndDate(final Calendar endDate) {
        this.endDate = endDate;
    }

    @Override
    public void setFromType(final SelectOption unitOverride) {
        this.unitOverride = unitOverride;
    }

    public void setTimesPerDay(final int timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    public void setOnlyOne(final boolean onlyOne) {
        this.onlyOne = onlyOne;
    }

    @Override
    public void setToType(final SelectOption repeatUnit) {
        this.repeatUnit = repeatUnit;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    @Override
    public SelectOption getToType() {
        return this.repeatUnit;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public Calendar getStartDate() {
        return this.startDate;
    }

    public String getSummary() {
        return this.summary;
    }

    public List getTypes() {
        return this.types;
    }

    public float getAmount() {
        return this.amount;
    }

    public SelectOption getUnit() {
        return this.unit;
    }

    public int getPeriodCount() {
        return this.periodCount;
    }

    public SelectOption getPeriodUnit() {
        return this.periodUnit;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public List getFixedHours() {
        return this.fixedHours;
    }

    public int getSequence() {
        return this.sequence;
    }

    public String getFrequencyName() {
        return this.frequencyName;
    }

    public StepInfo getPeriod() {
        return this.period;
    }

    public Diet getParent() {
        return this.parent;
    }

    /**
     * Replaces the list with a new one holding every Weekday in declaration order, which is
     * already the order addType keeps. A full list makes describe print no day letters.
     */
    public void fillAllTypes() {
        (this.types = new ArrayList()).addAll(Arrays.asList(Weekday.values()));
    }

    public String getLabel() {
        return this.label;
    }

    public FilterType getCategory() {
        return this.parent.getType();
    }

    public List getHours() {
        return this.hours;
    }

    public int getTimesPerDay() {
        return this.timesPerDay;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * A weekday already in the list is ignored; otherwise it is added and the whole list is
     * re-sorted by ordinal, so days print in weekday order whatever order they were added in.
     * setTypes stores its list as given, without this sorting or duplicate check.
     */
    public void addType(final Weekday weekday) {
        if (!this.types.contains(weekday)) {
            this.types.add(weekday);
            Collections.sort(this.types, (weekdayA, weekdayB) -> compareTypes((Weekday) weekdayA, (Weekday) weekdayB));
        }
    }

    /**
     * Shallow copy: the types and hours lists, the dates and the options are shared with the
     * original, so changing a list in place changes both. On failure, the stack trace is printed
     * and this same instance is returned.
     */
    @Override
    public TreeNode clone() {
        try {
            return (TreeNode) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * The getClass check keeps subclasses from being equal. When both identifiers are non-null
     * they are compared ignoring case, so "AB1" equals "ab1"; otherwise the parents decide, which
     * needs this parent to be non-null.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final Prescription prescription = (Prescription) obj;
        return this.identifier != null && prescription.getId() != null ? this.identifier.equalsIgnoreCase(prescription.getId()) : this.parent.equals(prescription.parent);
    }

    /**
     * Hashes the identifier through StringUtils.hashIgnoreCase, or uses the parent's hash when the
     * identifier is null.
     */
    public int hashCode() {
        return this.identifier != null ? StringUtils.hashIgnoreCase(this.identifier) : this.parent.hashCode();
    }

    @Override
    public String getKey() {
        return this.identifier;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    /**
     * The enabled state comes from the parent and is not stored here.
     */
    @Override
    public boolean isEnabled() {
        return this.parent.isEnabled();
    }

    @Override
    public SelectOption getFromType() {
        return this.unitOverride;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isAsNeeded() {
        return this.asNeeded;
    }

    public boolean isOnlyOne() {
        return this.onlyOne;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Assigns a fresh empty list instead of clearing the old one, so a list obtained earlier from
     * getTypes or passed to setTypes keeps its contents.
     */
    public void clearTypes() {
        this.types = new ArrayList();
    }

    public String getObservations() {
        return this.observations;
    }

    /**
     * The Weekday parameter selects List.remove(Object), which removes by equality rather than by
     * index; a day that is not in the list leaves it unchanged.
     */
    public void removeType(final Weekday weekday) {
        this.types.remove(weekday);
    }

    @Override
    public String describe(final ResourceProvider resourceProvider) {
        // A favourite without a code is described by the parent's name alone, with no dose or
        // schedule parts.
        if (this.parent.getType() == FilterType.FAVOURITE && StringUtils.isEmpty(this.code)) {
            return this.parent.getName();
        }
        final StringBuilder sb = new StringBuilder(this.parent.getName());
        // The dose is added only for types other than non-pharmacological, with a non-zero amount
        // and a unit set, in the form "<name>. <amount from NumberFormatUtil> <unit>".
        if (this.parent.getType() != FilterType.NON_PHARMACOLOGICAL && this.amount != 0.0f && this.unit != null) {
            sb.append(". ");
            sb.append(NumberFormatUtil.formatFloat(this.amount));
            sb.append(" ");
            sb.append(this.unit);
        }
        sb.append(". ");
        // A local flag, separate from the onlyOne field: it is true when day letters were written,
        // and later picks the lower-case "a las " prefix.
        boolean onlyOne = false;
        // Day letters appear only for a non-empty list whose size differs from Weekday.values().
        // With the onlyOne field set, only the first day follows "Única ". Otherwise all days are
        // joined by ", " and the last one gets a trailing space, so two days print as "x, y " with
        // x and y their letters.
        if (!CollectionUtils.isEmptyList(this.types) && this.types.size() != Weekday.values().length) {
            onlyOne = true;
            if (this.onlyOne) {
                sb.append("Única ");
                sb.append(((Weekday) this.types.get(0)).getLetter());
                sb.append(" ");
            } else {
                for (int i = 0; i < this.types.size(); ++i) {
                    sb.append(((Weekday) this.types.get(i)).getLetter());
                    if (i != this.types.size() - 1) {
                        sb.append(", ");
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        // A period object takes precedence over periodCount, and the hour list is used only when
        // both are absent.
        if (this.period != null) {
            sb.append(this.period.getLabel());
        } else if (this.periodCount != 0) {
            // periodUnit must be non-null whenever periodCount is non-zero. The "Cada " prefix is
            // left out for the times-per-day unit, so a count of 3 with that unit prints "3 "
            // followed by the unit, while 8 with any other unit prints "Cada 8 " followed by the
            // unit.
            if (!this.periodUnit.getId().equals(DurationUnit.TIMES_PER_DAY.toString())) {
                sb.append("Cada ");
            }
            sb.append(this.periodCount);
            sb.append(" ");
            sb.append(this.periodUnit);
        } else {
            // The prefix is "a las " after day letters, "A las " when fixedHours is set, and
            // nothing otherwise. hours must be non-null here, since copying a null list throws
            // NullPointerException.
            sb.append(onlyOne ? "a las " : ((this.fixedHours == null) ? "" : "A las "));
            final List list = new ArrayList(this.hours);
            // Entries with a zero amount are dropped from the copy, so the hours list itself is
            // left untouched. Hours with amounts 1, 0, 1 and counts 8, 14, 20 print as "8h, 20h",
            // with no comma after the last.
            for (final Measurement measurement : (List<Measurement>) this.hours) {
                if (measurement.getAmount() == 0.0f) {
                    list.remove(measurement);
                }
            }
            for (int j = 0; j < list.size(); ++j) {
                final Measurement measurement2 = (Measurement) list.get(j);
                if (measurement2.getAmount() != 0.0f) {
                    sb.append(measurement2.getCount());
                    sb.append("h");
                    if (j != list.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
        }
        // The note is appended after ". " for every type except non-pharmacological.
        if (this.parent.getType() != FilterType.NON_PHARMACOLOGICAL && this.note != null) {
            sb.append(". ");
            sb.append(this.note);
        }
        return sb.toString();
    }

    public void setObservations(final String observations) {
        this.observations = observations;
    }

    @Override
    public Calendar getEndDate() {
        return this.endDate;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(final String hint) {
        this.hint = hint;
    }

    @Override
    public void setRepeatCount(final int index) {
        this.index = index;
    }

    public void setConfirmed(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setHourText(final String hourText) {
        this.hourText = hourText;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public String getHourText() {
        return this.hourText;
    }

    public void setTypes(final List types) {
        this.types = types;
    }

    @Override
    public String getLocalizedText(final ResourceProvider resourceProvider) {
        return this.describe(resourceProvider);
    }

    public void setAmount(final float amount) {
        this.amount = amount;
    }

    public void setUnit(final SelectOption unit) {
        this.unit = unit;
    }

    public void setPeriodCount(final int periodCount) {
        this.periodCount = periodCount;
    }

    public void setPeriodUnit(final SelectOption periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    @Override
    public String getId() {
        return this.identifier;
    }

    @Override
    public FilterType getType() {
        return this.parent.getType();
    }

    @Override
    public List getChildren() {
        return null;
    }

    public String getSelection() {
        return selection;
    }

    public String getDetail() {
        return detail;
    }

    public int getCount() {
        // The duration, as getRepeatCount: the interval is getInterval.
        return index;
    }

    public SelectOption getRepeatUnit() {
        return repeatUnit;
    }

    public float getDose() {
        return amount;
    }

    public int getStartsWithin() {
        return startsWithin;
    }

    public SelectOption getStartsWithinUnit() {
        return startsWithinUnit;
    }

    public int getTreatmentDuration() {
        return treatmentDuration;
    }

    public SelectOption getTreatmentDurationUnit() {
        return treatmentDurationUnit;
    }

    /**
     * Widens the float, so a stored 0.1f comes back as 0.10000000149011612 rather than 0.1.
     */
    public Double getDoseAmount() {
        return (double) amount;
    }

    /**
     * Writes index, the same field that setRepeatCount and setIndex write.
     */
    public void setDuration(int duration) {
        this.index = duration;
    }

    /**
     * Writes repeatUnit, so it replaces any value set by setToType or setSelectedOption.
     */
    public void setDurationTime(SelectOption durationTime) {
        this.repeatUnit = durationTime;
    }

    public void setSelectedOption(SelectOption selectedOption) {
        // The duration unit chosen on the screen, which shows and sends it as getToType.
        this.repeatUnit = selectedOption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartsWithin(int startsWithin) {
        this.startsWithin = startsWithin;
    }

    public void setStartsWithinUnit(SelectOption startsWithinUnit) {
        this.startsWithinUnit = startsWithinUnit;
    }

    public void setTreatmentDuration(int treatmentDuration) {
        this.treatmentDuration = treatmentDuration;
    }

    public void setTreatmentDurationUnit(SelectOption treatmentDurationUnit) {
        this.treatmentDurationUnit = treatmentDurationUnit;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
