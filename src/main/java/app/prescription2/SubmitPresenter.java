/*
 * Drives a submission screen through a chain of asynchronous loads and passes each result to a
 * Listener. start stores four keys and a SyncCallbacks, then loads the selected page. On success,
 * submitForm is handed to view.runAfterLogin, and scheduleLoadItems, scheduleFetchDetails and
 * scheduleLoadFromCache defer their steps the same way. The items list is shared by addItem,
 * fetchItems, the count, the upload and submit, so start must run first to create it. submit sends
 * the items to batchSender, saves them when no errors come back, then passes the keys to the
 * listener. finish signals the SyncCallbacks and clears the session.
 */
package app.prescription2;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.data.ListSaver;
import app.petition.data.ProtocolFetchApi;
import app.petition.data.ProtocolSubmitter;
import app.petition.data.SessionClearer;
import app.sync3.RecordFetcher;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.StringLoader;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

public class SubmitPresenter {
    /**
     * The screen-side callbacks that the presenter and its result handlers call; addItem uses
     * isAttached to decide whether the list is uploaded at once.
     */
    public interface Listener {
        void showText(String text);
        boolean isAttached();

        void saveDetails(String p, String f, String e, String r);

        void onSubmitted();

        void showCount(int count);

        void showPage(Worker patient, Booking booking, Encounter consult, FormField category);

        void onPageLoaded(FormField category, Booking booking, Encounter consult);

        void showProgress(int total, int target);

        void onFailure();

        void hideLoading();

        void showLoading();

        void onDataReady();

        void onEmptyResult();

        void showErrors(List errors);

        void showItems(Booking appt, Encounter consult, List list);
    }

    ResourceProvider context;
    CaseLoader loader;
    AuthFlowController view;
    SelectedCenterLoader navigator;
    RecordFetcher repository;
    StringLoader gateway;
    SessionClearer saver;
    ProtocolSubmitter batchSender;
    ListSaver uploader;
    ProtocolFetchApi listLoader;

    /**
     * config and session are read by the record fetches, fetchItems and fetchDetails but are not
     * assigned in this class, so they must be set before those run.
     */
    Booking config;
    Encounter session;
    private FormField loadedPage;
    Listener listener;
    Worker state;
    private SyncCallbacks callback;
    private List items;
    /**
     * retry is cleared by start and set by loadFromCache; finish reads it to choose
     * callback.onStop over onStart.
     */
    private boolean retry;
    /**
     * Toggled by pause and resume; while true, checkCompletion keeps showing loading instead of
     * finishing.
     */
    private boolean paused;
    /**
     * keyA to keyD hold start's e, r, p and f arguments in that order; loadValue and saveDetails
     * both receive them as keyA, keyD, keyC, keyB, which is e, f, p, r.
     */
    private String keyA;
    private String keyB;
    private String keyC;
    private String keyD;

    public SubmitPresenter() {
    }

    public Encounter getSession() {
        return session;
    }

    public FormField getPage() {
        return loadedPage;
    }

    public Booking getConfig() {
        return config;
    }

    public AuthFlow getView() {
        return view;
    }

    public Worker getState() {
        return state;
    }

    public void checkCompletion() {
        // Example: unpaused with two plain items gives a count of 2, so loading stays shown; only
        // an unpaused zero count calls finish.
        if (paused || computeTotalCount() > 0) {
            listener.showLoading();
        } else {
            finish();
        }
    }

