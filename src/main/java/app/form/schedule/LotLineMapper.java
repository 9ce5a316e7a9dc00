package app.form.schedule;

import java.util.function.Function;

import app.model2.LotRecord;

/**
 * Method reference helper to map LotRecord to its lot number.
 */
@SuppressWarnings({"squid:S1604"})
public final class LotLineMapper implements Function<LotRecord, Integer> {

    @Override
    public final Integer apply(LotRecord record) {
        return record.getLotNumber();
    }

}
