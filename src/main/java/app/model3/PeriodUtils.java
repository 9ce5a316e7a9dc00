/*
 * Static helpers that find a ShiftType by its label and choose which periods a worker may pick.
 */
package app.model3;

public abstract class PeriodUtils {

    /**
     * The loop does not stop at a match, so if two ShiftType values share a label the last one in
     * declaration order is returned; no match returns null.
     */
    public static PeriodOption fromLabel(String label) {
        ShiftType result = null;
        for (ShiftType period : ShiftType.values()) {
            if (period.getLabel().equals(label))
                result = period;
        }
        return result;
    }

    /**
     * Doctors get every ShiftType value; everyone else gets MORNING, EVENING, NIGHT and ALWAYS in
     * that order.
     */
    public static PeriodOption[] getPeriods(Worker worker) {
        return (worker.hasDoctorRole()) ?
                ShiftType.values() :
                new PeriodOption[]{ShiftType.MORNING, ShiftType.EVENING, ShiftType.NIGHT, ShiftType.ALWAYS};
    }
}
