/*
 * Declares a single source of an untyped item list.
 */
package app.events;

import java.util.List;

public interface ItemProvider {
  List getItems();
}
