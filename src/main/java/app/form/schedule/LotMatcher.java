/*
 * Wraps LotSync.matches as a Predicate fixed to one id, so a stream filter can pick the page
 * record whose lot number equals that id.
 */
package app.form.schedule;

import java.util.function.Predicate;

import app.model2.LotRecord;

/**
 * Method reference helper to match LotRecord by lotNumber.
 */
@SuppressWarnings({"squid:S1604"})
public final class LotMatcher implements Predicate<LotRecord> {
    public final Integer lineNumber;

    public LotMatcher(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public final boolean test(LotRecord record) {
        return LotSync.matches(lineNumber, record);
    }

}
