/*
 * Describes the shift choices as a PeriodOption: a display resource, a Spanish key and four hour
 * numbers per constant. The interface getters map to those numbers in a non-obvious way, and
 * filterBy answers only one specific combination.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Arrays;
import java.util.List;

public enum ShiftType implements PeriodOption {

    /**
     * Constructor numbers are, in order, startHour, endHour, breakStart and breakEnd. For MORNING
     * these are 0, 7, 8 and 15.
     */
    MORNING(R.string.shift_morning, "Mañana", 0, 7, 8, 15),
    EVENING(R.string.shift_evening, "Tarde", 7, 14, 15, 22),
    NIGHT(R.string.shift_night, "Noche", 14, 24, 22, 8),
    ON_CALL(R.string.shift_on_call, "Guardia", 7, 24, 15, 8),
    ALWAYS(R.string.shift_always, "Siempre", 0, 24, 0, 0);

    private final String label;
    private final int labelResId;
    private final int startHour;
    private final int endHour;
    private final int breakStart;
    private final int breakEnd;

    ShiftType(int labelResId, String label, int startHour, int endHour, int breakStart, int breakEnd) {
        this.labelResId = labelResId;
        this.label = label;
        this.startHour = startHour;
        this.breakStart = breakStart;
        this.endHour = endHour;
        this.breakEnd = breakEnd;
    }

    @Override
    public String getKey() {
        // Both the key and getLabel return the Spanish label, such as "Noche" for NIGHT.
        return label;
    }

    @Override
    public String getDisplayLabel(ResourceProvider resourceProvider) {
        return resourceProvider.getString(labelResId);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getStartHour() {
        // Returns breakEnd, so MORNING reports 15, NIGHT reports 8 and ALWAYS reports 0.
        return breakEnd;
    }

    @Override
    public int getEndHour() {
        return endHour;
    }

    @Override
    public int getSortOrder() {
        // Returns breakStart, so MORNING sorts at 8, EVENING at 15 and ALWAYS at 0.
        return breakStart;
    }

    @Override
    public List filterBy(List options) {
        // Only EVENING, when both MORNING and NIGHT are present in options, yields the fixed
        // two-element list [MORNING, NIGHT]. Every other case returns null, which callers must
        // handle.
        if (this.equals(ShiftType.EVENING) && options.contains(ShiftType.MORNING) && options.contains(ShiftType.NIGHT)) {
            return Arrays.asList(ShiftType.MORNING, ShiftType.NIGHT);
        } else {
            return null;
        }
    }

    @Override
    public int getRank() {
        // Returns startHour, for example 0 for MORNING, 7 for EVENING and ON_CALL, and 14 for
        // NIGHT.
        return startHour;
    }
}
