/*
 * Presents the grouped list of surgery cases for one booking and appointment, and runs a text
 * search over it. init stores the request, booking, appointment, worker and views and creates a
 * Handler. Once login completes, it loads the groups through GroupedListLoader into the cache and
 * the view. showError(query) posts the search task on the Handler, and that task filters the cache
 * through NewThreadExecutor and posts the results back through MainThreadExecutor, dropping them
 * if the query has changed meanwhile. select routes a tapped case either to its details or to a
 * form submission, depending on whether the view is searching. The collaborators set by
 * PresenterInjector must be in place before the paths that use them run.
 */
package app.checklist;

import app.clinical.SubmitTask;
import app.clinical.TemplateSaveTask;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.FormDataCache;
import app.form.GroupedListLoader;
import app.login.AuthFlow;
import app.login.LoginHandler;
import app.mapper.FormDraft;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.SurgeryCase;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.ui2.ActivityDestination;
import app.usecase.ReportSender;
import app.usecase.ResultCallback;
import app.util2.StringUtils;
import ui.dialog.TaskDialogHelper;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListPresenter implements FormView {
    private FormField request;
    private Booking listState;
    private Encounter selected;
    GroupedListLoader service;
    private Worker paging;
    private SyncCallbacks router;
    /**
     * Groups from the last successful load, keyed by strings; runSearch reads this from the search
     * task.
     */
    private Map cache;
    private AuthFlow progress;
    private ActivityDestination session;
    ResourceProvider settings;
    FormDataCache storage;
    TaskDialogHelper dialogs;
    SubmitTask fetcher;
    ReportSender navigator;
    TemplateSaveTask tracker;
    private ListView view;
    /**
     * Created in init on the calling thread; a Handler built with no Looper argument needs that
     * thread to have a Looper.
     */
    private Handler handler;
    /**
     * Built once and reused, so removeCallbacks in showError finds and drops a pending post of
     * this same instance.
     */
    private Runnable searchTask;
    /**
     * Latest query. Results computed in the background are published only while this still equals
     * the query they were computed for.
     */
    private String query;

    ListPresenter() {
    }

    public interface ListView {
        void showItems(List items);
        void showEmptyState();
        void showError();
        void showGroups(Map map);
        void refreshView();
        void showProgress();
        boolean isSearching();
    }

    public void init( ListView listView,  FormField formField,  Booking booking,  Encounter appointment2,  Worker pagingMode2,  SyncCallbacks pagingView2,  AuthFlow pagingViewPresenter,  ActivityDestination pagingDestination) {
        this.view = listView;
        this.request = formField;
        this.listState = booking;
        this.selected = appointment2;
        this.paging = pagingMode2;
        this.progress = pagingViewPresenter;
        this.router = pagingView2;
        this.session = pagingDestination;
        createHandler();
        scheduleRefresh(this.selected);
    }

    @Override
    public void showError( String query) {
        this.query = query;
        Handler searchHandler = this.handler;
        searchHandler.removeCallbacks(getSearchTask());
        this.handler.post(getSearchTask());
    }

    /**
     * Shows loading and submits a report for the case. On success it reloads the groups for the
     * selected appointment, which hides progress; on failure it reports the error through the
     * login presenter.
     */
    public void deleteItem( SurgeryCase surgeryCase) {
        this.progress.getView().showLoading();
        this.navigator.submitReport(this.listState, this.selected, surgeryCase, new ResultCallback() {
            public void onDeleted( Void result) {
                ListPresenter.this.loadItems(ListPresenter.this.selected);
            }

            @Override
            public void onError( ErrorInfo typedValue2) {
                ListPresenter.this.progress.getLoginPresenter().reportError(typedValue2, false);
            }

            @Override
            public void onSuccess(Object result) {
                onDeleted((Void) result);
            }
        });
    }

    @Override
    public void showDocument( LabeledNode labelNode) {
    }

    /**
     * While searching, only active cases open their details; otherwise only urgent cases start a
     * form submission. Any other case makes the view show its error.
     */
    public void select( SurgeryCase surgeryCase) {
        if (this.view.isSearching()) {
            handleOpen(surgeryCase);
        } else {
            handleFetch(surgeryCase);
        }
    }

    /**
     * Needs init to have set request, booking, appointment and worker, because it reads all four.
     */
    public void saveItem( SurgeryCase surgeryCase) {
        this.tracker.save(surgeryCase.getId(), surgeryCase.isReviewed(), this.request.getDescription(), this.listState.getDisplayKey(), this.selected.getCode(), this.selected.getName(), this.paging.getUnit());
    }

    private void refreshItem( Encounter appointment2) {
        loadItems(appointment2);
    }

    /**
     * The appointment is captured now, so the load after login uses the one given at init.
     */
    private void scheduleRefresh( final Encounter appointment2) {
        this.progress.runAfterLogin(new Runnable() {
            public void run() {
                ListPresenter.this.refreshItem(appointment2);
            }
        });
    }

    private void notifyView() {
        this.view.showProgress();
    }

    private void publishResults( List list) {
        this.view.showItems(list);
    }

    // Filters the cached groups by the query, skipping the "others" group.
    private void runSearch() {
        final String searchQuery = this.query;
        // A null or empty query skips filtering and asks the view to show progress, and only if no
        // newer query has replaced it.
        if (TextUtils.isEmpty(searchQuery)) {
            new MainThreadExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    if (TextUtils.equals(searchQuery, ListPresenter.this.query)) {
                        ListPresenter.this.notifyView();
                    }
                }
            });
            return;
        }
        final ArrayList arrayList = new ArrayList();
        // Cache is filled by a successful loadItems; it is null before that and nothing is shown.
        if (this.cache == null) {
            return;
        }
        for (String key : (Set<String>) this.cache.keySet()) {
            // The others-group name is read from resources for each key, and a group with exactly
            // that name is left out of the results.
            if (!key.equals(this.settings.getString(R.string.item_type_others))) {
                List<SurgeryCase> list = (List) this.cache.get(key);
                if (list != null) {
                    for (SurgeryCase surgeryCase : list) {
                        // Matches through StringUtils.contains on the case's description text; for
                        // example, the query knee matches a case whose description contains knee.
                        if (StringUtils.contains(surgeryCase.describe(this.settings), searchQuery)) {
                            arrayList.add(surgeryCase);
                        }
                    }
                }
            }
        }
        // The filtered list is handed to the view through MainThreadExecutor, and only if the
        // query is still current.
        new MainThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                if (TextUtils.equals(searchQuery, ListPresenter.this.query)) {
                    ListPresenter.this.publishResults(arrayList);
                }
            }
        });
    }

    /**
     * Posting to the handler only triggers this; the filtering itself is handed to
     * NewThreadExecutor.
     */
    private void startSearch() {
        new NewThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                ListPresenter.this.runSearch();
            }
        });
    }

    private Runnable getSearchTask() {
        if (this.searchTask == null) {
            this.searchTask = new Runnable() {
                @Override
                public final void run() {
                    ListPresenter.this.startSearch();
                }
            };
        }
        return this.searchTask;
    }

    private void createHandler() {
        this.handler = new Handler();
    }

    /**
     * On success the groups are stored in the cache before they are shown, so a later search sees
     * them, and then progress is hidden. On failure the view shows its empty state and a task
     * dialog appears, whose action shows loading and reloads the same appointment. The dialog's
     * flag is true only when the view is not searching.
     */
    private void loadItems( final Encounter appointment2) {
        this.service.loadGrouped(this.request, appointment2, new ResultCallback() {
            public void onGroupsLoaded( Map map) {
                ListPresenter.this.cache = map;
                ListPresenter.this.view.showGroups(map);
                ListPresenter.this.progress.getView().hideProgress();
            }

            private void loadAgain( Encounter appointment2) {
                ListPresenter.this.progress.getView().showLoading();
                ListPresenter.this.loadItems(appointment2);
            }

            @Override
            public void onError( final ErrorInfo typedValue2) {
                ListPresenter listPresenter = ListPresenter.this;
                TaskDialogHelper sessionErrorHandler = listPresenter.dialogs;
                ListView view = listPresenter.view;
                sessionErrorHandler.showTaskDialogWithAction(!view.isSearching(), typedValue2, () -> loadAgain(appointment2));
                ListPresenter.this.view.showEmptyState();
            }

            @Override
            public void onSuccess(Object result) {
                onGroupsLoaded((Map) result);
            }
        });
    }

    private void handleOpen( SurgeryCase surgeryCase) {
        if (surgeryCase.isActive()) {
            openDetail(surgeryCase);
        } else {
            this.view.showError();
        }
    }

    /**
     * Passes the booking key and id, the appointment name and code, and the case with its notes
     * and surgery terms to the router.
     */
    private void openDetail( SurgeryCase surgeryCase) {
        this.router.onUpdateAvailable(this.listState.getKey2(), this.selected.getName(), this.listState.getId(), this.selected.getCode(), surgeryCase, surgeryCase.getNotes(), surgeryCase.getSurgeryTerms(), false, null, false, this.session);
    }

    private void handleFetch( SurgeryCase surgeryCase) {
        if (surgeryCase.isUrgent()) {
            openFetched(surgeryCase);
        } else {
            this.view.showError();
        }
    }

    /**
     * When the draft loads, this caches the form data under the draft's name and the case id,
     * saves the case through saveItem, then opens the case's episode and refreshes the view once
     * that completes.
     */
    private void openFetched( final SurgeryCase surgeryCase) {
        this.fetcher.submit(this.request.getDescription(), this.listState.getDisplayKey(), this.selected.getCode(), this.selected.getName(), this.paging.getUnit(), new ResultCallback() {
            public void onFormLoaded( FormDraft formDraft) {
                ListPresenter listPresenter = ListPresenter.this;
                listPresenter.storage.loadFormData(listPresenter.request, listPresenter.listState, listPresenter.selected, formDraft.getName(), surgeryCase.getId());
                ListPresenter.this.saveItem(surgeryCase);
                ListPresenter.this.progress.getLoginPresenter().openEpisode(surgeryCase.getReference(), new LoginHandler.Callback() {
                    @Override
                    public void onComplete() {
                        ListPresenter.this.view.refreshView();
                    }
                });
            }

            @Override
            public void onError( ErrorInfo typedValue2) {
                ListPresenter.this.progress.getLoginPresenter().reportError(typedValue2, false);
            }

            @Override
            public void onSuccess(Object result) {
                onFormLoaded((FormDraft) result);
            }
        });
    }
}
