/*
 * Wraps BarcodeSync.matches as a Predicate fixed to one id, so a stream filter can pick the page
 * record whose barcode number equals that id.
 */
package app.form.schedule;

import java.util.function.Predicate;

import app.model2.BarcodeRecord;

/**
 * Method reference helper to match BarcodeRecord by barcodeNumber.
 */
@SuppressWarnings({"squid:S1604"})
public final class BarcodeMatcher implements Predicate<BarcodeRecord> {
    public final Integer lineNumber;

    public BarcodeMatcher(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public final boolean test(BarcodeRecord record) {
        return BarcodeSync.matches(lineNumber, record);
    }

}
