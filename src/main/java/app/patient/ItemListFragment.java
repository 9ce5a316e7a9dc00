/*
 * Shows a paged list of bookings from a patient search and routes taps on them. beginLoading first
 * fetches the current Worker session and stores it. It then defers the first-page search until
 * login completes, via host.runAfterLogin. Later pages, reloads and resume refreshes reuse the
 * stored filter and query fields. The session must be loaded before any tap is handled, because
 * the click handlers read it. Results go to the Actions set through setActions, and errors go to
 * the host's login presenter.
 */
package app.patient;

import app.android.AndroidEnvironment;

import app.login.AuthFlow;

import androidx.fragment.app.Fragment;

import app.events.ResourceProvider;

import app.util2.CollectionUtils;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.ui4.EpisodeTab;
import app.ui4.PatientNavigator;

import app.usecase.PatientSearchLoader;
import app.usecase.ResultCallback;
import app.usecase.ValueLoader;

import java.util.List;

public class ItemListFragment extends Fragment implements ItemListView {

    private final ResourceProvider resources;
    private final PatientSearchLoader loader;
    private final AuthFlow host;
    private final ValueLoader repository;
    private final PatientNavigator navigator;

    private Worker session;
    /**
     * Package-visible so ItemListCallback can hide progress on errors. It must be set before any
     * load result arrives.
     */
    Actions actions;
    private FormField filter;
    private String query;

    public ItemListFragment(AndroidEnvironment resources, PatientSearchLoader loader, AuthFlow host, ValueLoader repository, PatientNavigator navigator) {
        this.resources = resources;
        this.loader = loader;
        this.host = host;
        this.repository = repository;
        this.navigator = navigator;
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    public void beginLoading() {
        fetchSession();
    }

    /**
     * Captures the filter and query as they are at scheduling time. A setter call made before
     * login completes does not change this load.
     */
    private void scheduleLoad(final FormField filter, final String query) {
        host.runAfterLogin(new Runnable() {
            @Override
            public void run() {
                loadItems(filter, query);
            }
        });
    }

    private void fetchSession() {
        // The current filter is passed to the session loader. On success the session is stored
        // before the search is scheduled, so the search and its callbacks read the new session.
        repository.loadValue(filter, new ResultCallback() {
            public void onSessionLoaded(Worker value) {
                session = value;
                scheduleLoad(filter, query);
            }

            @Override
            public void onError(ErrorInfo error) {
                showError(error);
            }

            @Override
            public void onSuccess(Object value) {
                onSessionLoaded((Worker) value);
            }
        });
    }

    private void loadItems(FormField filter, String query) {
        fetchItems(filter, query);
    }

    /**
     * Later pages go through ItemListCallback. That callback passes non-empty results to
     * showResults rather than showPage, and an empty page only hides progress.
     */
    private void loadPage(FormField filter, String query, int page) {
        loader.loadItems(session, filter, query, page, new ItemListCallback(this));
    }

    private void fetchItems(FormField filter, String query) {
        // The first page is always page 0. Its callback reads the session field when the result
        // arrives and hands it to onItemsFetched.
        loader.loadItems(session, filter, query, 0, new ResultCallback() {
            public void onItemsLoaded(List items) {
                onItemsFetched(session, items);
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error);
            }

            @Override
            public void onSuccess(Object value) {
                onItemsLoaded((List) value);
            }
        });
    }

    void showError(ErrorInfo error) {
        host.getView().hideLoading();
        host.getLoginPresenter().showError(error, resources.getString(R.string.generic_error_message), false);
    }

    private void handleError(ErrorInfo error) {
        showError(error);
        actions.showEmptyState();
    }

    void showItems(List items) {
        actions.hideProgress();
        // When isEmptyList reports the list empty, no results are shown, but progress is hidden in
        // either case.
        if (!CollectionUtils.isEmptyList(items)) {
            actions.showResults(items);
        }
    }

    private void onItemsFetched(Worker session, List items) {
        if (CollectionUtils.isEmptyList(items)) {
            actions.showEmptyState();
        } else {
            // Passes the fragment's filter field, not the filter this load was started with.
            actions.showPage(-1, session, items, filter);
            // With exactly one booking found, it is opened at once as if tapped, using the
            // booking's own appointment.
            if (items.size() == 1) {
                openItem((Booking) items.get(0));
            }
        }

        host.getView().hideLoading();
    }

    private void openItem(Booking item) {
        // The checks run in order. Attendants always get showDirect. Nursing staff at the filter
        // with an eligible appointment open it with the filter. Anyone else goes to the navigator.
        if (session.hasAttendantRole()) {
            actions.showDirect(item, item.getAppointment());
            return;
        }

        if (session.isNursingStaffAt(filter) && Booking.isEligibleAppointment(item, item.getAppointment())) {
            actions.openWithFilter(filter, item, item.getAppointment(), false, null);
            return;
        }

        navigator.openForVisit(item, item.getAppointment());
    }

    private void reloadPage(int page, FormField filter, String query) {
        // Progress shows immediately, while the page load itself waits until after login.
        actions.showProgress();
        host.runAfterLogin(new Runnable() {
            @Override
            public void run() {
                loadPage(filter, query, page);
            }
        });
    }

    @Override
    public void reload() {
        scheduleLoad(filter, query);
    }

    /**
     * State updates are ignored here, so search input comes only from setFilter and setQuery.
     */
    @Override
    public void onStateReady(SearchFilter state) {
    }

    @Override
    public void onNamedClick(Booking item, Encounter appointment, String name) {
        actions.openWithFilter(filter, item, appointment, true, name);
    }

    @Override
    public void onItemClick(Booking item, Encounter appointment, boolean multiple, EpisodeTab tab) {
        // Uses the same role order as openItem, except that nursing routing also needs a single
        // selection. For example, a nursing user tapping an eligible row with multiple set to true
        // skips that branch and reaches the surgery check.
        if (session.hasAttendantRole()) {
            actions.showDirect(item, appointment);
            return;
        }

        if (session.isNursingStaffAt(filter) && Booking.isEligibleAppointment(item, appointment) && !multiple) {
            actions.openWithFilter(filter, item, appointment, false, null);
            return;
        }

        // A null appointment skips the surgery check and falls through to showResult.
        if (appointment != null && Department.isSurgery(appointment.getName())) {
            actions.openDetail(item);
            return;
        }

        actions.showResult(item, appointment, multiple, tab);
    }

    @Override
    public void onResumeRefresh() {
        // Unlike reload, a resume refresh shows the host's loading indicator before rescheduling
        // the first page.
        host.getView().showLoading();
        scheduleLoad(filter, query);
    }

    @Override
    public void onPageRequested(int page) {
        reloadPage(page, filter, query);
    }

    public void setFilter(FormField filter) {
        this.filter = filter;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
