/*
 * Holds a raw list of tasks and a separately set count. groupByCompletion splits the list into
 * labelled groups by each task's completed flag.
 */
package app.model3;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskList
{
  private List items;
  /**
   * Set independently of items, so it need not equal the list size.
   */
  private int count;

  public List getItems()
  {
    return items;
  }

  public Map groupByCompletion(ResourceProvider provider)
  {
    // A LinkedHashMap keeps insertion order, so callers iterating the result see the completed
    // group before the pending one.
    Map groups = new LinkedHashMap<>();

    List pending = new ArrayList();
    List completed = new ArrayList();

    // items must be non-null and contain only Task objects; otherwise this loop throws.
    for (Task element : (List<Task>) items) {
      if (element.isCompleted()) {
        completed.add(element);
      } else {
        pending.add(element);
      }
    }

    // Empty groups are left out. For example, three completed tasks and no pending ones give a map
    // with a single entry; an empty list gives an empty map.
    if (!completed.isEmpty()) {
      groups.put(provider.getString(R.string.txt_completed), completed);
    }

    if (!pending.isEmpty()) {
      groups.put(provider.getString(R.string.label_pending), pending);
    }

    return groups;
  }

  public int getCount()
  {
    return count;
  }

  public void setItems(List items)
  {
    this.items = items;
  }

  public void setCount(int count)
  {
    this.count = count;
  }
}
