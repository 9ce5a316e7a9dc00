/*
 * Computes work-shift sequences and time windows for a worker. A static table lists which shifts
 * may follow each shift, and getNextShifts copies an entry and trims it. getShiftWindow turns a
 * list of shifts into start and end times. getCurrentShift finds the worker's period that covers
 * the current hour. getShiftsBetween maps a start and end calendar back to shifts. In every path,
 * ALWAYS corresponds to a window with a null end.
 */
package app.util2;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model3.PeriodOption;
import app.model3.PeriodUtils;
import app.model3.ShiftType;
import app.model3.Worker;

public class ShiftScheduler {

    /**
     * Each entry maps a shift to the list of shifts allowed after it. The lists come from
     * Arrays.asList and are fixed in size.
     */
    private static final HashMap SHIFT_RULES = new HashMap();
    private final Worker worker;

    static {
        SHIFT_RULES.put(ShiftType.MORNING,
                Arrays.asList(new PeriodOption[]{ShiftType.NIGHT, ShiftType.ALWAYS})
        );

        SHIFT_RULES.put(ShiftType.EVENING,
                Arrays.asList(new PeriodOption[]{ShiftType.ON_CALL, ShiftType.ALWAYS})
        );
        SHIFT_RULES.put(ShiftType.NIGHT,
                Arrays.asList(new PeriodOption[]{ShiftType.MORNING, ShiftType.ON_CALL, ShiftType.ALWAYS})
        );
        SHIFT_RULES.put(ShiftType.ON_CALL,
                Arrays.asList(new PeriodOption[]{ShiftType.EVENING, ShiftType.NIGHT, ShiftType.ALWAYS})
        );
        SHIFT_RULES.put(ShiftType.ALWAYS,
                Arrays.asList(new PeriodOption[]{ShiftType.MORNING, ShiftType.EVENING, ShiftType.NIGHT, ShiftType.ON_CALL})
        );
    }

    public ShiftScheduler(Worker worker) {
        this.worker = worker;
    }

