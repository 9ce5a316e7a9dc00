/*
 * Schedule groups the result takes recorded around one calendar moment and derives the time slot
 * from that moment's hour. Lookups first gather every ResultValue with a given code across all
 * episodes, then prefer the ones outside their limits. setCalendar must run before getSlot or
 * moveToPreviousDay, since it sets both calendar and slot together.
 */
package app.model3;

import app.events.ResourceProvider;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Schedule {

    /**
     * Starts empty; setEpisodes replaces the list itself, so later addEpisode calls append to the
     * caller's list.
     */
    public List<ResultTake> episodes = new ArrayList<>();

    public TimeSlot slot;
    public Calendar calendar;

    public void addEpisode(ResultTake episode2) {
        episodes.add(episode2);
    }

    /**
     * Collects matches in episode order, then item order, and returns a new list, empty when
     * nothing matches.
     */
    public List findItemsByCode(String code) {
        List<ResultValue> measurements = new ArrayList<>();

        for(ResultTake episode : episodes) {

            for(ResultValue measurement : episode.getItems()) {
                if(measurement.getCode().equals(code)) {
                    measurements.add(measurement);
                }
            }
        }

        return measurements;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Returns the second measurement that is below its lower limit or above its upper limit, or
     * null when fewer than two are out of range.
     */
    public ResultValue findSecondItem(String magneline) {
        List<ResultValue> measurements = findItemsByCode(magneline);
        List<ResultValue> filteredMeasurements = new ArrayList<>();

        if (!CollectionUtils.isEmptyList(measurements)) {
            for(ResultValue measurement2: measurements) {
                if(measurement2.isBelowLowerLimit() || measurement2.isAboveUpperLimit()) {
                    filteredMeasurements.add(measurement2);
                }
            }
        }
        // Index 1 is the second out-of-range value, e.g. three matches with only the last two out
        // of range return the third.
        return filteredMeasurements.size() > 1 ?  filteredMeasurements.get(1) : null;
    }

    /**
     * Prefers the first out-of-range measurement; when all are in range it returns the first
     * match, and when none match it returns null.
     */
    public ResultValue findFirstItem(String magneline) {
        List<ResultValue> measurements = findItemsByCode(magneline);

        if (!CollectionUtils.isEmptyList(measurements)) {
            ResultValue normalMeasurement = measurements.get(0);
            for(ResultValue measurement2: measurements) {
              if(measurement2.isBelowLowerLimit() || measurement2.isAboveUpperLimit()) {
                  return measurement2;
              }
            }
            return normalMeasurement;
        } else {
            return null;
        }
    }

    public TimeSlot getSlot() {
        return slot;
    }

    /**
     * Needs at least two matches with the code, counted across all episodes.
     */
    public boolean hasMultipleItems(String code) {
        List<ResultValue> measurements = findItemsByCode(code);
        return measurements != null && measurements.size() > 1;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        // Only the hour of day is used, e.g. 23:10 gives NIGHT.
        this.slot = TimeSlot.forHour(calendar.get(Calendar.HOUR_OF_DAY));
    }

    public void setEpisodes(List episodes) {
        this.episodes = episodes;
    }


    /**
     * Moves the shared calendar back one day in place; the slot needs no update because the hour
     * is unchanged.
     */
    public void moveToPreviousDay() {
        this.calendar.add(Calendar.DATE, -1);
    }

    /**
     * Day periods with start-inclusive, end-exclusive hour bounds; NIGHT runs from 22 past
     * midnight to 8.
     */
    public enum TimeSlot {
        MORNING(R.string.morning, 8, 15),
        EVENING(R.string.evening, 15, 22),
        NIGHT(R.string.night, 22, 8);

        private final int labelRes;
        private final int startHour;
        private final int endHour;

        TimeSlot(int labelRes, int startHour, int endHour) {
            this.labelRes = labelRes;
            this.startHour = startHour;
            this.endHour = endHour;
        }

        /**
         * Tries each slot in order: 10 gives MORNING and 15 gives EVENING. For NIGHT the plain
         * range test never holds, so the wrap branch catches both 23 and 3.
         */
        public static TimeSlot forHour(int hour) {
            for (TimeSlot slot : values()) {
                if (hour >= slot.startHour && hour < slot.endHour) {
                    return slot;
                }
                // slot that wraps past midnight
                if (slot.startHour > slot.endHour) {
                    if (hour >= slot.startHour || hour < slot.endHour) {
                        return slot;
                    }
                }
            }
            // Reached only for hours outside 0 to 23, since those hours fall into exactly one
            // slot.
            return null;
        }

        public String getLabel(ResourceProvider resourceProvider) {
            return resourceProvider.getString(labelRes);
        }
    }
}
