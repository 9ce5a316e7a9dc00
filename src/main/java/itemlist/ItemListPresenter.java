/*
 * Drives a paged list of Encounter items, loading and saving them through injected use cases and
 * pushing the results to an ItemListView. Deferred work runs through the AuthFlow host's
 * runAfterLogin. showEmptyState schedules refreshFromRemote, which loads with the current filters,
 * stores detail, summary, cursor and selected item, and restarts paging at page 0. setPageIndex
 * schedules loadPage, which either serves a 10-item slice of the cached items or fetches a page.
 * applyPage replaces the cache on page 0 and appends on later pages, and filter searches the
 * cache. setHost and setView must be called first, because most paths use host and view directly.
 */
package itemlist;

import app.android.AndroidEnvironment;

import app.login.AuthFlow;
import app.login.BaseView;

import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Referral;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.ExternalListFetcher;
import app.usecase.ItemSaver;
import app.usecase.ListSaver;
import app.usecase.CaseLoader;

public class ItemListPresenter {

    public interface ItemListView extends BaseView {
        void onPageChanged(Booking booking);
        void onSortChanged(Booking booking, String category, String sort);
        void showFilterResults();
        void showItems(List<Encounter> items, List<Referral> summaries);
        void appendItems(List<Encounter> items);
        void showFiltered(List<Encounter> items);
        void hideProgress();
    }

    /**
     * Page n covers cache indexes n*10 through n*10+9. An empty filter query shows only the first
     * 10 items.
     */
    private static final int PAGE_SIZE = 10;

    private final AndroidEnvironment context;
    private final CaseLoader searcher;
    private final ExternalListFetcher pageLoader;
    private final ItemSaver itemSaver;
    private final ListSaver refresher;

    private AuthFlow host;
    private ItemListView view;

    /**
     * All pages received for the current cursor. It is null before the first page arrives and
     * again after changePage.
     */
    private List<Encounter> items;
    private String cityFilter;
    private String categoryFilter;
    private String brandFilter;
    private String sortOrder;
    /**
     * Page 0 makes applyPage replace the list instead of appending. It also sets the last argument
     * to showErrorMessage.
     */
    private int pageIndex;
    private Booking cursor;
    private Encounter selectedItem;
    private FormField detail;
    private Worker summary;

    ItemListPresenter(AndroidEnvironment context, CaseLoader searcher,
                      ExternalListFetcher pageLoader, ItemSaver itemSaver,
                      ListSaver refresher) {
        this.context = context;
        this.searcher = searcher;
        this.pageLoader = pageLoader;
        this.itemSaver = itemSaver;
        this.refresher = refresher;
    }

    /**
     * Saves twice: ItemSaver gets a callback that ignores the result, and ListSaver gets the
     * cursor and page index. ListSaver's callback reloads page 0 from what it returns.
     */
    private void persistItems(List<Encounter> items) {
        host.getView().showLoading();
        itemSaver.saveItems(items, new VoidCallback(this));
        refresher.saveItems(true, cursor, pageIndex, items, new ListResultCallback());
    }

    /**
     * Passes whether the failure happened on the first page, so the error display can treat an
     * initial load differently from a later page.
     */
    private void showError(ErrorInfo error) {
        host.getLoginPresenter().showErrorMessage(error,
                context.getString(R.string.accounts_login_error),
                pageIndex == 0);
    }

    /**
     * On page 0, the cache keeps the received list itself and the view gets a copy. A later page
     * that comes back empty changes nothing; otherwise it is appended to both the cache and the
     * view.
     */
    private void applyPage(List<Encounter> units, List<Referral> appointments) {
        if (pageIndex == 0) {
            items = units;
            view.showItems(new ArrayList<>(units), appointments);
            view.hideProgress();
            host.getView().dismissLoading();
        } else {
            if (units.isEmpty()) return;
            items.addAll(units);
            view.appendItems(units);
        }
    }

    /**
     * pageIndex is zeroed and the cache cleared before scheduling. This makes loadPage fetch page
     * 0 for the new cursor instead of slicing stale items.
     */
    private void changePage(Booking booking) {
        cursor = booking;
        view.onPageChanged(booking);
        pageIndex = 0;
        // Items cached for the previous cursor are not this one's pages.
        items = null;
        schedulePageLoad();
    }

    /**
     * Result handler for ListSaver. It forces page 0 so the saved result replaces the whole list.
     */
    private class ListResultCallback implements ListSaver.ListSaveCallback {
        @Override
        public void onError(ErrorInfo error) {
            showError(error);
        }

