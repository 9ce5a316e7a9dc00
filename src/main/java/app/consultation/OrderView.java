/*
 * Screen contract for OrderListPresenter: the item list drawn against the status selection,
 * per-petition detail lists and errors, consent choices, messages, progress and the save button.
 * The presenter sets the view to null on detach, and its callbacks check for that.
 */
package app.consultation;

import java.util.List;

import app.consent.ConsentEntry;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Petition;

public interface OrderView extends BaseView {
    void showItems(List defaultSelection, List scheduleTypes);

    void scrollToTop();

    void showDetailsList(Petition request, List items);

    void clearErrors();

    void showChoices(List consentEntries);

    void showItemDetail(Petition request);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void setSaveEnabled(boolean enabled);

    void showItemError(Petition requests);

    void openOptionsDialog(Booking formField, Encounter request, ConsentEntry consentEntry);
}
