package app.usecase;

import java.util.ArrayList;
import java.util.List;

import app.model3.DurationUnit;
import app.model3.FilterType;
import app.model3.ScheduleUnitField;
import app.model3.SelectOption;

/**
 * Provides duration unit options for a filter and schedule type.
 */
public class OptionsBuilder {

    /**
     * @param filterType   the filter type; non-pharmacological entries get extra units
     * @param scheduleType the schedule type; every-certain-amount-of-time gets extra units
     * @return A list of {@link SelectOption} items.
     */
    public List buildOptions(FilterType filterType, ScheduleUnitField scheduleType) {
        // Two entries are always present. Four appear only for non-pharmacological with
        // every-certain-amount-of-time, in the order HOUR, DAY, MINUTE, TIMES_PER_DAY. Null
        // arguments give the two base entries. Each option uses the unit's string for both of its
        // fields.
        List list = new ArrayList();

        list.add(new SelectOption(DurationUnit.HOUR.toString(), DurationUnit.HOUR.toString()));
        list.add(new SelectOption(DurationUnit.DAY.toString(), DurationUnit.DAY.toString()));

        if(filterType == FilterType.NON_PHARMACOLOGICAL && scheduleType == ScheduleUnitField.EVERY_CERTAIN_AMOUNT_TIME) {
            list.add(new SelectOption(DurationUnit.MINUTE.toString(), DurationUnit.MINUTE.toString()));
            list.add(new SelectOption(DurationUnit.TIMES_PER_DAY.toString(), DurationUnit.TIMES_PER_DAY.toString()));
        }

        return list;
    }
}
