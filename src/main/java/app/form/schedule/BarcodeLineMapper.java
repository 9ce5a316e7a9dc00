package app.form.schedule;

import java.util.function.Function;

import app.model2.BarcodeRecord;

/**
 * Method reference helper to map BarcodeRecord to its barcode number.
 */
@SuppressWarnings({"squid:S1604"})
public final class BarcodeLineMapper implements Function<BarcodeRecord, Integer> {

    @Override
    public final Integer apply(BarcodeRecord record) {
        return record.getBarcodeNumber();
    }

}
