/*
 * Presents a paged, searchable list of Case entries for one FormField filter. loadSession first
 * fetches the form's paging info by the filter's description and stores it. It then calls
 * loadItems, which searches page 0 with the current query; loadPage fetches later pages, and the
 * text callbacks restart the search. attachView and setFilter must be called before loadSession,
 * because it reads the filter and its callbacks use the view. Only page-0 results are cached in
 * items, and restoreItems reuses that cache to redraw without a request.
 */
package app.presenter;

import app.entries.EntryViewHolder;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Case;
import app.model3.FormField;
import app.model3.AccessFlags;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.records.FormLoader;
import app.records.IdentifierLoader;
import app.records.SearchRunner;
import app.records.SimpleRemoteRunner;
import app.ui3.TextListener;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.List;

public class ListPresenter implements TextListener, EntryViewHolder.OnEntryClickListener {

    /**
     * Holds the last page-0 result, or whatever setItems stored. onEntryClick and restoreItems
     * read it, and loadPage never changes it.
     */
    private List items;
    private final SearchRunner loadItemsUseCase;
    private FormField filter;
    private String searchQuery;
    private final AuthFlow uiController;
    private Worker session;
    private ListView view;
    /**
     * Null until loadSession succeeds. It is passed to every search and checked when a case is
     * closed.
     */
    private AccessFlags pageInfo;
    private final ResourceProvider resources;
    private final FormLoader fetchUseCase;
    private final SimpleRemoteRunner deleteUseCase;
    private final IdentifierLoader fetchTitleUseCase;

    public interface ListView {

        void hideProgress();

        void showLoading();

        void showEmptyMessage();

        void showItems(List items);

        void setSessionState(int position, String state);

        void showContent();

        void setTitle(String title);

        void showClosedWarning(int position);

        void hideContent();

        void updateItemAt(FormField filter, int position, Case entry);

        void onItemDeleted();

        void showPage(List items);

        void hidePageProgress();

        void showPageLoading();

        void setHasNextPage(boolean hasNext);
    }

    public ListPresenter(SearchRunner loadItemsUseCase,
                         AuthFlow uiController,
                         ResourceProvider resources,
                         FormLoader fetchUseCase,
                         SimpleRemoteRunner deleteUseCase,
                         IdentifierLoader fetchTitleUseCase) {
        this.loadItemsUseCase = loadItemsUseCase;
        this.uiController = uiController;
        this.resources = resources;
        this.fetchUseCase = fetchUseCase;
        this.deleteUseCase = deleteUseCase;
        this.fetchTitleUseCase = fetchTitleUseCase;
    }

    private void loadItems(){
        // Always requests page 0, so a reload replaces the list instead of adding to it.
        loadItemsUseCase.search(filter, session, pageInfo, searchQuery, 0, new ResultCallback(){
            @Override
            public void onSuccess(Object data) {
                handleItems((List<Case>) data);
            }

            @Override
            public void onError(ErrorInfo error) {
                if(view == null) return;
                view.hideProgress();
                // Hides both the list's own progress and the shared progress shown on uiController
                // by onPrimaryText or loadSession.
                uiController.getView().hideProgress();
                uiController.getLoginPresenter().showError(error, resources.getString(R.string.list_presenter_error),false);
            }

            private void handleItems(List<Case> items) {
                if(view == null) return;
                ListPresenter.this.items = items;
                view.hideProgress();
                view.showItems(items);
                view.showContent();
                uiController.getView().hideProgress();
            }
        });
    }


    @Override
    public void onEntryClick(Case entry) {
        // indexOf compares with equals, so the position is that of the first equal entry in items,
        // or -1 when none matches.
        view.updateItemAt(filter, items.indexOf(entry), entry);
    }

    @Override
    public void onPrimaryText(String query) {
        searchQuery = query;
        // loadItems hides this shared progress on both success and error.
        uiController.getView().showProgress();
        loadItems();
    }

    public void onSessionStateChanged(int position, String newStatus) {
        // A close is applied directly when the paging info is not loaded yet or hasReason() is
        // true; otherwise the view shows a warning instead. Statuses other than CLOSED and OPENED
        // are ignored.
        if(newStatus.equals(Case.CaseStatus.CLOSED.getName())){
            if(pageInfo == null || pageInfo.hasReason()){
                view.setSessionState(position, newStatus);
            } else {
                view.showClosedWarning(position);
            }
        } else if(newStatus.equals(Case.CaseStatus.OPENED.getName())) {
            view.setSessionState(position, newStatus);
        }
    }

