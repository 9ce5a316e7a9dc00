/*
 * Consumer that appends each element's key to the wrapped list through
 * CollectionUtils.collectName; every element passed in must be Keyed or the cast throws.
 */
package app.util2;

import app.model3.Keyed;

import java.util.List;
import java.util.function.Consumer;

public final class ListAdder implements Consumer {
  public final List list;

  public ListAdder(List list2) {
    this.list = list2;
  }

  @Override
  public final void accept(Object obj) {
    CollectionUtils.collectName(this.list, (Keyed) obj);
  }
}
