/*
 * Tree-list callbacks a presenter implements: child lookup, expanding, dismissing and opening
 * items, refreshing, and the current Worker.
 */
package app.cart;

import java.util.List;

import app.model3.TreatmentItem;
import app.model3.Worker;

public interface ListActions {
    List getChildren(TreatmentItem item);

    void onItemExpanded(TreatmentItem item);

    void onItemDismissed(TreatmentItem node);

    void onItemOpened(TreatmentItem item);

    void onRefresh();

    Worker getRole();
}
