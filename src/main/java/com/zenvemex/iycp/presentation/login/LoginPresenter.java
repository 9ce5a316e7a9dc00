/*
 * Drives the login screen. It reacts to the typed username and password, and it fetches account
 * data for the username through an auth step followed by a holder load. After a successful login
 * it either finishes at once or first asks about a PIN. Shared fields link the steps: lastUsername
 * and lastPassword hold picked or saved credentials, selectedAccount and savedAccount hold loaded
 * account data, and currentUser must be set through setUser before submit is enabled or a login is
 * finished. attachView and setDialogs must come first, since most methods use view and dialogs
 * without checks.
 */
package com.zenvemex.iycp.presentation.login;

import android.os.Handler;

import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.PageNavigator;
import app.model3.DataSource;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.pin.PinFlowController;
import app.remote.ItemDeleter;
import app.session2.Session;
import app.usecase.AuthRetrySubmitter;
import app.usecase.BiometricLoader;
import app.usecase.ExistenceQuery;
import app.usecase.HolderLoader;
import app.usecase.LoginUseCase;
import app.usecase.Notifier;
import app.usecase.NotifyAction;
import app.usecase.ResultCallback;
import app.usecase.SettingsSaver;
import app.usecase.SharedState;
import app.usecase.StateSaver;
import app.usecase.ValueWriter;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;
import ui.dialog.DialogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter {

    private final AuthRetrySubmitter authService;
    final Notifier router;
    private final HolderLoader accountRepository;
    private final SettingsSaver cacheRepository;
    private final DataSource credentialStore;
    private final ResourceProvider resources;
    private final LoginUseCase loginUseCase;
    private final StateSaver analytics;
    private final NotifyAction preferences;
    private final BiometricLoader accountPicker;
    private final PinFlowController confirmations;
    private final ValueWriter sessionStore;
    private final ExistenceQuery pinStore;
    private final ItemDeleter biometricGate;
    /**
     * Created in the constructor, so it posts to the Looper of the thread that builds the
     * presenter, and scheduled fetches run there.
     */
    private final Handler handler;

    LoginView view;
    PageNavigator dialogs;

    /**
     * Credentials from the account picker or from saveCredentials. isLastUser compares the typed
     * username with lastUsername, and a forced login sends lastPassword.
     */
    private String lastUsername;
    private String lastPassword;
    /**
     * Set only by clearCredentials, which moves the last credentials here before emptying them.
     * checkPinThenLogin uses these to recognise the same user again.
     */
    private String previousUsername;
    private String previousPassword;

    String username;
    private String password;

    private boolean expanded;
    /**
     * Guard for onStart: it is set after the first fetch and cleared only by releaseRequestLock,
     * so onStart fetches again only after a failed fetch.
     */
    private boolean requested;
    /**
     * Non-null from the moment a fetch is posted until showAccountList or an error clears it.
     * setPassword posts a new fetch only while this is null.
     */
    private Runnable scheduledLoad;

    /**
     * Result and timestamp given by setCachedResult. finishLogin shows the result and saves
     * currentUser with the timestamp, or shows the empty state when no result was set.
     */
    private Session cachedResult;
    private long cachedTimestamp;
    /**
     * selectedAccount is the account data shown now. savedAccount keeps the data loaded for
     * lastUsername so that restoreAccount can show it again without a request.
     */
    private SharedState selectedAccount;
    private SharedState savedAccount;
    /**
     * Chosen through setUser. Submit stays disabled without it, and the login call, analytics and
     * the PIN dialog all read it.
     */
    private FormField currentUser;

    public LoginPresenter(AuthRetrySubmitter authService, Notifier router,
                          HolderLoader accountRepository, SettingsSaver cacheRepository,
                          DataSource credentialStore, ResourceProvider resources,
                          LoginUseCase loginUseCase, StateSaver analytics,
                          NotifyAction preferences, BiometricLoader accountPicker,
                          PinFlowController confirmations, ValueWriter sessionStore,
                          ExistenceQuery pinStore, ItemDeleter biometricGate) {
        this.authService = authService;
        this.router = router;
        this.accountRepository = accountRepository;
        this.cacheRepository = cacheRepository;
        this.credentialStore = credentialStore;
        this.resources = resources;
        this.loginUseCase = loginUseCase;
        this.analytics = analytics;
        this.preferences = preferences;
        this.accountPicker = accountPicker;
        this.confirmations = confirmations;
        this.sessionStore = sessionStore;
        this.pinStore = pinStore;
        this.biometricGate = biometricGate;
        handler = new Handler();
    }

    public void setDialogs(PageNavigator dialogs) {
        this.dialogs = dialogs;
    }

    public void setCachedResult(Session result, long timestamp) {
        cachedResult = result;
        cachedTimestamp = timestamp;
    }

    public void onStart() {
        if (requested) {
            return;
        }
        fetchAccount();
        // requested is false at this point, so the toggle sets it to true and blocks later calls
        // until releaseRequestLock.
        requested = !requested;
    }

    public void onPickAccount() {
        requestAccountPick();
    }

    public void onCancelClicked() {
        // Opens the PIN confirmation with ForceLoginCallback: accepting forces a login with
        // lastPassword, and retrying resets the form.
        LoginActionCallback callback = new ForceLoginCallback(this);
        showDialog(callback);
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    /**
     * selectedAccount is cleared before the restore, so the next non-empty password schedules a
     * fresh fetch unless the last user's account was restored.
     */
    void setUsername(String username) {
        this.username = username;
        view.resetAccountView();
        view.clearAccountFields();
        // Runs before selectedAccount is cleared, which does not matter here because submit
        // depends on currentUser, not on the account data.
        updateSubmitState();
        selectedAccount = null;
        tryRestoreSession();
    }

    void setPassword(String password) {
        // The reviewer username skips the account fetch and the currentUser check, so submit
        // follows only whether the password is empty.
        if (username.trim().equalsIgnoreCase("google.reviewer")) {
            if (!StringUtils.isEmpty(password)) {
                view.showReviewerMode();
                view.enableSubmit();
            } else {
                view.disableSubmit();
            }
            this.password = password;
            return;
        }
        // The first non-empty password typed without loaded account data posts one fetch. For
        // example, typing p and then pw posts once, and another fetch can be posted only after
        // showAccountList or an error clears scheduledLoad.
        if (!StringUtils.isEmpty(password) && selectedAccount == null
                && scheduledLoad == null) {
            scheduledLoad = () -> fetchAccount();
            handler.post(scheduledLoad);
        }
        // Stored before updateSubmitState, because that method reads the password field.
        this.password = password;
        updateSubmitState();
    }

    /**
     * Results that arrive after the view is gone are dropped; an error still releases the fetch
     * guards. A result for the last stored username is kept as savedAccount, so restoreAccount can
     * reuse it without another request.
     */
    final void loadAccount(String username) {
        accountRepository.loadHolder(username, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onLoaded((SharedState) result);
            }

            public void onLoaded(SharedState hospitalData) {
                if (view == null) return;
                selectedAccount = hospitalData;
                if (isLastUser()) {
                    savedAccount = hospitalData;
                }
                showAccountList();
                updateSubmitState();
                tryRestoreSession();
                view.onAccountLoaded();
            }

            @Override
            public void onError(ErrorInfo error) {
                clearScheduled();
                releaseRequestLock();
                if (view == null) return;
                view.showNetworkError();
            }
        });
    }

    public interface LoginView {
        void resetAccountView();
        void selectAccountIndex(int index);
        void clearAccountFields();
        void showNoAccount();
        void showProgress();
        void clearErrors();
        void showPinPrompt(DialogFactory.ConfirmToggleListener listener);
        void onRefreshDone();
        void showEmptyState();
        void enableInput();
        void showHint();
        void showResult(Session result);
        void setAccounts(List<FormField> accounts);
        void showNetworkError();
        void clearInputs();
        void onLoginCanceled();
        void expandDetails();
        void showWelcomeHints();
        void enableSubmit();
        void hideLoginForm();
        void collapseDetails();
        void onTermsAccepted();
        void disableSubmit();
        void hideSuggestions();
        void showUsername(String username);
        boolean isErrorVisible();
        void hideHints();
        void unlockRequest();
        void onAccountLoaded();
        void showRestoredAccount();
        void showReviewerMode();
    }

    /**
     * An inner class, so each instance needs a presenter. Its progress calls go to dialogs, which
     * must already be set when the confirmation shows progress.
     */
    abstract class LoginActionCallback implements ActionCallback {

        @Override
        public void showProgress() {
            dialogs.showProgress();
        }

        @Override
        public void hideProgress() {
            dialogs.hideProgress();
        }
    }

    void toggleExpanded() {
        if (expanded) {
            view.expandDetails();
        } else {
            view.collapseDetails();
        }
        expanded = !expanded;
    }

    /**
     * Resets the form after loading. It fills in a stored email, shows the error dialog if the
     * view reports a visible error, and optionally shows a hint. It then clears the account fields
     * and leaves submit disabled.
     */
    void onLoadComplete(boolean showHint) {
        fetchSavedEmail();
        showLoginError();
        maybeShowHint(showHint);
        view.clearAccountFields();
        view.disableSubmit();
        view.showNoAccount();
    }

    private void maybeShowHint(boolean situation) {
        if (situation) {
            view.showHint();
        }
    }

    private void showLoginError() {
        if (!view.isErrorVisible()) {
            return;
        }
        dialogs.showError(resources.getString(R.string.login_presenter_dialogs_3), false);
    }

    private void fetchSavedEmail() {
        String email = null;
        // A failing read is treated like no stored email, so the username field is left as it is.
        try {
            email = credentialStore.read();
        } catch (Exception ignored) {
        }
        if (!StringUtils.isEmpty(email)) {
            view.showUsername(email);
        }
    }

    private void fetchAccount() {
        if (view == null) {
            return;
        }
        // Sends the current username. LoginPresenterAuthCallback then loads the account data on
        // success, releases the guards on error, or hands an auth failure to the router.
        authService.submit(username, new LoginPresenterAuthCallback(this));
    }

    private void tryRestoreSession() {
        if (view == null) {
            return;
        }
        // Restoring happens only on tablets and only when the typed username equals lastUsername.
        if (resources.isTablet() && isLastUser()) {
            restoreAccount();
        }
    }

    private boolean isLastUser() {
        return !StringUtils.isEmpty(lastUsername) && lastUsername.equals(username);
    }

    private boolean isPasswordDifferent() {
        // Returns false when there is no previous password, so an empty previousPassword never
        // counts as changed.
        return !StringUtils.isEmpty(previousPassword) && !previousPassword.equals(password);
    }

    private boolean isPreviousUser() {
        return !StringUtils.isEmpty(previousUsername) && previousUsername.equals(username);
    }

    private void updateSubmitState() {
        // All three conditions must hold. For example, a typed username and password with no
        // setUser call keep submit disabled.
        boolean valid = !StringUtils.isEmpty(username)
                && !StringUtils.isEmpty(password)
                && currentUser != null;
        if (valid) {
            view.enableSubmit();
        } else {
            view.disableSubmit();
        }
    }

    private void showAccountList() {
        // selectedAccount must be non-null here. The list shown is its files, and the selection is
        // the index of its context; indexOf gives -1 when the context is not in the list.
        LoginView view = this.view;
        view.setAccounts(selectedAccount.files);
        view.selectAccountIndex(selectedAccount.files.indexOf(selectedAccount.context));
        // Clearing scheduledLoad lets the next password change post a new fetch.
        clearScheduled();
    }

    private void restoreAccount() {
        // Without cached account data nothing can be restored, so the view shows no account and a
        // fetch is posted instead.
        if (savedAccount == null) {
            view.showNoAccount();
            scheduleAutoLoad();
            return;
        }
        selectedAccount = savedAccount;
        showAccountList();
        view.showRestoredAccount();
    }

    private void scheduleAutoLoad() {
        // Uses the same tablet and last-user condition as tryRestoreSession; in every other case
        // nothing is posted.
        if (resources.isTablet() && isLastUser()) {
            scheduledLoad = () -> fetchAccount();
            handler.post(scheduledLoad);
        }
    }

    final void clearScheduled() {
        scheduledLoad = null;
    }

    final void releaseRequestLock() {
        // Called when a fetch fails, so that onStart can fetch again. The view is unlocked only if
        // it is still attached.
        requested = false;
        if (view != null) {
            view.unlockRequest();
        }
    }

    private void requestAccountPick() {
        accountPicker.loadCredentials((selectedUsername, selectedPassword) -> {
            storeCredentials(selectedUsername, selectedPassword);
        });
    }

    private void storeCredentials(String username, String password) {
        lastUsername = username;
        lastPassword = password;
        // continueLogin runs before scheduleAutoLoad, so the form is prepared or reset before any
        // fetch is posted.
        continueLogin();
        scheduleAutoLoad();
    }

    private void continueLogin() {
        if (isLastUser() && resources.isTablet()) {
            prepareLoginForm();
        } else {
            resetUi();
        }
    }

    private void clearCredentials() {
        // The cleared credentials move to the previous fields, which lets checkPinThenLogin
        // recognise the same user on a later login.
        previousUsername = lastUsername;
        previousPassword = lastPassword;
        lastUsername = "";
        lastPassword = "";
        resetUi();
    }

    private void prepareLoginForm() {
        showLoginForm();
        showWelcome();
    }

    private void showWelcome() {
        view.hideHints();
        view.showWelcomeHints();
    }

    private void showLoginForm() {
        view.hideLoginForm();
        view.enableInput();
    }

    final void resetUi() {
        showProgress();
        resetInputs();
    }

    private void showProgress() {
        view.showProgress();
    }

    private void resetInputs() {
        view.clearErrors();
        view.hideSuggestions();
        view.clearInputs();
    }

    private void saveCredentials() {
        // Hands the typed credentials to preferences and records them as the last credentials, so
        // the username match in checkPinThenLogin then finishes the login without a PIN query.
        preferences.notify(username, password);
        lastUsername = username;
        lastPassword = password;
    }

    public void attemptLogin(boolean force) {
        dialogs.showProgress();
        // A forced login sends lastPassword instead of the typed password. The typed username and
        // currentUser are sent in both cases.
        loginUseCase.login(username, force ? lastPassword : password,
                currentUser, new LoginUseCase.LoginCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        // A 400 error gets its own dialog. After a forced login it is a
                        // confirmation whose accept clears the stored credentials; otherwise it is
                        // a plain error. Other errors go to the shared error handler.
                        if (error.getType() == ErrorCode.BAD_REQUEST_400) {
                            if (dialogs == null) return;
                            dialogs.hideProgress();
                            if (force) {
                                dialogs.showConfirm(resources.getString(R.string.login_presenter_dialogs),
                                        false, this::onRetryAccepted);
                            } else {
                                dialogs.showError(resources.getString(R.string.login_presenter_dialogs_2),
                                        false);
                            }
                            return;
                        }
                        dialogs.getErrorHandler().showError(error,
                                resources.getString(R.string.login_presenter), false);
                    }

                    private void handleSuccess(Void result) {
                        // Forced logins and logins on phones finish at once. A normal login on a
                        // tablet goes through the PIN check first.
                        if (force || !resources.isTablet()) {
                            finishLogin();
                        } else {
                            checkPinThenLogin();
                        }
                    }

                    private void onRetryAccepted() {
                        clearCredentials();
                    }

                    @Override
                    public void onDemoSuccess() {
                        dialogs.hideProgress();
                        view.onLoginCanceled();
                    }

                    @Override
                    public void onDemoError() {
                        dialogs.getErrorHandler().showError(new ErrorInfo(ErrorCode.BAD_REQUEST_400),
                                resources.getString(R.string.login_presenter_dialogs_2), false);
                    }
                });
    }

    private void checkPinThenLogin() {
        if (dialogs == null) {
            return;
        }
        dialogs.hideProgress();
        // Trace: the previous user is a with password x, and a is typed with y. saveCredentials
        // sets lastUsername to a, so the check below finishes the login without asking pinStore.
        if (isPreviousUser()) {
            if (isPasswordDifferent()) {
                saveCredentials();
            }
        }
        // A username matching lastUsername finishes directly. Otherwise pinStore reports whether a
        // PIN exists for the username.
        if (username.equals(lastUsername)) {
            finishLogin();
            return;
        }
        pinStore.run(username, exists -> onVerifyResult(exists));
    }

    private void onVerifyResult(boolean exists) {
        // The PIN prompt appears only when a PIN exists and the username is not the previous user.
        if (!exists || isPreviousUser()) {
            finishLogin();
            return;
        }
        view.showPinPrompt(new PinPromptListener());
    }

    void setUser(FormField unit) {
        currentUser = unit;
        updateSubmitState();
    }

    private void showDialog(LoginActionCallback callback) {
        confirmations.setListener(callback);
        // Needs currentUser to be set, because its description is passed to the verification.
        confirmations.verifyPinWith(false, currentUser.getDescription());
    }

    private void finishLogin() {
        if (dialogs == null) {
            return;
        }
        dialogs.hideProgress();
        logLoginAnalytics();
        setupBiometric();
        // currentUser is saved with the timestamp before the cached result is shown.
        if (cachedResult != null) {
            cacheRepository.saveEntity(currentUser, cachedTimestamp);
            view.showResult(cachedResult);
        } else {
            view.showEmptyState();
        }
    }

    private void setupBiometric() {
        // Both outcomes end in clearCache: with null after a delete, and with the warning text
        // after a failure.
        biometricGate.delete(currentUser, new ItemDeleter.DeleteCallback() {
            @Override
            public void onDeleted() {
                biometricGate.clearCache(null);
            }

            @Override
            public void onFailed(String warning) {
                biometricGate.clearCache(warning);
            }
        });
    }

    private void logLoginAnalytics() {
        HashMap<String, Object> eventData = new HashMap<>();
        // Logged under the event name login, with one entry taken from currentUser.
        eventData.put("hospital", currentUser.getName2());
        analytics.saveState("login", eventData);
    }

    public class PinPromptListener implements DialogFactory.ConfirmToggleListener {
        @Override
        public void onAction() {
            view.onTermsAccepted();
            finishLogin();
        }

        @Override
        public void onCheckedChange(boolean checked) {
            // The checkbox state is stored per username.
            sessionStore.write(username, checked);
        }

        @Override
        public void onAltAction() {
            // Accepting the confirmation first hands the typed credentials to preferences and then
            // finishes the login like onAction.
            LoginActionCallback callback = new LoginActionCallback() {
                @Override
                public void onAccept() {
                    preferences.notify(username, password);
                    view.onTermsAccepted();
                    finishLogin();
                }

                @Override
                public void onRetry() {
                    // No-op: user cancelled PIN verification
                }
            };
            showDialog(callback);
        }
    }
}