    @Override
    public void onSecondaryText(String query) {
        // Only an empty query triggers a reload here, so clearing the text returns to the
        // unfiltered list. Non-empty text does nothing in this callback.
        if(StringUtils.isEmpty(query)) {
            onPrimaryText(query);
        }
    }

    @Override
    public void onTertiaryText(String query) {

    }

    public void loadTitle(){
        fetchTitleUseCase.load(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleTitle((String) data);
            }

            @Override
            public void onError(ErrorInfo error) {
                // On failure the title is cleared rather than left at its previous value.
                view.setTitle("");
            }

            private void handleTitle(String title) {
                view.setTitle(title);
            }
        });
    }

    public String getFilterName() {
        // Requires setFilter to have been called first; a null filter throws here.
        return filter.getDescription();
    }
    public FormField getFilter(){
        return filter;
    }

    public void loadSession() {
        // Progress stays visible across both requests: loadItems hides it after the search ends,
        // and onError hides it if this fetch fails.
        uiController.getView().showProgress();
        fetchUseCase.load(getFilterName(), new FormLoader.FormCallback() {
            @Override
            public void onLoaded(Dimensions sessionPreferences, List filterItems, AccessFlags pageInfo) {
                // The fetched info is stored before loadItems so the search uses it. isDefault()
                // is what tells the view whether a next page exists.
                ListPresenter.this.pageInfo = pageInfo;
                view.setHasNextPage(pageInfo.isDefault());
                loadItems();
            }

            @Override
            public void onError(ErrorInfo error) {
                uiController.getView().hideProgress();
                uiController.getLoginPresenter().showError(error, resources.getString(R.string.list_presenter_error),false);
            }
        });
    }

    public void startSearch(String query) {
        // The query is stored first because loadSession ends in loadItems, which reads
        // searchQuery.
        this.searchQuery = query;
        loadSession();
    }

    public void loadPage(int pageNumber) {
        view.showPageLoading();
        // Reuses the stored filter, session, paging info and query. The results go to showPage and
        // are not added to items, so a later restoreItems redraws only page 0.
        loadItemsUseCase.search(filter, session, pageInfo, searchQuery, pageNumber, new ResultCallback(){
            @Override
            public void onSuccess(Object data) {
                handlePage((List<Case>) data);
            }

            @Override
            public void onError(ErrorInfo error) {
                if(view == null) return;
                view.hidePageProgress();
                uiController.getLoginPresenter().showError(error, resources.getString(R.string.list_presenter_error),false);
            }

            private void handlePage(List<Case> items) {
                if(view == null) return;
                view.hidePageProgress();
                view.showPage(items);
            }
        });
    }

    public void restoreItems() {
        // If items are cached, they are redrawn. If there is no session, whatever items holds is
        // redrawn and DATA_NOT_FOUND is reported. If a session is set but nothing is cached,
        // everything is fetched again.
        if(items != null || session == null) {
            view.showItems(items);
            view.showContent();
            if(session == null){
                uiController.getLoginPresenter().showError(new ErrorInfo(ErrorCode.DATA_NOT_FOUND), resources.getString(R.string.list_presenter_error),false);
            }
        } else {
            loadSession();
            view.showLoading();
            view.hideContent();
        }
    }

    public void deleteItem(String caseId) {
        // An empty id sends no request and produces no onItemDeleted call.
        if(!StringUtils.isEmpty(caseId)) {
            deleteUseCase.requestSimple(caseId, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleDeleted((Void) data);
                }

                @Override
                public void onError(ErrorInfo error) {
                    // Success and failure both end in onItemDeleted, so the view is told either
                    // way and the error itself is dropped.
                    view.onItemDeleted();
                }

                private void handleDeleted(Void data) {
                    view.onItemDeleted();
                }
            });
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setFilter(FormField filter) {
        this.filter = filter;
    }

    public void setSession(Worker session) {
        this.session = session;
    }

    public void attachView(ListView view) {
        this.view = view;
    }

    public void refresh() {
        // Reruns the page-0 search with the current query and the paging info already held,
        // without fetching that info again.
        loadItems();
    }

    public void showEmptyState() {
        view.showEmptyMessage();
    }
}
