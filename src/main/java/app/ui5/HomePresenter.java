/*
 * Drives the home screen: it restores or switches the active account, loads the worker profile and
 * refreshes the count and progress shown by HomeView. startSession and resume go through
 * checkSettings, which either shows a retry dialog or restores state. Restoring with registration
 * goes through AuthFlow and selectionRestorer; LoginResultListener then calls onLoginSuccess,
 * which leads to applyLogin. Choosing another account through accept reloads data with
 * reportLoader and applies it the same way. account, profile and loginResult are shared state that
 * later calls need set, and the last constructed instance is kept statically.
 */
package app.ui5;

import android.app.Dialog;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TaskPlan;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.patient.FilterConsumer;
import app.remote.ItemDeleter;
import app.usecase.BooleanQuery;
import app.usecase.OldRecordsCleaner;
import app.usecase.PreferenceSaver;
import app.usecase.ReportLoader;
import app.usecase.ResultCallback;
import app.usecase.SelectionRestorer;
import app.usecase.ValueLoader;
import app.usecase.ValueUpdater;
import ui.dialog.ActionCallback;
import ui.dialog.DialogFactory;

import java.util.List;

public class HomePresenter implements FilterConsumer {

    final AuthFlow authFlow;

    private final ReportLoader reportLoader;
    private final SelectionRestorer selectionRestorer;
    private final ResourceProvider resources;
    private final OldRecordsCleaner oldRecordsCleaner;
    private final PreferenceSaver preferenceSaver;
    private final ValueUpdater valueUpdater;
    private final ValueLoader valueLoader;
    private final BooleanQuery booleanQuery;
    private final DialogFactory dialogFactory;
    private final ItemDeleter itemDeleter;

    /**
     * Set by startSession so the next resume restores state without asking booleanQuery again;
     * resume clears it.
     */
    public boolean pendingReload;

    private FormField account;
    private TaskPlan loginResult;
    private Worker profile;

    HomeView view;

    /**
     * Overwritten by each constructor call, so getInstance returns the most recently built
     * presenter, or null before any.
     */
    private static HomePresenter instance;

    private Dialog dialog;

    public HomePresenter(AuthFlow authFlow, ReportLoader reportLoader,
                         SelectionRestorer selectionRestorer,
                         ResourceProvider resources,
                         OldRecordsCleaner oldRecordsCleaner,
                         PreferenceSaver preferenceSaver,
                         ValueUpdater valueUpdater,
                         ValueLoader valueLoader,
                         BooleanQuery booleanQuery,
                         DialogFactory dialogFactory,
                         ItemDeleter itemDeleter) {
        this.authFlow = authFlow;
        this.reportLoader = reportLoader;
        this.selectionRestorer = selectionRestorer;
        this.resources = resources;
        this.oldRecordsCleaner = oldRecordsCleaner;
        this.preferenceSaver = preferenceSaver;
        this.valueUpdater = valueUpdater;
        this.valueLoader = valueLoader;
        this.booleanQuery = booleanQuery;
        this.dialogFactory = dialogFactory;
        instance = this;
        this.itemDeleter = itemDeleter;
    }

    public static HomePresenter getInstance() {
        return instance;
    }
    private void bindSizeListener() {
        // Count updates from valueUpdater reach onCountChanged, which ignores them while no view
        // is set.
        valueUpdater.setListener(this::onCountChanged);
    }

    private void bindTimeListener() {
        oldRecordsCleaner.setListener(this::onTimeChanged);
    }

    private void registerLoginListener() {
        selectionRestorer.restoreSelection(new LoginResultListener(this));
    }

    private void selectAccount(FormField account) {
        switchAccount(account);
    }

    private void postRegistration() {
        HomePresenter self = this;
        authFlow.runAfterLogin(() -> self.registerLoginListener());
    }

    private void loadProfile() {
        // The loaded worker replaces profile and triggers refreshIfNeeded; a load error is ignored
        // and the earlier profile stays.
        valueLoader.loadValue(account, new ResultCallback<Worker>() {
            @Override
            public void onSuccess(Worker worker) {
                profile = worker;
                refreshIfNeeded();
            }

            @Override
            public void onError(ErrorInfo error) {}
        });
    }

    private void showDialog() {
        dialog = dialogFactory.createRetryDialog(new ActionCallback() {

            // Both choices dismiss the dialog; onFirst then hides loading and onSecond shows the
            // retry view.
            @Override
            public void onFirst() {
                dialog.dismiss();
                view.dismissLoading();
            }

            @Override
            public void onSecond() {
                dialog.dismiss();
                view.showRetry();
            }
        });
        dialog.show();
    }

    private void applyLogin(TaskPlan.Builder builder) {
        // loginResult must already be set, as onLoginSuccess does before calling here; otherwise
        // this throws NullPointerException.
        loginResult.setBuilder(builder);
        account = builder.getAccount();
        // The department id is persisted only when the builder carries a department.
        if (loginResult.getBuilder().getDepartment() != null) {
            preferenceSaver.persistValue(loginResult.getBuilder().getDepartment().getId());
        }
        loadProfile();
        view.showContent();
    }

