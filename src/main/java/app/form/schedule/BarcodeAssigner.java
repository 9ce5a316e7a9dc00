/*
 * Adapts BarcodeSync's per-id routing to the Consumer interface, so one forEach over a page's ids
 * sorts each id into the matched or unmatched list. Those are the caller's lists, which are filled
 * in place.
 */
package app.form.schedule;

import java.util.List;
import java.util.function.Consumer;

/**
 * Method reference helper to route records to matched or unmatched lists.
 */
@SuppressWarnings({"squid:S1604"})
public final class BarcodeAssigner implements Consumer<Integer> {
    public final List matched;
    public final List unmatched;
    public final List source;
    public final BarcodeSync sync;

    public BarcodeAssigner(BarcodeSync sync, List source, List matched, List unmatched) {
        this.sync = sync;
        this.source = source;
        this.matched = matched;
        this.unmatched = unmatched;
    }

    @Override
    public final void accept(Integer id) {
        BarcodeSync.assign(sync, source, matched, unmatched, id);
    }

}
