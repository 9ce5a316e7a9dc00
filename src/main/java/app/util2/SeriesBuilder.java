/*
 * Helpers for lists of Measurement entries keyed by their count, used as an index. They build
 * entries from values, sort them, insert or update by index, remove by index, and pad a list to 24
 * hourly slots. matchesPeriod and shouldDisplay decide from a duration and a unit option whether a
 * series applies. sortByIndex, addValue and removeIndex change the list they are given.
 */
package app.util2;

import app.common.CollectionUtil;
import app.common.Matcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model3.DurationUnit;
import app.model3.Measurement;
import app.model3.SelectOption;
import app.model3.StepInfo;

public class SeriesBuilder {
    public boolean matchesPeriod(int duration, SelectOption option) {
        // && binds tighter than ||, so this is true for a zero duration, for the DAY unit, or for
        // the HOUR unit with a multiple of 24: HOUR with 48 gives true, HOUR with 30 gives false.
        return duration == 0 || option.getLabel().equals(DurationUnit.DAY.toString()) || option.getLabel().equals(DurationUnit.HOUR.toString()) && duration % 24 == 0;
    }

    public List toEntries(List values, float amount) {
        List entries = new ArrayList<>();
        // Every entry gets its count from one value, and all entries share the same amount; an
        // entry whose construction throws is skipped.
        for (Integer value : (List<Integer>) values) {
            try {
                Measurement measurement = new Measurement();
                measurement.setCount(value);
                measurement.setAmount(amount);
                entries.add(measurement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return entries;
    }

    public void sortByIndex(List records) {
        Collections.sort(records, (a,b) -> compareByIndex((Measurement) a, (Measurement) b));
    }

    private static int compareByIndex(Measurement firstMeta, Measurement secondMeta) {
        return firstMeta.getCount() - secondMeta.getCount();
    }

    /**
     * Updates the amount of the first entry with that count, or appends a new entry when none
     * exists.
     */
    public void addValue(int key, float amount, List entries) {
        Measurement measurement = (Measurement) CollectionUtil.findFirst(entries, indexMatcher(key));
        if (measurement == null) {
            entries.add(new Measurement(key, amount));
        } else {
            measurement.setAmount(amount);
        }
    }

    public boolean shouldDisplay(StepInfo step, int durationInt, SelectOption durationUnit) {
        // True only when the period matches and no step is given.
        return matchesPeriod(durationInt, durationUnit) && step == null;
    }

    public void removeIndex(int key, List records) {
        // When no entry matches, remove(null) leaves the list unchanged unless it holds a null
        // element.
        records.remove((Measurement) CollectionUtil.findFirst(records, indexMatcher(key)));
    }

    private Matcher indexMatcher(int index) {
        return measurement -> matchesIndex(index, (Measurement) measurement);
    }

    private static boolean matchesIndex(int index, Measurement entry) {
        return entry.getCount() == index;
    }

    // One entry per hour of the day; hours without an entry get a zero amount.
    public List fillAllHours(List entries) {
        List result = new ArrayList<>();

        // The first entry found for each hour is kept; later duplicates and counts outside 0 to 23
        // are dropped, and a null input yields 24 zero entries.
        for (int hour = 0; hour < 24; hour++) {
            int finalHour = hour;
            Measurement entry = null;

            if (entries != null) {

                for (Measurement e : (List<Measurement>) entries) {

                    if (e.getCount() == finalHour) {
                        entry = e;
                        break;
                    }
                }
            }

            if (entry != null) {
                result.add(entry);
            } else {
                entry = new Measurement();
                entry.setCount(finalHour);
                entry.setAmount(0f);
                result.add(entry);
            }
        }

        return result;
    }
}