        @Override
        public void onItemsSaved(List appointments, List units) {
            // A result that arrives while no view is set is dropped.
            if (view != null) {
                pageIndex = 0;
                // The saver delivers appointments before units, so the arguments are swapped back
                // into applyPage's order here.
                applyPage(units, appointments);
            }
        }
    }

    /**
     * Every deferred load and refresh goes through this, so nothing runs until the host allows it
     * after login.
     */
    private void post(Runnable action) {
        host.runAfterLogin(action);
    }

    private void schedulePageLoad() {
        post(() -> loadPage());
    }

    private void scheduleRefresh() {
        post(() -> refreshFromRemote());
    }

    private void loadPage() {
        // Example with 25 cached items: pageIndex 2 gives 20 < 25, so the slice is 20 to min(30,
        // 25), which is 5 items. pageIndex 3 gives 30, which is not below 25, so the page is
        // fetched remotely.
        if (items != null && pageIndex * PAGE_SIZE < items.size()) {
            view.appendItems(items.subList(
                    pageIndex * PAGE_SIZE,
                    Math.min((pageIndex + 1) * PAGE_SIZE, items.size())));
        } else {
            pageLoader.fetch(false, cursor, pageIndex,
                    new ExternalListFetcher.FetchCallback() {
                        @Override
                        public void onError(ErrorInfo error) {
                            showError(error);
                        }

                        @Override
                        public void onResult(List units, List appointments) {
                            if (view != null) {
                                applyPage(units, appointments);
                            }
                        }
                    });
        }
    }

    private void refreshFromRemote() {
        host.getView().showLoading();
        searcher.loadValue(cityFilter, categoryFilter, brandFilter, sortOrder,
                new CaseLoader.ValueCallback() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // Uses the two-argument error display, so no first-page flag is passed
                        // here.
                        host.getLoginPresenter().showErrorMessage(error, false);
                    }

                    @Override
                    public void onValueLoaded(AdmissionWithUnit result) {
                        detail = result.getUnit();
                        summary = result.getWorker();
                        cursor = result.getBooking();
                        selectedItem = result.getAppointment();
                        // Paging restarts from the cursor this load returned, replacing any
                        // earlier one.
                        changePage(cursor);
                    }
                });
    }

    /** System back and the toolbar's home arrow: the screen closes. */
    public void release() {
        host.getView().close();
    }

    /**
     * Only stores the filters. They take effect on the next refreshFromRemote.
     */
    public void setFilters(String cityFilter, String categoryFilter, String brandFilter, String sortOrder) {
        this.cityFilter = cityFilter;
        this.categoryFilter = categoryFilter;
        this.brandFilter = brandFilter;
        this.sortOrder = sortOrder;
    }

    public void setHost(AuthFlow host) {
        this.host = host;
    }

    public void setView(ItemListView view) {
        this.view = view;
    }

    /**
     * Defers the two-way save until the host runs it after login.
     */
    public void persistItemsAsync(List<Encounter> items) {
        host.runAfterLogin(() -> persistItems(items));
    }

    /**
     * Only notifies the view with the current cursor and category. The sortOrder field is left
     * unchanged.
     */
    public void changeSort(String sort) {
        view.onSortChanged(cursor, categoryFilter, sort);
    }

    /**
     * loadPage reads pageIndex when it runs, not when it is scheduled, so a later call before then
     * changes which page loads.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        schedulePageLoad();
    }

    public void showEmptyState() {
        // Sets the view's spacing from a dimension resource converted to pixels, then schedules a
        // remote refresh.
        view.applyColors(context.dimenToPx(R.dimen.default_space_half), -1);
        scheduleRefresh();
    }

    public void filter(String query) {
        // Before the first page has come there is nothing to filter.
        if (items == null) return;
        List<Encounter> filtered;
        // An empty query restores up to the first 10 cached items. Otherwise every cached item is
        // checked with a case-insensitive substring match, skipping null descriptions. For
        // example, query "AB" matches "label" because "ab" occurs in it.
        if (StringUtils.isEmpty(query)) {
            view.hideProgress();
            filtered = new ArrayList<>(items.subList(0, Math.min(items.size(), PAGE_SIZE)));
        } else {
            view.showFilterResults();
            filtered = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Encounter item = items.get(i);
                if (item.getDescription() != null &&
                        item.getDescription().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }
        }
        view.showFiltered(filtered);
    }

    /**
     * These return what the last refreshFromRemote stored, or null before any refresh.
     */
    public Encounter getSelectedItem() { return selectedItem; }
    public FormField getDetail() { return detail; }
    public Booking getCursor() { return cursor; }
    public Worker getSummary() { return summary; }
}
