/*
 * Drives the discharge list screen. It reads and writes a DischargeState, updates a ListView, and
 * starts asynchronous loads, most of them gated by host.runAfterLogin. setModel and setView must
 * be called first, then init, which creates the handlers used by the two debounced inputs:
 * suggestion text through delayHandler and search text through searchHandler, each firing after
 * 600 ms. Choosing a category loads items through ListLoadCallback. Binding an assignment loads
 * its items through ItemAssignCallback, which may load a CodeLabel into filter and then the
 * details that read it.
 */
package app.discharge;

import android.os.Handler;

import app.appointment.DocumentDataLoader;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CodeLabel;
import app.model3.Department;
import app.model3.DischargeInfo;
import app.model3.ErrorCode;
import app.model3.InterceptorFactory;
import app.model3.Note;
import app.model3.SelectOption;
import app.model3.SelectableOption;
import app.model3.ErrorInfo;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import app.usecase.ActionDispatcher;
import app.usecase.ItemListLoader;
import app.usecase.DischargeReasonLoader;
import app.usecase.ListFetcher;
import app.usecase.NamedListLoader;
import app.usecase.PreferenceLoader;
import app.usecase.PreferenceWriter;
import app.usecase.RecordListLoader;
import app.usecase.CovidIndicatorLoader;
import app.usecase.ResultCallback;
import app.usecase.SubmitService;

import com.zenvemex.iycp.R;
import java.util.List;

public class ListPresenter {

    /**
     * Supplies login gating, the host view's loading indicator and shared error handling.
     */
    final AuthFlow host;

    DischargeState model;

    ListView view;

    private final DocumentDataLoader itemLoader;

    private final PreferenceLoader selector;

    private final PreferenceWriter bookmarkStore;

    private final RecordListLoader relatedLoader;

    private final NamedListLoader suggestionLoader;

    private final ItemListLoader historyLoader;

    private final SubmitService detailLoader;

    private final CovidIndicatorLoader filterLoader;

    private final DischargeReasonLoader commentLoader;

    private final ListFetcher searchLoader;

    private final ActionDispatcher countLoader;

    /**
     * Created in init; carries the delayed suggestion lookups.
     */
    private Handler delayHandler;

    /**
     * Last search input, stored by createSearchTask and read when the delayed search runs.
     */
    private String query;

    /**
     * Last suggestion input, used to ignore repeated calls with unchanged text.
     */
    private String pendingQuery;

    /**
     * Cached so removeCallbacks gets the same Runnable instance that was posted.
     */
    private Runnable refreshTask;

    /**
     * Replaced by ListLoadCallback with each loaded list, even an empty one; init shows it when
     * the model has no saved items.
     */
    List items;

    final ResourceProvider context;

    private Handler searchHandler;

    private Runnable searchTask;

    /**
     * Null until the CovidIndicatorLoader in toggleFilters returns. loadDetails, checkAvailability
     * and showSummary read it afterwards.
     */
    private CodeLabel filter;

    public ListPresenter(AuthFlow host,
                         ResourceProvider resourceProvider,
                         ListFetcher listFetcher,
                         PreferenceWriter preferenceWriter,
                         PreferenceLoader preferenceLoader,
                         NamedListLoader namedListLoader,
                         DocumentDataLoader documentDataLoader,
                         ItemListLoader itemListLoader,
                         RecordListLoader recordListLoader,
                         CovidIndicatorLoader reportLoader2,
                         SubmitService submitService,
                         ActionDispatcher actionDispatcher,
                         DischargeReasonLoader itemLoader3) {
        this.host = host;
        searchLoader = listFetcher;
        context = resourceProvider;
        bookmarkStore = preferenceWriter;
        selector = preferenceLoader;
        suggestionLoader = namedListLoader;
        itemLoader = documentDataLoader;
        historyLoader = itemListLoader;
        relatedLoader = recordListLoader;
        filterLoader = reportLoader2;
        detailLoader = submitService;
        countLoader = actionDispatcher;
        commentLoader = itemLoader3;
    }

    private void scrollToItem(SelectableOption item) {
        if (item != null) {
            // indexOf uses equals, so an item missing from the list scrolls to -1.
            view.scrollTo(model.getItemList().indexOf(item));
        }
    }

    private void loadSearchResults() {
        view.showSearching();
        // Uses the query field at run time, so the lookup gets the latest input stored before the
        // task fired.
        searchLoader.loadList(model.getStatus(), query, new FirstPageCallback(this));
    }

    private void loadSuggestions() {
        view.showLoading();
        suggestionLoader.load(model.getStatus(), pendingQuery, new RefreshCallback(this));
    }