    public void start(String p, String f, String e, String r, SyncCallbacks cb) {
        keyA = e;
        keyB = r;
        keyC = p;
        keyD = f;
        this.retry = false;
        this.callback = cb;
        // A fresh list on each start drops items from a previous run and gives addItem and the
        // count a non-null list.
        this.items = new ArrayList();
        requestSession();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addItem(TreeNode item) {
        // The count is refreshed before the upload check, so the listener sees the new total even
        // when it is not attached and nothing is saved.
        items.add(item);
        listener.showCount(computeTotalCount());
        if (listener.isAttached()) {
            // The whole list is saved on each add, not only the new item; success reports the
            // submission and stops through the SyncCallbacks.
            uploader.saveList(items, new ResultCallback() {
                public void handleVoid(Void result) {
                    listener.onSubmitted();
                    callback.onStop();
                }

                public void onError(ErrorInfo tv) {
                    view.getLoginPresenter().showError(tv, false);
                }

                public void onSuccess(Object result) {
                    handleVoid((Void) result);
                }
            });
        }
    }

    public void resume() {
        paused = false;
    }

    public void finish() {
        if (retry) {
            callback.onStop();
        } else {
            callback.onStart();
        }
        // The session clear runs after whichever callback was chosen, and both its result and its
        // errors are ignored.
        saver.clearSession(new ResultCallback() {
            public void handleVoid(Void result) {
            }

            public void onError(ErrorInfo tv) {
            }

            public void onSuccess(Object result) {
                handleVoid((Void) result);
            }
        });
    }

    public void submitBatch() {
        sendBatch();
    }

    public void pause() {
        paused = true;
    }

    public void fetchItems() {
        // Needs loadedPage and config already set; the result replaces items outright rather than
        // merging with items added earlier.
        listLoader.requestProtocols(loadedPage, keyB, config.getDisplayKey(), new ProtocolFetchApi.ProtocolFetchCallback() {
            public void onResult(List list) {
                items = list;
                listener.showCount(computeTotalCount());
            }

            public void onError(ErrorInfo typedValue2) {
                view.getLoginPresenter().showError(typedValue2, false);
            }
        });
    }

    final void scheduleFetchDetails() {
        final SubmitPresenter presenter = this;
        view.runAfterLogin(() -> presenter.fetchDetails());
    }

    // Groups count with their size, every other node counts once.
    private int computeTotalCount() {
        // Example: a group with count 3 plus two plain nodes gives 3 + 1 + 1 = 5, and an empty
        // list gives 0; every element is cast to TreeNode.
        int total = 0;
        for (Object obj : (List<TreeNode>) items) {
            total = total + (((TreeNode) obj).isGroup() ? ((TreeNode) obj).getCount() : 1);
        }
        return total;
    }

    private void loadItems() {
        repository.fetch(loadedPage, config, session, new ItemsCallback(this));
    }

    private void submitForm(FormField formField) {
        // LoadCallback receives both the presenter and the page that was just loaded.
        loader.loadValue(keyA, keyD, keyC, keyB, new LoadCallback(this, formField));
    }

    private void fetchDetails() {
        gateway.load(loadedPage, session.getDisplayName(), new StringCallback(this));
    }

    private void loadFromCache() {
        // Set before the fetch so that a later finish calls onStop instead of onStart.
        retry = true;
        repository.fetch(loadedPage, config, session, new RefreshCallback(this));
    }

    private void sendBatch() {
        // Reached only after submitProtocols returned no errors; a successful save hands the four
        // keys to listener.saveDetails.
        uploader.saveList(items, new ResultCallback() {
            public void handleVoid(Void result) {
                listener.saveDetails(keyA, keyD, keyC, keyB);
            }

            @Override
            public void onError(ErrorInfo tv) {
                view.getLoginPresenter().showError(tv, context.getString(R.string.message_with_action), false);
            }

            @Override
            public void onSuccess(Object result) {
                handleVoid((Void) result);
            }
        });
    }

    public void submit() {
        // With a zero count nothing is sent and no loading is shown.
        if (computeTotalCount() != 0) {
            view.getView().showLoading();
            batchSender.submitProtocols(loadedPage, session, items, new ResultCallback() {
                public void handleList(List errors) {
                    view.getView().hideLoading();
                    // An empty error list lets the save go ahead; otherwise the errors are shown
                    // and nothing is saved.
                    if (CollectionUtils.isEmptyList(errors)) {
                        submitBatch();
                    } else {
                        listener.showErrors(errors);
                    }
                }

                @Override
                public void onError(ErrorInfo t) {
                    view.getLoginPresenter().showError(t, context.getString(R.string.submit_presenter_error), false);
                }

                @Override
                public void onSuccess(Object result) {
                    handleList((List) result);
                }
            });
        }
    }

    public final void scheduleLoadFromCache() {
        final SubmitPresenter presenter = this;
        view.runAfterLogin(() -> presenter.loadFromCache());
    }

    final void scheduleLoadItems() {
        final SubmitPresenter presenter = this;
        view.runAfterLogin(() -> presenter.loadItems());
    }

    /**
     * On a load error the chain stops here, the loading shown first is hidden and the error is
     * shown.
     */
    private void requestSession() {
        // This indicator is hidden by StringCallback at the end of the chain.
        view.getView().showLoading();
        navigator.load(new ResultCallback() {
            public void handleLoaded(FormField data) {
                loadedPage = data;
                // The field is set first because the later fetches read loadedPage rather than
                // this argument.
                scheduleSubmit(loadedPage);
            }

            @Override
            public void onError(ErrorInfo tv) {
                view.getView().hideLoading();
                view.getLoginPresenter().showError(tv, false);
            }

            @Override
            public void onSuccess(Object obj) {
                handleLoaded((FormField) obj);
            }
        });
    }

    /**
     * Like the other schedule methods, this hands the step to view.runAfterLogin instead of
     * calling submitForm directly.
     */
    private void scheduleSubmit(FormField page) {
        final SubmitPresenter presenter = this;
        view.runAfterLogin(() -> presenter.submitForm(page));
    }
}
