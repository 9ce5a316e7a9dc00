/*
 * Receives an item list on first load and on later updates.
 */
package app.usecase;

import java.util.List;

public interface ListCallback extends ErrorListener
{
    void onItemsLoaded(List items);

    void onItemsUpdated(List items);
}