    private void loadDetails() {
        // Sends status, unit, form reference and the filter label. A 404 is treated as no details
        // and only stops the loading indicator. A result is displayed and stored as the model's
        // search text.
        detailLoader.submit(
            model.getStatus(),
            model.getOptions().getUnit(),
            model.getForm().getReference(),
            filter.getLabel(),
            new SubmitService.SubmitCallback() {
                @Override
                public void onError(ErrorInfo error) {
                    if (error.getType() == ErrorCode.NOT_FOUNT_404) {
                        host.getView().stopLoading();
                    } else {
                        host.getLoginPresenter().handleError(error, false);
                    }
                }

                @Override
                public void onResult(String result) {
                    view.displayQuery(result);
                    model.setSearchText(result);
                    host.getView().stopLoading();
                }
            }
        );
    }

    /**
     * Picks the first item matching SpecialItemPredicate, falling back to the first enabled item.
     * The view is told the item is selected when its tag is empty. If neither predicate matches,
     * the saved preference is loaded and only scrolled to.
     */
    private void restoreSelection() {
        SelectableOption specialItem = (SelectableOption)
                CollectionUtils.findFirstMatch(model.getItemList(), new SpecialItemPredicate());

        if (specialItem == null) {
            specialItem = (SelectableOption)
                    CollectionUtils.findFirstMatch(model.getItemList(), new ItemEnabledPredicate());
        }

        if (specialItem != null) {
            view.selectItemAt(model.getItemList().indexOf(specialItem),
                specialItem, StringUtils.isEmpty(specialItem.getTag()));
        } else {
            selector.loadPreference(model.getItemList(), savedPreference -> scrollToItem(savedPreference));
        }
    }

    /**
     * Created once and reused until onSearchQueryChanged clears it, so the instance removed from
     * the handler matches the one posted.
     */
    private Runnable getRefreshTask() {
        if (refreshTask == null) {
            refreshTask = () -> postSuggestions();
        }
        return refreshTask;
    }

    private void postSearch() {
        host.runAfterLogin(() -> loadSearchResults());
    }

    private void postSuggestions() {
        host.runAfterLogin(() -> loadSuggestions());
    }

    /**
     * Side effect: stores input as query. Even a call used only for removeCallbacks updates the
     * text the next search will use.
     */
    private Runnable createSearchTask(String input) {
        query = input;
        if (searchTask == null) {
            searchTask = () -> postSearch();
        }
        return searchTask;
    }

    /**
     * Confirmed null clears the selection and hides the detail. For example, confirmed true with
     * verified false enables selection and sets the detail flag to false; confirmed false disables
     * selection and hides the detail.
     */
    private void applySelection() {
        if (model.getSelectedOption().getConfirmed() != null) {
            view.setSelectionEnabled(model.getSelectedOption().getConfirmed());
            if (model.getSelectedOption().getConfirmed() && model.getSelectedOption().getVerified() != null) {
                view.setDetailFlag(model.getSelectedOption().getVerified());
            } else {
                view.hideDetail();
            }
        } else {
            view.clearSelection();
            view.hideDetail();
        }

        view.updateHeader();
    }

    public static boolean hasContent(SelectableOption item) {
        return isContentPresent(item);
    }

    /**
     * True only when the selected option has a history whose text is non-empty.
     */
    private boolean hasPrimaryFilter() {
        return model.getSelectedOption().getHistory() != null &&
            !StringUtils.isEmpty(model.getSelectedOption().getHistory().getText());
    }

    /**
     * Package-visible for ItemAssignCallback. Passing true starts the host loading indicator;
     * loadDetails stops it when it gets a result or a 404.
     */
    final void toggleFilters(boolean enabled) {
        if (!enabled) {
            view.hideBusy();
            host.getView().stopLoading();
        } else {
            view.showLoadingIndicator();
            host.getView().startLoading();
            filterLoader.load(model.getStatus(), new CovidIndicatorLoader.ReportCallback() {
                @Override
                public void onLoaded(CodeLabel codeLabel) {
                    filter = codeLabel;
                    loadDetails();
                }

                @Override
                public void onError(ErrorInfo error) {
                    host.getLoginPresenter().handleErrorWithMessage(error, context.getString(R.string.list_presenter_error), true);
                }
            });
        }
    }

    final void resetViews() {
        view.resetScroll();
        view.hideFilters();
        view.clearResults();
        view.clearSuggestions();
    }

    /**
     * Results go to ListLoadCallback, which replaces items and auto-selects a single result.
     */
    private void loadComments(SelectOption item) {
        host.getView().startLoading();
        commentLoader.loadItems(model.getStatus(), model.getForm(), item,
            new ListLoadCallback(this));
    }

