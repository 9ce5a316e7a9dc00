package app.petition;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

/**
 * Keeps only indexes that List.indexOf actually found, dropping the -1 it returns for absent
 * elements.
 */
public final class NonNegativeIndexPredicate implements IntPredicate {
  public NonNegativeIndexPredicate() {
  }

  public IntPredicate and(IntPredicate predicate) {
    return IntPredicate$_CC.$default$and(this, predicate);
  }

  public IntPredicate negate() {
    return IntPredicate$_CC.$default$negate(this);
  }

  public IntPredicate or(IntPredicate predicate) {
    return IntPredicate$_CC.$default$or(this, predicate);
  }

  public final boolean test(int value) {
    return ElementWarningAdapter.isValidIndex(value);
  }
}
