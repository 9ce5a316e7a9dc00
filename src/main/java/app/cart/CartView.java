/*
 * Display calls CartPresenter makes: path-based updates, search results, checkout for a required
 * crumb, and progress hiding.
 */
package app.cart;

import java.util.List;

public interface CartView {
    void showItems(List items);

    void showCheckout(List itemsByTreatment);

    void showCartItems(List items);

    void showLoading(List items);

    void hideProgress();

    void updateItems(List originalItems,
                     List filteredItems);
}
