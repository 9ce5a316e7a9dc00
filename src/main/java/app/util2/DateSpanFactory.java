/*
 * Supplies a DateSpanCalculator; each implementation chooses the concrete calculator.
 */
package app.util2;

public interface DateSpanFactory {
    DateSpanCalculator build();
}
