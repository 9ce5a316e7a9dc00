package domain;

import app.model.Item;

/**
 * Actions on one line detail of the QIS imputations screen.
 */
public interface QisActionListener {
    void showConfirmDialog(Item item);

    void toggleLineValidation(Item item);

    void onEditLineDetail(Item item);

    void onKitClicked(Item item);

    void onLineAction(Item item, String actionType);

    void onEditPrice(Item item);
}
