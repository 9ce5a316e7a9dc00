/*
 * Raw Predicate that accepts a File only when ScribeLocalRepository finds that its name starts
 * with the stored prefix and that it lists as an empty directory; and, negate and or keep the
 * interface defaults.
 */
package app.repository;


import java.io.File;
import java.util.function.Predicate;

public final class FilePrefixPredicate implements Predicate {
  public final String prefix;

  public FilePrefixPredicate(String str) {
    this.prefix = str;
  }

  public Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  public Predicate negate() {
    return Predicate.super.negate();
  }

  public Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object obj) {
    return ScribeLocalRepository.isEmptyDirWithPrefix(this.prefix, (File) obj);
  }
}
