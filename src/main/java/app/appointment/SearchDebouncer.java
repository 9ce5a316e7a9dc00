/*
 * Debounces search input. Queries of three or more characters schedule a child load two seconds
 * later, and outside the single-key ALL view a remote search also starts at once. One reused
 * Runnable lets a new keystroke cancel the waiting load, and searchGeneration discards results
 * from superseded remote searches. The ids of the running tasks are kept so that cancelPending can
 * stop them.
 */
package app.appointment;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.model3.Admission;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.data.TextSearcher;
import app.usecase.ListCallback;
import app.usecase.ListSection;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

public class SearchDebouncer {

    private final SelectedCenterLoader sessionManager;
    private final TextSearcher folderLoader;
    private final PetitionRemover nodeService;
    private final Handler handler;

    /**
     * Set by a query that is too short; the next current remote result then also sends an empty
     * onItemsLoaded and clears the flag.
     */
    private boolean pendingRefresh;
    private Long pendingChildTaskId;
    private Long pendingDataTaskId;
    private Runnable pendingLoad;
    /**
     * Incremented by each remote search; a callback whose captured value differs has been
     * superseded and is ignored.
     */
    private int searchGeneration;
    /**
     * Copied into each Admission that is built; it stays null until sessionManager delivers a
     * form, and errors leave it unchanged.
     */
    private FormField place;
    private Worker currentFilter;

    public SearchDebouncer(TextSearcher folderLoader, PetitionRemover nodeService,
                           SelectedCenterLoader sessionManager) {
        this.folderLoader = folderLoader;
        this.nodeService = nodeService;
        this.sessionManager = sessionManager;

        bindSession();
        // The no-argument Handler constructor binds to the calling thread's Looper, so this object
        // must be created on a thread that has one.
        handler = new Handler();
    }

    private void cancelLoad() {
        if (pendingDataTaskId != null) {
            folderLoader.release(pendingDataTaskId);
        }
    }

    private void cancelChildLoad() {
        if (pendingChildTaskId != null) {
            nodeService.cancel(pendingChildTaskId);
        }
    }

    private Runnable buildLoadTask(final String text, final String category, final String code,
                                   final ListCallback listener) {

        // The Admission is built on every call but is only used when a new runnable is created;
        // otherwise the existing runnable keeps its earlier text and admission.
        final Admission admission = new Admission();
        admission.setCode(code);
        admission.setPlace(place);
        admission.setReference(category);
        admission.setEpisodes(null);
        admission.setWorker(currentFilter);

        // The same runnable is reused until cleared, so it can be removed from the handler.
        if (pendingLoad == null) {
            pendingLoad = new Runnable() {
                @Override
                public void run() {
                    loadChildren(admission, text, listener);
                }
            };
        }
        return pendingLoad;
    }

    private void loadChildren(Admission admission, String text, ListCallback listener) {
        // The returned id lets cancelPending cancel this load; SearchCallback clears it when the
        // load reports back.
        pendingChildTaskId = nodeService.removeAsync(admission, text, new SearchCallback(this, listener));
    }

    private void bindSession() {
        sessionManager.load(new ResultCallback() {
            public void onFormLoaded(FormField scope) {
                SearchDebouncer.this.place = scope;
            }

            @Override
            public void onError(ErrorInfo error) {

            }

            @Override
            public void onSuccess(Object result) {
                onFormLoaded((FormField) result);
            }
        });
    }

    final void clearChildLoad() {
        pendingChildTaskId = null;
    }

    private void clearLoadId() {
        pendingDataTaskId = null;
    }

    private void searchRemote(final String text, List list, final ListCallback listener) {
        cancelLoad();
        // Example: "ab" starts generation 1 and "abc" starts generation 2; a late result for "ab"
        // fails the check and is dropped.
        final int generation = ++searchGeneration;
        pendingDataTaskId = folderLoader.search(text, list, new ResultCallback() {
            public void onResults(List items) {
                if (generation != searchGeneration) {
                    return;
                }
                listener.onItemsUpdated(items);
                clearLoadId();

                if (pendingRefresh) {
                    listener.onItemsLoaded(new ArrayList());
                    pendingRefresh = false;
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                if (generation != searchGeneration) {
                    return;
                }
                listener.onItemsUpdated(new ArrayList());
                listener.onError(error);
                clearLoadId();
            }

            @Override
            public void onSuccess(Object result) {
                onResults((List) result);
            }
        });
    }

    private void scheduleSearch(String text, String category, String code, ListCallback listener) {
        if (!StringUtils.isEmpty(text) && text.length() >= 3) {

            // This first call returns the runnable already posted, so removing it and nulling
            // pendingLoad forces a new runnable with the current text. Example: "abc" at 0 s and
            // then "abcd" at 1 s cancels the first load and loads "abcd" at 3 s.
            handler.removeCallbacks(buildLoadTask(text, category, code, listener));
            pendingLoad = null;
            handler.postDelayed(buildLoadTask(text, category, code, listener), 2000L);
            return;
        }
        // Shorter text cancels any waiting load and marks the list to be emptied when the next
        // remote result arrives.
        handler.removeCallbacks(buildLoadTask(text, category, code, listener));
        pendingRefresh = true;
    }

    public void cancelPending() {
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
        cancelLoad();
        cancelChildLoad();
    }

    public void updateSearch(Worker worker, String category, String query, String code,
                             List location, ListSection admission, List selectedKeys,
                             ListCallback listener) {
        currentFilter = worker;

        // selectedKeys must be non-null when admission is ALL. With exactly one key, only the
        // debounced child load runs, and an empty query shows location directly instead.
        if (admission == ListSection.ALL && selectedKeys.size() == 1) {

            if (!StringUtils.isEmpty(query)) {
                listener.onItemsUpdated(new ArrayList());
                scheduleSearch(query, category, code, listener);
            } else {
                listener.onItemsUpdated(location);
            }

        } else {
            scheduleSearch(query, category, code, listener);
            // Both the debounced load and an immediate remote search over location run; an empty
            // query here also sets pendingRefresh, so the remote result is followed by an empty
            // onItemsLoaded.
            searchRemote(query, location, listener);
        }
    }
}
