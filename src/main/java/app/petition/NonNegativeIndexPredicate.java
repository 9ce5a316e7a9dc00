/*
 * IntPredicate that accepts any value above -1 by delegating to
 * ElementWarningAdapter.isValidIndex. indexOfFirstItem uses it to drop indexOf misses. The
 * combinator overrides only forward to the interface defaults.
 */
package app.petition;


import java.util.function.IntPredicate;

public final class NonNegativeIndexPredicate implements IntPredicate {
  public NonNegativeIndexPredicate() {
  }

  public IntPredicate and(IntPredicate predicate) {
    return IntPredicate.super.and(predicate);
  }

  public IntPredicate negate() {
    return IntPredicate.super.negate();
  }

  public IntPredicate or(IntPredicate predicate) {
    return IntPredicate.super.or(predicate);
  }

  public final boolean test(int value) {
    return ElementWarningAdapter.isValidIndex(value);
  }
}
