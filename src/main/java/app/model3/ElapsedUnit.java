/*
 * Measures how long ago a date was in the coarsest fitting unit, and gives each unit's label
 * through an AndroidEnvironment. elapsedSince returns the count paired with the unit, and getLabel
 * on that unit turns it into display text.
 */
package app.model3;

import com.zenvemex.iycp.R;
import java.util.Calendar;
import java.util.Date;

import app.android.AndroidEnvironment;
import androidx.core.util.Pair;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Years;

/**
 * Unit of an elapsed period, with the string resource of its label.
 */
public enum ElapsedUnit {

    YEARS(R.string.elapsed_unit_years),
    MONTHS(R.string.elapsed_unit_months),
    DAYS(R.string.elapsed_unit_days);

    private final int stringResId;

    ElapsedUnit(int stringResId) {
        this.stringResId = stringResId;
    }

    /**
     * Returns null for a null date, otherwise a Pair of an Integer count and the unit. A date in
     * another calendar year is counted in whole years, which can be 0: 31 Dec to 1 Jan of the next
     * year gives 0 YEARS. Within the same year, months are used once at least one has passed;
     * otherwise it is days plus one, so today gives 1 DAYS and 10 to 25 March gives 16 DAYS.
     */
    public static Pair elapsedSince(Date date) {
        Pair elapsedPair = null;
        if (date != null) {
            Calendar now = Calendar.getInstance();
            Calendar aDay = Calendar.getInstance();
            aDay.setTimeInMillis(date.getTime());
            // withDate keeps the current time of day, so the two DateTimes differ only by calendar
            // date. Calendar months start at 0, hence the +1.
            DateTime aDayTime = new DateTime().withDate(aDay.get(Calendar.YEAR), aDay.get(Calendar.MONTH) + 1, aDay.get(Calendar.DATE));
            DateTime nowTime = new DateTime().withDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));
            if (now.get(Calendar.YEAR) != aDay.get(Calendar.YEAR)) {
                int elapsedYears = Years.yearsBetween(aDayTime, nowTime).getYears();
                elapsedPair = new Pair(elapsedYears, YEARS);
            } else {
                int elapsedMonth = Months.monthsBetween(aDayTime, nowTime).getMonths();
                if (elapsedMonth > 0) {
                    elapsedPair = new Pair(elapsedMonth, MONTHS);
                } else {
                    int elapsedDays = Days.daysBetween(aDayTime, nowTime).getDays() + 1;
                    elapsedPair = new Pair(elapsedDays, DAYS);
                }
            }
        }
        return elapsedPair;
    }

    public String getLabel(AndroidEnvironment environment) {
        return environment.getString(stringResId);
    }

}