    final void onLoginSuccess(TaskPlan plan) {
        // profile is taken from the plan first and replaced again when loadProfile succeeds.
        profile = plan.getWorker();
        loginResult = plan;
        applyLogin(plan.getBuilder());
    }

    private void restoreState(boolean registered) {
        if (registered) {
            postRegistration();
        } else {
            bindTimeListener();
            bindSizeListener();
            refreshIfNeeded();
        }
    }

    private void checkSettings(boolean restoring) {
        booleanQuery.run(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean needsDialog) {
                if (needsDialog) {
                    showDialog();
                } else {
                    restoreState(restoring);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                restoreState(restoring);
            }
        });
    }

    private void switchAccount(FormField account) {
        authFlow.getView().showLoading();
        // The load uses the current profile; on success the new builder is applied and then
        // itemDeleter runs for the account.
        reportLoader.load(this.profile, account, new ResultCallback<TaskPlan.Builder>() {
            @Override
            public void onSuccess(TaskPlan.Builder builder) {
                applyLogin(builder);
                fetchSettings(account);
            }

            @Override
            public void onError(ErrorInfo error) {
                showFailure(error);
            }
        });
    }

    private void showFailure(ErrorInfo error) {
        authFlow.getView().hideLoading();
        authFlow.getLoginPresenter().showError(error,
                resources.getString(R.string.login_error_change_operator), false);
    }

    private void fetchSettings(FormField account) {
        itemDeleter.delete(account, new ItemDeleter.DeleteCallback() {
            @Override
            public void onDeleted() {
                // Both outcomes clear the cache: success passes null, failure passes its message.
                itemDeleter.clearCache(null);
            }

            @Override
            public void onFailed(String message) {
                itemDeleter.clearCache(message);
            }
        });
    }

    public Worker getProfile() {
        return profile;
    }

    public void startSession() {
        authFlow.getView().showLoading();
        pendingReload = true;
        checkSettings(true);
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void refreshIfNeeded() {
        // Both reloads run only once account and profile are known and only for a profile without
        // the attendant role; right after applyLogin, profile may still be the plan's worker until
        // loadProfile returns.
        if (account != null && profile != null && !profile.hasAttendantRole()) {
            reloadDetails();
            reloadProgress();
        }
    }

    public void reloadDetails() {
        // Needs a non-null account, since its description is read before the call; refreshIfNeeded
        // checks this.
        valueUpdater.update(profile, account, account.getDescription(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {}

            @Override
            public void onError(ErrorInfo error) {
                // Errors are matched by code: a 401 shows the login error with the
                // login_error_change_box_passw text, and any other error resets the count to 0.
                if (error.getType().getCode() == ErrorCode.AUTH_ERROR_401.getCode()) {
                    authFlow.getLoginPresenter().showError(error,
                            resources.getString(R.string.login_error_change_box_passw), false);
                } else {
                    view.updateCount(0);
                }
            }
        });
    }

    public void reloadProgress() {
        if (account != null) {
            oldRecordsCleaner.clean(account, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {}

                @Override
                public void onError(ErrorInfo error) {
                    // Unlike reloadDetails, the 401 message appears only while the view reports
                    // running; otherwise, a 401 included, progress resets to 0.
                    if (error.getType().getCode() == ErrorCode.AUTH_ERROR_401.getCode()
                            && view.isRunning()) {
                        authFlow.getLoginPresenter().showError(error,
                                resources.getString(R.string.login_error_change_box_passw), false);
                    } else {
                        view.updateProgress(0);
                    }
                }
            });
        }
    }

    public void openSelector() {
        // With exactly one account no list is shown; loginResult must be set before this is
        // called.
        if (loginResult.getAccounts().size() == 1) {
            return;
        }
        view.showItems(loginResult.getAccounts());
    }

    public void resume() {
        // After startSession the first resume restores without the dialog check and clears the
        // flag; later resumes query booleanQuery again with restoring false.
        if (pendingReload) {
            restoreState(false);
            pendingReload = false;
        } else {
            checkSettings(false);
        }
    }

    @Override
    public void accept(FormField account) {
        view.hideMenu();
        // Picking the account that is already active only hides the menu; accounts are compared by
        // id.
        if (this.account != null && this.account.getId().equals(account.getId())) {
            return;
        }
        HomePresenter self = this;
        authFlow.runAfterLogin(() -> self.selectAccount(account));
    }

    public void onCountChanged(int count) {
        // view is read once into a local so the null check and the call use the same reference.
        final HomeView homeView = this.view;
        if (homeView != null) {
            homeView.updateCount(count);
        }
    }

    public void onTimeChanged(int time) {
        final HomeView homeView = this.view;
        if (homeView != null) {
            homeView.updateProgress(time);
        }
    }

    public FormField getAccount() {
        return account;
    }

    public TaskPlan getLogin() {
        return loginResult;
    }

    public interface HomeView {
        void showItems(List items);

        void hideMenu();

        void dismissLoading();

        void showRetry();

        void showContent();

        void setBusy(boolean isRunning);

        boolean isRunning();

        void updateProgress(int value);

        void updateCount(int count);
    }
}
