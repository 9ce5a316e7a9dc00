/*
 * Screen contract the interconsultation presenter calls, adding header, content, progress and
 * confirmation display to BaseView and the cart selection callbacks.
 */
package app.cart;

import java.util.List;

import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

public interface InterconsultationView extends BaseView, CartSelectionController.SelectionCallback {
    void showConfirmed(boolean isPrivate, List selected);

    void showSaved(boolean showErrorMessage);

    void showBatchedSelection(List selected);

    void hideLoading();

    /**
     * The default forwards to hideLoading, so implementers need not override it.
     */
    default void dismissOptionsDialog() {
        hideLoading();
    }

    void showHeader(FormField place, Booking book, Encounter date);

    void hideProgress();

    void showContent();
}
