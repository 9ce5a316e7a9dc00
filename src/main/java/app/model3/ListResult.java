/*
 * Pairs a raw list of items with a flag saying whether that list is complete; both are fixed at
 * construction.
 */
package app.model3;

import java.util.List;

public class ListResult
{
  private final boolean complete;
  private final List items;

  public ListResult(List items, boolean complete)
  {
    this.items = items;
    this.complete = complete;
  }

  public List getItems()
  {
    return items;
  }

  public boolean isComplete()
  {
    return complete;
  }
}