    private void loadItemAssignments(DischargeInfo appointment) {
        host.getView().startLoading();
        itemLoader.load(model.getOptions().getUnit(), model.getStatus(), model.getFilterSet(),
            appointment, new ItemAssignCallback(this, appointment));
    }

    private static boolean isContentPresent(SelectableOption selectableOption) {
        return !StringUtils.isEmpty(selectableOption.getTag());
    }

    /**
     * Stores the item before resetting the views. Null skips loading and clears the assignment
     * through bindAssignment(null).
     */
    public void selectCategory(SelectOption item) {
        model.setItem(item);
        resetViews();
        if (item != null) {
            host.runAfterLogin(() -> loadComments(item));
        } else {
            view.showNotFound();
            bindAssignment(null);
        }
    }

    public void setCategory(SelectOption item) {
        model.setPendingItem(item);
    }

    /**
     * A non-null item is pushed and its related records are loaded using the model's query and the
     * item id. Null only clears the pushed and pending items.
     */
    public void openItem(SelectOption item) {
        if (item != null) {
            host.getView().startLoading();
            model.pushItem(item);
            model.setPendingItem(null);
            view.clearCategory();
            view.showSearching();
            relatedLoader.loadRecords(model.getStatus(), model.getQuery(), item.getId(),
                    new ResultCallback<List>() {
                        @Override
                        public void onSuccess(List records) {
                            view.hideProgress();
                            host.getView().stopLoading();
                            view.showRelated(records);
                        }

                        @Override
                        public void onError(ErrorInfo error) {
                            host.getLoginPresenter().handleErrorWithMessage(error, context.getString(R.string.list_presenter_error), false);
                        }
                    });
        } else {
            model.pushItem(null);
            model.setPendingItem(null);
            view.clearCategory();
        }
    }

    public void setPendingCategory(SelectOption item) {
        model.setSelectedItem(item);
    }

    /**
     * Applies the bookmark to the model, then also persists it through the preference writer.
     */
    public void saveBookmark(SelectableOption item) {
        applyBookmark(item);
        bookmarkStore.save(item);
    }

    public void applyBookmark(SelectableOption item) {
        model.setBookmark(item);
    }

    /**
     * Null clears the model selection and the views. Otherwise the header text comes from the
     * history text when hasPrimaryFilter holds, or else from the selected title, and the same
     * value is stored as settings or as title. Categories are then shown, selection restored and
     * applied, and the assignment's items loaded after login.
     */
    public void bindAssignment(DischargeInfo appointment) {
        if (appointment == null) {
            view.showNoSelection();
            model.clearSelection();
            resetViews();
        } else {
            view.setFilterActive(
                    Department.isEmergency(model.getFilterSet().getAppointment().getName()));

            view.showCategoryName(hasPrimaryFilter()
                    ? model.getSelectedOption().getHistory().getText()
                    : model.getSelectedOption().getTitle());

            if (hasPrimaryFilter()) {
                model.setSettings(model.getSelectedOption().getHistory());
            } else {
                model.setTitle(model.getSelectedOption().getTitle());
            }

            view.showCategories(model.getItemList());
            restoreSelection();
            applySelection();
            host.runAfterLogin(() -> loadItemAssignments(appointment));
        }
    }

    /**
     * Compares against pendingQuery, the last suggestion input. input must be non-null. With "ab"
     * the empty state shows at once. With "abc" a lookup runs 600 ms later, and each further
     * change within 600 ms cancels the previous one.
     */
    public void onSearchQueryChanged(String input) {
        if (pendingQuery != null && pendingQuery.equals(input)) return;

        pendingQuery = input;

        // Any lookup still waiting from earlier input is cancelled before the new text is handled.
        delayHandler.removeCallbacks(getRefreshTask());

        model.setSearchHistory(new InterceptorFactory("", input, false));

        // New input drops any pushed or pending item chosen from earlier suggestions.
        model.pushItem(null);
        model.setPendingItem(null);

        view.clearResults();
        view.clearSuggestions();

        // Debounced: only inputs longer than two characters are looked up
        if (input.length() > 2) {
            // Clearing the cached task makes getRefreshTask create a fresh Runnable. The next
            // call's removeCallbacks then targets exactly the one posted here.
            refreshTask = null;
            view.showLoading();
            delayHandler.postDelayed(getRefreshTask(), 600L);
        } else {
            // Short input shows the empty state at once, with no lookup.
            view.showProgress();
            view.showEmptyState();
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setModel(DischargeState model) {
        this.model = model;
    }

    public void setView(ListPresenter.ListView view) {
        this.view = view;
    }

    /**
     * A null or false value clears the favorite, hides the detail and resets the subscribed flag
     * to null.
     */
    public void setFavorite(Boolean enabled) {
        model.setFavorite(enabled);

        if (enabled != null && enabled) {
            view.showFavorited();
        } else {
            view.clearFavorite();
            view.hideDetail();
            model.setSubscribed(null);
        }
    }

    /**
     * Requires filter to be loaded, because its code is sent. On success the details are reloaded.
     */
    public void checkAvailability() {
        host.getView().startLoading();
        countLoader.dispatchAction(model.getStatus(), model.getForm().getReference(),
                filter.getCode(), new ActionDispatcher.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        loadDetails();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        host.getLoginPresenter().handleError(error, false);
                    }
                });
    }