    /**
     * Sorts the caller's list in place by rank, so the caller sees it reordered. An empty list
     * that lacks ALWAYS throws IndexOutOfBoundsException at get(0).
     */
    public static Pair getShiftWindow(List shifts) {
        long startTime, endTime;

        // ALWAYS takes priority over any other shift in the list: the window starts now and has a
        // null end.
        if (shifts.contains(ShiftType.ALWAYS)) {
            startTime = Calendar.getInstance().getTimeInMillis();
            return new Pair(startTime, null);
        }

        Collections.sort(shifts, (x, y) -> compareByOrder((PeriodOption) x, (PeriodOption) y));

        // The window runs from the first shift's getSortOrder hour to the last shift's
        // getStartHour hour. getCurrentShift reads the same two getters as a period's start and
        // end.
        int firstStartHour = ((PeriodOption) shifts.get(0)).getSortOrder();
        int lastEndHour = ((PeriodOption) shifts.get(shifts.size() - 1)).getStartHour();

        Calendar currentTime = Calendar.getInstance();
        // Calendar field 11 is HOUR_OF_DAY, which ranges from 0 to 23.
        int currentHour = currentTime.get(11);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // A same-day window that has already ended moves to tomorrow. Example: hours 8 to 15 at
        // 17:00 give tomorrow 08:00 to 15:00.
        if (lastEndHour > firstStartHour && currentHour > lastEndHour) {
            startDate.add(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        // For a window that crosses midnight, an hour before its end means the window began
        // yesterday. Example: 22 to 8 at 03:00 moves both dates back a day, and the next step
        // moves the end to today 08:00.
        if (lastEndHour < firstStartHour && currentHour < lastEndHour) {
            startDate.add(Calendar.DAY_OF_YEAR, -1);
            endDate.add(Calendar.DAY_OF_YEAR, -1);
        }

        // A window whose end hour is not after its start hour ends on the following day, so equal
        // hours give a 24-hour window.
        if (lastEndHour <= firstStartHour) {
            endDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        startDate.set(Calendar.HOUR_OF_DAY, firstStartHour);
        endDate.set(Calendar.HOUR_OF_DAY, lastEndHour);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.SECOND, 0);

        startTime = startDate.getTimeInMillis();
        endTime = endDate.getTimeInMillis();
        return new Pair(startTime, endTime);
    }

    private static int compareByOrder(PeriodOption first, PeriodOption second) {
        return Integer.compare(first.getRank(), second.getRank());
    }

    private static int compareByPriority(PeriodOption first, PeriodOption second) {
        return Integer.compare(first.getRank(), second.getRank());
    }

    /**
     * Looks up the shifts allowed after type, or an empty list for types not in the table. The
     * result is copied because the table's fixed-size lists would throw on remove.
     */
    public List getNextShifts(PeriodOption type, List unusedShifts) {
        Collection nextOptions = (Collection) new DefaultValueMap(SHIFT_RULES).getOrDefaultValue(type, new ArrayList());
        List shifts = new ArrayList(nextOptions);

        // When EVENING is among the unused shifts, NIGHT and MORNING are dropped unless the type
        // is ON_CALL or ALWAYS. Example: type MORNING with EVENING unused leaves only ALWAYS.
        if (unusedShifts.contains(ShiftType.EVENING) &&
                (type != ShiftType.ON_CALL && type != ShiftType.ALWAYS)) {

            shifts.remove(ShiftType.NIGHT);
            shifts.remove(ShiftType.MORNING);
        }

        return shifts;
    }

    public PeriodOption getCurrentShift() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        PeriodOption result = null;
        PeriodOption[] shiftPeriods = PeriodUtils.getPeriods(worker);
        int count = shiftPeriods.length;

        // Returns the first matching period in the order PeriodUtils gives, or null when no period
        // covers the current hour.
        for (int index = 0; index < count; ++index) {
            PeriodOption period = shiftPeriods[index];

            // Periods whose end is before their start wrap past midnight
            if (hour >= period.getSortOrder() && hour < period.getStartHour() ||
                    period.getStartHour() < period.getSortOrder() &&
                            (hour >= period.getSortOrder() || hour < period.getStartHour())) {

                // Example: a period with sort order 22 and start hour 6 matches at 23 and at 2
                // through the second branch.
                result = period;
                break;
            }
        }

        // EVENING is reported as ON_CALL whenever the worker's periods include ON_CALL.
        if (result == ShiftType.EVENING) {
            boolean hasOnCallEnabled = Arrays.asList(PeriodUtils.getPeriods(worker)).contains(ShiftType.ON_CALL);

            if (hasOnCallEnabled) {
                result = ShiftType.ON_CALL;
            }
        }

        return result;
    }

    /**
     * A null end means an open window and yields only ALWAYS, which matches getShiftWindow.
     */
    public List getShiftsBetween(Calendar start, Calendar end) {
        ArrayList pairs = new ArrayList();

        if (end == null) {
            pairs.add(ShiftType.ALWAYS);
        } else {
            List availableShifts = new ArrayList(Arrays.asList(PeriodUtils.getPeriods(worker)));
            availableShifts.remove(ShiftType.ALWAYS);

            sortShifts(availableShifts);

            // The day difference is measured within one month. When the months differ it counts as
            // 1 day. Example: the 3rd to the 5th gives 2, which adds 48 hours to the end offset.
            int monthDiff = start.get(Calendar.MONTH) == end.get(Calendar.MONTH) ? end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH) : 1;

            int dayOffset = monthDiff * 24;
            // Hours are counted from 08:00. Example: a start at 08:00 gives offset 0, and an end
            // at 20:00 on the next day gives 20 - 8 + 24 = 36.
            int startOffset = start.get(Calendar.HOUR_OF_DAY) - 8;
            int endOffset = end.get(Calendar.HOUR_OF_DAY) - 8 + dayOffset;

            Iterator iterator = availableShifts.iterator();

            while (iterator.hasNext()) {
                PeriodOption period = (PeriodOption) iterator.next();

                // Periods are taken in rank order. The first period is taken only when the start
                // offset equals its rank. After that, each later period is added when the end
                // offset reaches its getEndHour. Nothing is added unless that first match happens.
                if ((pairs.isEmpty() && startOffset == period.getRank())
                        || (!pairs.isEmpty() && endOffset >= period.getEndHour())) {

                    pairs.add(period);
                }
            }

            // ON_CALL replaces EVENING and NIGHT in the result.
            if (pairs.contains(ShiftType.ON_CALL)) {
                pairs.remove(ShiftType.EVENING);
                pairs.remove(ShiftType.NIGHT);
            }
        }

        return pairs;
    }

    /**
     * Sorts in place by rank, the same key getShiftWindow uses.
     */
    public void sortShifts(List shifts) {
        Collections.sort(shifts, (x, y) -> compareByPriority((PeriodOption) x, (PeriodOption) y));
    }
}
