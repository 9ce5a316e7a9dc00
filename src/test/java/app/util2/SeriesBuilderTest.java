package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.DurationUnit;
import app.model3.Measurement;
import app.model3.SelectOption;
import app.model3.StepInfo;

public class SeriesBuilderTest {

    @Test
    public void hourlyDosesKeepOneEntryPerHourInOrder() {
        SeriesBuilder series = new SeriesBuilder();
        List<Measurement> doses = new ArrayList<>(series.toEntries(Arrays.asList(16, 8), 1f));
        series.addValue(8, 2.5f, doses);
        series.addValue(12, 1f, doses);
        assertEquals(3, doses.size());
        series.sortByIndex(doses);
        assertEquals(8, doses.get(0).getCount());
        assertEquals(2.5f, doses.get(0).getAmount(), 0f);
        assertEquals(16, doses.get(2).getCount());
        series.removeIndex(12, doses);
        assertEquals(2, doses.size());

        List<Measurement> day = series.fillAllHours(doses);
        assertEquals(24, day.size());
        assertEquals(2.5f, day.get(8).getAmount(), 0f);
        assertEquals(0f, day.get(9).getAmount(), 0f);
        assertEquals(23, day.get(23).getCount());
    }

    @Test
    public void hourlyScheduleShowsOnlyForWholeDaysWithoutStep() {
        SeriesBuilder series = new SeriesBuilder();
        SelectOption hours = new SelectOption("h", DurationUnit.HOUR.toString());
        assertTrue(series.shouldDisplay(null, 48, hours));
        assertFalse(series.shouldDisplay(null, 30, hours));
        assertTrue(series.shouldDisplay(null, 30, new SelectOption("d", DurationUnit.DAY.toString())));
        assertFalse(series.shouldDisplay(new StepInfo("1", "8h"), 48, hours));
    }
}