    /**
     * Passes filter as it stands, which is null if no CodeLabel has loaded yet.
     */
    public void showSummary() {
        view.showItemDetails(model.getFilterSet(), model.getForm(), filter);
    }

    /**
     * Example: "abc" then "abcd" within 600 ms. The second call removes the first task and posts a
     * new one, so a single search runs, with "abcd". Input of one or two characters hides progress
     * and error after any pending search has been removed. input must be non-null.
     */
    public void onSearchTextChanged(String input) {
        model.setTitle(input);

        view.updateHeader();

        // createSearchTask also sets query to input here, before the pending task is removed.
        searchHandler.removeCallbacks(createSearchTask(input));

        // Debounced: only inputs longer than two characters are searched
        if (input.length() > 2) {
            searchTask = null;
            view.showSearching();
            searchHandler.postDelayed(createSearchTask(input), 600L);
        } else {
            view.hideProgress();
            view.hideError();
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * before any debounced method is called. Saved model items take precedence over the
     * presenter's own list.
     */
    public void init() {
        searchHandler = new Handler();
        delayHandler = new Handler();

        if (model.getItems() == null) {
            view.showItems(items);
        } else {
            view.showSaved(model.getItems());
        }
    }

    /**
     * Cancels any pending suggestion lookup and always stores the request. Only a selected request
     * is actually loaded; on error the pending item is cleared.
     */
    public void loadHistory(InterceptorFactory request) {
        delayHandler.removeCallbacks(getRefreshTask());
        view.showProgress();

        model.setSearchHistory(request);

        if (request.isSelected()) {
            historyLoader.load(model.getStatus(), request, new ResultCallback<List>() {
                @Override
                public void onSuccess(List records) {
                    view.hideHistory();
                    view.showHistoryItems(records);
                    view.clearCategory();
                }

                @Override
                public void onError(ErrorInfo error) {
                    host.getLoginPresenter().handleErrorWithMessage(error, context.getString(R.string.list_presenter_error), false);
                    model.setPendingItem(null);
                    view.hideHistory();
                }
            });
        }
    }

    /**
     * Stores the status note as settings and cancels any pending search; createSearchTask(query)
     * leaves query unchanged. An enabled note marks the selection complete; otherwise selection
     * and detail follow applySelection.
     */
    public void onStatusLoaded(Note data) {
        view.resetFilters();

        model.setSettings(data);

        searchHandler.removeCallbacks(createSearchTask(query));

        view.hideProgress();
        view.hideError();

        if (data.getEnabled() != null && data.getEnabled()) {
            view.setSelectionEnabled(true);
            view.showCompleted();
        } else {
            applySelection();
        }
    }

    public void showLoadError() {
        host.getView().showMessage(context.getString(R.string.list_presenter_view));
    }

    /**
     * Screen callbacks the presenter drives. The positions it receives are indexes into the
     * model's item list.
     */
    public interface ListView {

        void clearSelection();

        void clearFavorite();

        void showFavorited();

        void selectItemAt(int position, SelectableOption item, boolean selected);

        void clearCategory();

        void showRelated(List items);

        void showRelatedItems(List items);

        void showCompleted();

        void showLoading();

        void showProgress();

        void hideProgress();

        void showSearching();

        void showEmptyState();

        void showSaved(List items);

        void showCategoryName(String title);

        void scrollTo(int position);

        void showItems(List items);

        void showCategories(List items);

        void hideError();

        void showSuggestions(List items);

        void hideFilters();

        void resetFilters();

        void showAssignmentHint();

        void showLoadingIndicator();

        void hideBusy();

        void setSelectionEnabled(boolean enabled);

        void showItemDetails(Booking options,
                             Encounter data,
                             CodeLabel filter);

        void showHistoryItems(List items);

        void hideHistory();

        void setDetailFlag(boolean verified);

        void hideDetail();

        void showNotFound();

        void updateHeader();

        void setFilterActive(boolean active);

        void displayQuery(String title);

        void selectPosition(int position);

        void resetScroll();

        void clearResults();

        void showList(List items);

        void showNoSelection();

        void clearSuggestions();
    }
}
