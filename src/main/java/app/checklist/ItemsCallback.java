/*
 * Receives a list of results from an item search; ChecklistPresenter.searchItems never calls it.
 */
package app.checklist;

import java.util.List;

public interface ItemsCallback {
    void onItems(List result);
}
