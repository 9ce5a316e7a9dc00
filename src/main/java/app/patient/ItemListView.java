/*
 * Contract between a patient-list screen and its host. The host drives reloads and paging, and the
 * screen answers through Actions to display results or open a booking. Row tap handling comes from
 * ItemActionListener.
 */
package app.patient;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;

import app.ui4.EpisodeTab;

import java.util.List;

public interface ItemListView extends ItemActionListener {

    void onStateReady(SearchFilter state);

    void reload();

    void onResumeRefresh();

    void onPageRequested(int page);

    interface Actions {
        void showResults(List results);

        void showPage(int page, Worker session, List items, FormField filter);

        void hideProgress();

        void showProgress();

        void showResult(Booking item, Encounter appointment, boolean multiple, EpisodeTab tab);

        /**
         * ItemListFragment passes relative as true with the action name for named clicks, and
         * false with null for plain opens.
         */
        void openWithFilter(FormField filter, Booking item, Encounter appointment, boolean relative, String action);

        void showDirect(Booking item, Encounter appointment);

        void openDetail(Booking item);

        void showEmptyState();
    }
}
