package app.form.schedule;

import java.util.function.Function;

import app.model2.ReferenceRecord;

/**
 * Method reference helper to map ReferenceRecord to its sequence.
 */
@SuppressWarnings({"squid:S1604"})
public final class ReferenceLineMapper implements Function<ReferenceRecord, Integer> {

    @Override
    public final Integer apply(ReferenceRecord record) {
        return record.getSequence();
    }

}
