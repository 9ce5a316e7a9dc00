/*
 * Wraps ReferenceSync.matches as a Predicate fixed to one id, so a stream filter can pick the page
 * record whose sequence equals that id.
 */
package app.form.schedule;

import java.util.function.Predicate;

import app.model2.ReferenceRecord;

/**
 * Method reference helper to match ReferenceRecord by sequence.
 */
@SuppressWarnings({"squid:S1604"})
public final class ReferenceMatcher implements Predicate<ReferenceRecord> {
    public final Integer lineNumber;

    public ReferenceMatcher(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public final boolean test(ReferenceRecord record) {
        return ReferenceSync.matches(lineNumber, record);
    }

}
