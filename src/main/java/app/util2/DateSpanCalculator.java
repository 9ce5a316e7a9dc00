/*
 * Base for calculators that measure and format the span between two dates. Subclasses supply
 * computeSpan and formatSpan, and use the protected helpers to apply SpanOptions to a unit count.
 */
package app.util2;

import java.util.Date;

public abstract class DateSpanCalculator {
    public static class SpanOptions {
        private final boolean active;
        private final boolean extendable;

        public SpanOptions(boolean active, boolean extendable) {
            this.active = active;
            this.extendable = extendable;
        }
    }

    public abstract String formatSpan(Date start, Date end, SpanOptions options);

    public abstract long computeSpan(Date start, Date end);

    protected long zeroIfInactive(long units, SpanOptions options) {
        // An inactive span always counts as zero units.
        return options.active ? units : 0L;
    }

    protected long adjustCount(long unit, long units, SpanOptions options) {
        // Adds one only when the options are inactive and extendable and units is positive. For
        // example, unit 3 with units 5, inactive and extendable, gives 4.
        return (options.active || !options.extendable || units <= 0L) ? unit : unit + 1L;
    }
}
