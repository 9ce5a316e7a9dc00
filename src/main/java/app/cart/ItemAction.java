/*
 * Single-method callback that receives one TreatmentItem when an action fires.
 */
package app.cart;

import app.model3.TreatmentItem;

public interface ItemAction {
    void onAction(TreatmentItem item);
}
