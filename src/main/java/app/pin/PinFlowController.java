package app.pin;

import app.events.LocalStore;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.LoginView;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.repository.SettingsRepository;
import app.security.PinState;
import app.usecase.ModeSwitcher;
import app.usecase.ResultRouter;
import app.usecase.SyncTrigger;
import app.util2.DefaultValueMap;

import ui.dialog.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class PinFlowController {

    /**
     * Filled lazily by buildTitle from a string resource while null; setTitle replaces it, and
     * setting it to null makes the next buildTitle reload the resource.
     */
    private String title;
    /**
     * setListener clears this, so setAuthRequired only takes effect when called after setListener.
     */
    private boolean authRequired;
    private ActionCallback listener;
    /**
     * The last value given to setLockState, cleared by onRecoveryRequested; while non-null,
     * create, clear and verify outcomes go straight to the listener instead of opening another
     * screen.
     */
    private PinState lockState;
    private final ResultRouter pinService;
    private final SettingsRepository pinPolicy;
    private final PinScreenSelector screenSelector;
    private final SyncTrigger pinStore;
    private final AuthFlowController sessionManager;
    private final ModeSwitcher lockObserver;
    private final LocalStore networkMonitor;
    private final ResourceProvider resources;
    private final PinPromptDialogs dialogs;
    /**
     * Holds handlers only for PIN_LOCKED and PIN_UNLOCKED; setLockState falls back to ReauthState
     * for every other state.
     */
    private final Map stateHandlers;

    public PinFlowController(PinScreenSelector selector, ResultRouter service,
                             SyncTrigger store,
                             DialogHelper dialogHelper,
                             ResourceProvider resources,
                             AuthFlowController session,
                             SettingsRepository policy,
                             LocalStore monitor,
                             ModeSwitcher observer) {
        this.screenSelector = selector;
        this.pinService = service;
        this.pinStore = store;
        this.sessionManager = session;
        // Passing this before the remaining fields are set works because the PinPromptDialogs
        // constructor only stores the reference.
        this.dialogs = new PinPromptDialogs(this, dialogHelper, resources);
        this.pinPolicy = policy;
        this.networkMonitor = monitor;
        this.resources = resources;
        this.lockObserver = observer;
        stateHandlers = new HashMap();
        stateHandlers.put(PinState.PIN_LOCKED, new LockedState());
        stateHandlers.put(PinState.PIN_UNLOCKED, new UnlockedState());
    }

    /**
     * The callback is attached before the prompt opens, so events raised while the prompt is
     * showing already reach it.
     */
    private void bindScreen(LoginView screen, String title, ActionCallback callback) {
        screen.setCallback(callback);
        screen.showPrompt(title);
    }

    private void showDeleteConfirm() {
        dialogs.showDeleteDialog();
    }

    /**
     * Through PinScreenSelector, true gives the PinScreen and false the VerifierDialog, except on
     * a tablet, where both give the biometric screen.
     */
    private void showScreen(boolean verified) {
        LoginView screen = screenSelector.selectScreen(verified);
        showWithTitle(screen);
    }

    /**
     * Example: prefix "P", title "T" and subtitle "S" give "P T! S"; with a null subtitle the
     * result is just "P T!".
     */
    private String buildTitle(LoginView screen) {
        if (title == null) {
            title = resources.getString(R.string.count_trips_label);
        }
        String text = screen.getPrefix() + " " + title + "!";
        return screen.getSubtitle() != null ? text + " " + screen.getSubtitle() : text;
    }

    /**
     * When auth is required and the local store is empty, the login presenter handles a synthetic
     * 401 and its retry action runs this method again; otherwise the route starts with progress
     * shown.
     */
    private void startVerification() {
        if (authRequired && networkMonitor.isEmpty()) {
            sessionManager.getLoginPresenter().handleError(new ErrorInfo(ErrorCode.AUTH_ERROR_401), false, () -> startVerification());
            return;
        }
        listener.showProgress();
        pinService.route(new ResultRouter.RouteCallback() {
            // Reuses this same callback object, so a repeated 401 goes through the same branches
            // again.
            private void retry() {
                pinService.route(this);
            }

            private void completeRoute(boolean verified) {
                listener.hideProgress();
                showScreen(verified);
            }

            @Override
            public void onError(ErrorInfo error) {
                // With auth required, a 401 goes to login error handling and retries the route; a
                // 403 opens the forgot dialog; any other error falls through to the verifier
                // screen.
                if (authRequired && error.getType() == ErrorCode.AUTH_ERROR_401) {
                    sessionManager.getLoginPresenter().handleError(error, false, () -> retry());
                } else if (error.getType() == ErrorCode.FORBIDDEN_403) {
                    listener.hideProgress();
                    dialogs.showForgotDialog();
                } else {
                    completeRoute(false);
                }
            }

            @Override
            public void onEmpty() {
                // An empty route result shows the PinScreen, since showScreen(true) selects it.
                completeRoute(true);
            }

            @Override
            public void onResult(boolean verified) {
                // A false result asks whether to delete the PIN; a true result shows the verifier
                // screen through completeRoute(false).
                if (!verified) {
                    listener.hideProgress();
                    showDeleteConfirm();
                } else {
                    completeRoute(false);
                }
            }
        });
    }

    private void showWithTitle(LoginView screen) {
        bindScreen(screen, buildTitle(screen), listener);
    }

    /**
     * The subtitle lookup decides the path: no subtitle shows the verifier-side screen directly,
     * any subtitle starts a routed verification first.
     */
    private void showLockScreen() {
        LoginView screen = screenSelector.selectScreen(false);
        if (screen.getSubtitle() == null) {
            showWithTitle(screen);
        } else {
            startVerification();
        }
    }

    public void setListener(ActionCallback callback) {
        authRequired = false;
        this.listener = callback;
    }

    void onCreatePin() {
        dialogs.dismissDeleteDialog();
        startPinCreation();
    }

    /**
     * Schedules a refresh first, then either returns control to the listener (lockState set) or
     * shows the verifier screen.
     */
    void onPinCleared() {
        dialogs.dismissDeleteDialog();
        pinStore.scheduleRefresh();
        if (lockState != null) {
            listener.onRetry();
        } else {
            showScreen(false);
        }
    }

    void onVerifyCancelled() {
        listener.onRetry();
    }

    /**
     * lockState is cleared first so later create, clear and verify callbacks show screens instead
     * of handing off. Only when navigateOnSuccess is true and the policy does not report
     * currentMode as expired does the listener accept at once; every other case goes through the
     * lock screen.
     */
    void onRecoveryRequested(boolean navigateOnSuccess, String currentMode) {
        lockState = null;
        if (navigateOnSuccess) {
            if (pinPolicy.isExpired(currentMode)) {
                showLockScreen();
            } else {
                listener.onAccept();
            }
        } else {
            showLockScreen();
        }
    }

    public void requestPinCheck(String currentMode) {
        verifyPinWith(true, currentMode);
    }

    /**
     * When resources report a network, the user must first type the confirmation phrase; otherwise
     * recovery runs without a dialog.
     */
    public void verifyPinWith(boolean navigateOnSuccess, String currentMode) {
        if (resources.isNetworkAvailable()) {
            dialogs.showPinDialog(navigateOnSuccess, currentMode);
        } else {
            onRecoveryRequested(navigateOnSuccess, currentMode);
        }
    }

    /**
     * Hides progress and the forgot dialog before opening the PIN screen. Plain MODIFY_PIN is used
     * when a lock state is set; otherwise the validating variant is used.
     */
    void startModifyPin() {
        listener.hideProgress();
        dialogs.dismissForgotDialog();
        PinScreen screen = screenSelector.getPinScreen();
        screen.setCallback(listener);
        screen.setMode(lockState != null ? PinPresenter.PinMode.MODIFY_PIN : PinPresenter.PinMode.MODIFY_PIN_WITH_VALIDATION);
        screen.getPresenter().startPinFlow(buildTitle(screen), false);
    }

    /**
     * Reached from the forgot dialog's negative button or its cancel, both of which mean the user
     * kept the current PIN.
     */
    void onVerifyAccepted() {
        listener.hideProgress();
        dialogs.dismissForgotDialog();
        if (lockState != null) {
            listener.onRetry();
        } else {
            showScreen(false);
        }
    }

    /**
     * The state is stored before the handler runs, because the handlers' later callbacks read
     * lockState. Example: PIN_LOCKED opens the forgot dialog, PIN_UNLOCKED accepts at once, and
     * any other state runs ReauthState. A new ReauthState is built on each call even when it is
     * not used.
     */
    public void setLockState(PinState state) {
        this.lockState = state;
        PinAction action = (PinAction) new DefaultValueMap(stateHandlers).getOrDefaultValue(state, new ReauthState());
        action.run();
    }

    public void setAuthRequired(boolean required) {
        this.authRequired = required;
    }

    public void setTitle(String newTitle) {
        this.title = newTitle;
    }

    /**
     * Wraps the outer listener. While lockState is set, results pass straight through. Otherwise
     * the same PinScreen switches to CHECK_PIN and shows the next screen: accept goes to the
     * PinScreen and retry to the verifier screen.
     */
    private void startPinCreation() {
        PinScreen screen = screenSelector.getPinScreen();
        screen.setMode(lockState != null ? PinPresenter.PinMode.CREATE_PIN : PinPresenter.PinMode.CREATE_PIN_WITH_VALIDATION);
        bindScreen(screen, resources.getString(R.string.name), new ActionCallback() {
            // The mode must change before showScreen, because showScreen(true) reopens this same
            // PinScreen, which then submits with the CHECK_PIN step.
            private void showCheckPin(boolean verified) {
                screen.setMode(PinPresenter.PinMode.CHECK_PIN);
                showScreen(verified);
            }

            @Override
            public void onAccept() {
                if (lockState != null) {
                    listener.onAccept();
                } else {
                    showCheckPin(true);
                }
            }

            @Override
            public void onRetry() {
                if (lockState != null) {
                    listener.onRetry();
                } else {
                    showCheckPin(false);
                }
            }

            @Override
            public void showProgress() {
                listener.showProgress();
            }

            @Override
            public void hideProgress() {
                listener.hideProgress();
            }
        });
    }

    /**
     * The action run by setLockState for the given lock state.
     */
    private interface PinAction {
        void run();
    }

    private class LockedState implements PinAction {
        @Override
        public void run() {
            dialogs.showForgotDialog();
        }
    }

    private class UnlockedState implements PinAction {
        @Override
        public void run() {
            listener.onAccept();
        }
    }

    /**
     * Asks the mode switcher for the mode: read-only offers to delete the PIN, while editable and
     * any error both hand a retry back to the listener.
     */
    private class ReauthState implements PinAction {
        @Override
        public void run() {
            lockObserver.switchMode(new ModeSwitcher.ModeCallback() {
                @Override
                public void onReadOnly() {
                    showDeleteConfirm();
                }

                @Override
                public void onError(ErrorInfo error) {
                    onEditable();
                }

                @Override
                public void onEditable() {
                    listener.onRetry();
                }
            });
        }
    }
}
