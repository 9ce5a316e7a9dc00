/*
 * Drives a paged, text-filtered list screen. init stores the session and search id, creates the
 * Handler and loads page 0 with an empty query. Text from the primary or secondary listener is
 * debounced for one second through a single cached Runnable on that Handler, and when it fires the
 * latest query is reloaded from page 0. requestPage loads any page with the current query. Results
 * and errors come back through app.usecase ResultCallback instances, which route them to the list
 * view or to the navigator's login presenter.
 */
package app.appointments;

import android.os.Handler;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.FormField;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.records.FilteredListLoader;
import app.ui3.TextListener;
import app.usecase.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSearchPresenter implements TextListener
{
    /**
     * Set only through setView. Every load callback dereferences it, so setView has to run before
     * init.
     */
    private AppointmentListView view;
    private final ResourceProvider repository;
    private final AuthFlowController navigator;
    /**
     * Serves every list request: the initial load, each debounced search and each page, always
     * with the stored session and searchId.
     */
    private final FilteredListLoader errorHandler;
    private FormField session;
    /**
     * Null until init creates it. scheduleSearch posts to it, so text events that arrive before
     * init would hit a null handler.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Read when the delayed Runnable fires rather than when it is posted, so the search uses the
     * last text received and not the text that started the timer.
     */
    private String currentQuery;
    private String searchId;
    
    public AppointmentSearchPresenter(final ResourceProvider repository, final AuthFlowController navigator, final FilteredListLoader errorHandler) {
        this.repository = repository;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }
    
    /**
     * Creates the Runnable lazily and reuses it, so removeCallbacks and postDelayed in
     * scheduleSearch can refer to the same instance.
     */
    private Runnable getRefreshRunnable() {
        if (this.refreshRunnable == null) {
            this.refreshRunnable = () -> this.refreshSearch();
        }
        return this.refreshRunnable;
    }
    
    private void refreshSearch() {
        this.search(this.currentQuery);
    }
    
    /**
     * The first load uses an empty query and page 0. On success it hides the navigator's overlay
     * and appends the items. On error it passes the error to the login presenter.
     */
    private void loadInitial() {
        this.navigator.getView().showOverlay();
        this.errorHandler.load(this.session, this.searchId, "", 0, new ResultCallback() {
            @Override
            public void onError(final ErrorInfo typedValue2) {
                AppointmentSearchPresenter.this.navigator.getLoginPresenter().showError(typedValue2, true);
            }
            
            public void onLoaded(final List list) {
                AppointmentSearchPresenter.this.navigator.getView().hideOverlay();
                // The first argument comes from repository.getVersionCode(). The second is always
                // -1.
                AppointmentSearchPresenter.this.view.applyColors(AppointmentSearchPresenter.this.repository.getVersionCode(), -1);
                AppointmentSearchPresenter.this.view.appendItems(list);
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((List) o);
            }
        });
    }
    
    /**
     * Uses the stored currentQuery with the requested page number. Results replace the shown items
     * through showItems rather than being appended.
     */
    private void loadPage(final int n) {
        this.view.showLoading();
        this.errorHandler.load(this.session, this.searchId, this.currentQuery, n, new ResultCallback() {
            @Override
            public void onError(final ErrorInfo typedValue2) {
                // On a failed page load the view gets an empty list, so items from the previous
                // page do not stay on screen.
                AppointmentSearchPresenter.this.view.showItems(new ArrayList());
                AppointmentSearchPresenter.this.view.hideLoading();
            }
            
            public void onLoaded(final List list) {
                AppointmentSearchPresenter.this.view.hideLoading();
                AppointmentSearchPresenter.this.view.showItems(list);
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((List) o);
            }
        });
    }
    
    /**
     * Debounce: typing "a" at 0 ms posts a search for 1000 ms. Typing "ab" at 400 ms removes that
     * post and posts again, so a single search for "ab" runs at about 1400 ms.
     */
    private void scheduleSearch(final String currentQuery) {
        this.currentQuery = currentQuery;
        // Removal has to happen before the cached Runnable is cleared. If the field were cleared
        // first, the call would target a new Runnable that was never posted, and the earlier post
        // would still fire.
        this.handler.removeCallbacks(this.getRefreshRunnable());
        this.refreshRunnable = null;
        this.view.showSearching();
        this.handler.postDelayed(this.getRefreshRunnable(), 1000L);
    }
    
    /**
     * Always reloads page 0 for the given text. Results go to appendItems, as with the initial
     * load, and progress is hidden on both success and error.
     */
    private void search(final String s) {
        this.errorHandler.load(this.session, this.searchId, s, 0, new ResultCallback() {
            @Override
            public void onError(final ErrorInfo typedValue2) {
                AppointmentSearchPresenter.this.view.hideProgress();
                AppointmentSearchPresenter.this.navigator.getLoginPresenter().showError(typedValue2, true);
            }
            
            public void onLoaded(final List list) {
                AppointmentSearchPresenter.this.view.hideProgress();
                AppointmentSearchPresenter.this.view.appendItems(list);
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((List) o);
            }
        });
    }
    
    /**
     * Primary and secondary text both restart the debounce. Tertiary text is ignored.
     */
    @Override
    public void onPrimaryText(final String s) {
        this.scheduleSearch(s);
    }
    
    public void showError(final SelectOption selectOption) {
        this.view.showError(selectOption);
    }
    
    @Override
    public void onTertiaryText(final String s) {
    }
    
    public FormField getSession() {
        return this.session;
    }
    
    public void setView(final AppointmentListView view) {
        this.view = view;
    }
    
    /**
     * Resets the query to empty before the first load, so a later requestPage before any typing
     * uses "" as the query.
     */
    public void init(final FormField session, final String searchId) {
        this.currentQuery = "";
        this.session = session;
        this.searchId = searchId;
        this.handler = new Handler();
        this.loadInitial();
    }
    
    @Override
    public void onSecondaryText(final String s) {
        this.scheduleSearch(s);
    }
    
    public void requestPage(final int n) {
        this.loadPage(n);
    }
    
    /**
     * Contract the presenter drives. appendItems is used by the initial load and by searches.
     * showItems is used by page requests. showSearching marks the start of each debounce.
     */
    public interface AppointmentListView extends BaseView
    {
        void appendItems(final List p0);
        
        void hideLoading();
        
        void hideProgress();
        
        void showError(final SelectOption p0);
        
        void showItems(final List p0);
        
        void showLoading();
        
        void showSearching();
    }
}
