/*
 * Wraps the static ScheduleLoadTask.matchesId as a Predicate fixed to one id, so a stream filter
 * can test BookRecord values against that id.
 */
package app.form.schedule;

import java.util.function.Predicate;

import app.model2.BookRecord;

/**
 * Method reference helper to match BookRecord.
 */
@SuppressWarnings({"squid:S1604"})
public final class BookMatcher implements Predicate<BookRecord> {
    public final Integer lineNumber;

    public BookMatcher(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public final boolean test(BookRecord record) {
        return ScheduleLoadTask.matchesId(lineNumber, record);
    }

}
