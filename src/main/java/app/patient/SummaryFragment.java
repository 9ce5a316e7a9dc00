/*
 * Shows a day summary of surgery rooms for a SearchFilter date and routes taps on its rows.
 * beginLoading loads the Worker session and defers a first-page room load until after login,
 * passing whether the worker has the attendant role. A new SearchFilter from onStateReady, or a
 * reload, repeats that load with true instead. First-page results and errors go through
 * SummarySaveCallback to onSummaryLoaded or handleError. Later pages go through
 * SummaryLoadCallback to showItems. The summary, filter and view must be set before loading,
 * because the callbacks read them.
 */
package app.patient;

import app.android.AndroidEnvironment;

import app.login.AuthFlow;

import androidx.fragment.app.Fragment;

import app.events.ResourceProvider;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CountedList;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.ui4.EpisodeTab;

import app.usecase.ResultCallback;
import app.usecase.SurgeryRoomLoader;
import app.usecase.ValueLoader;

import java.util.Calendar;
import java.util.List;

public class SummaryFragment extends Fragment implements ItemListView {

    private final SurgeryRoomLoader summaryRepo;
    private final ResourceProvider resources;
    private final AuthFlow host;
    private final ValueLoader dataSource;

    /**
     * Package-visible so SummaryLoadCallback can hide progress on a page error.
     */
    SummaryView view;
    private SearchFilter summary;
    private Worker session;
    private FormField filter;

    public SummaryFragment(AndroidEnvironment resources, SurgeryRoomLoader summaryRepo, AuthFlow host, ValueLoader dataSource) {
        this.summaryRepo = summaryRepo;
        this.resources = resources;
        this.host = host;
        this.dataSource = dataSource;
    }

    public void setView(SummaryView view) {
        this.view = view;
    }

    public void beginLoading() {
        fetchSession();
    }

    /**
     * The boolean, despite its name, is forwarded unchanged as the first argument of loadRooms. It
     * is captured together with filter and summary at scheduling time.
     */
    private void scheduleSummary(final FormField filter, final SearchFilter summary, final boolean query) {
        host.runAfterLogin(new Runnable() {
            @Override
            public void run() {
                loadSummary(query, filter, summary);
            }
        });
    }

    private void fetchSession() {
        dataSource.loadValue(filter, new ResultCallback() {
            public void onSessionLoaded(Worker value) {
                session = value;
                scheduleSummary(filter, summary, value.hasAttendantRole());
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

    /**
     * First-page loads show the host indicator and start at page 0. The callback keeps the summary
     * used for this request, and onSummaryLoaded reads its date from that copy.
     */
    private void loadSummary(boolean query, FormField filter, SearchFilter summary) {
        host.getView().showLoading();
        summaryRepo.loadRooms(query, filter, summary, 0, new SummarySaveCallback(this, summary));
    }

    private void loadPage(int page) {
        // Extra pages always pass false for the flag and read the current summary field.
        summaryRepo.loadRooms(false, filter, summary, page, new SummaryLoadCallback(this));
    }

    void showError(ErrorInfo error) {
        host.getLoginPresenter().showError(error, resources.getString(R.string.generic_error_message), false);
    }

    /**
     * On a first-page failure the header is still drawn for the summary field's date, so a header
     * appears even with no rows.
     */
    void handleError(ErrorInfo error) {
        host.getView().hideLoading();
        showError(error);
        view.showSummaryHeader(summary.getDate(), session, filter);
        view.refreshHeader();
    }

    void showItems(List items) {
        view.showDayList(summary.getDate(), items);
        view.hideProgress();
    }

    void onSummaryLoaded(CountedList details, List items, SearchFilter summary) {
        host.getView().hideLoading();
        // The count from details and the items always go to updateSummary. For example, a load
        // returning zero items calls updateSummary and then also showSummaryHeader.
        view.updateSummary(details.getCount(), summary.getDate(), items, session, filter);
        if (items.isEmpty()) {
            view.showSummaryHeader(summary.getDate(), session, filter);
        }
    }

    @Override
    public void reload() {
        scheduleSummary(filter, summary, true);
    }

    @Override
    public void onStateReady(SearchFilter state) {
        // Stores the new state before scheduling, so later page loads and error headers read it
        // too.
        summary = state;
        scheduleSummary(filter, summary, true);
    }

    @Override
    public void onNamedClick(Booking item, Encounter appointment, String name) {
    }

    @Override
    public void onItemClick(Booking item, Encounter appointment, boolean multiple, EpisodeTab tab) {
        // Attendants get the direct view and every other worker opens the booking's detail. Named
        // clicks and resume refreshes do nothing on this screen.
        if (session.hasAttendantRole()) {
            view.showDirect(item, appointment);
            return;
        }

        view.openDetail(item);
    }

    @Override
    public void onResumeRefresh() {
    }

    @Override
    public void onPageRequested(int page) {
        // Progress shows at once, and the page loads only after login.
        view.showProgress();
        host.runAfterLogin(new Runnable() {
            @Override
            public void run() {
                loadPage(page);
            }
        });
    }

    public void setFilter(FormField filter) {
        this.filter = filter;
    }

    public void setSummary(SearchFilter summary) {
        this.summary = summary;
    }

    public interface SummaryView {
        void showSummaryHeader(Calendar summaryDate, Worker session, FormField filter);

        void showDayList(Calendar summaryDate, List items);

        void refreshHeader();

        void updateSummary(int count, Calendar summaryDate, List items, Worker session, FormField filter);

        void showProgress();

        void showDirect(Booking item, Encounter appointment);

        void hideProgress();

        void openDetail(Booking item);
    }
}
