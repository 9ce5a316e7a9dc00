/*
 * Picks the first screen at launch and, when needed, clears local data before opening it. navigate
 * queues a NavigationTask. Its getName runs the integrity check and rejects debuggable, wrongly
 * signed or emulated devices. It then sets target, pendingCheck and the recovery flags from the
 * whitelist check, the session store and saved preferences. getTitle clears local data when
 * pendingCheck is set and then calls the matching NavigationTarget method. onError picks whitelist
 * or login, forces a clear and reuses getTitle, so a failing data source still ends on a screen.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.repository.CenterPreferences;
import app.util2.IntegrityChecker;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.launcher.LaunchPresenter.LaunchView;

public class LaunchNavigator {

    private final LocalStore sessionStore;
    private final AnalyticsTracker whitelistChecker;
    private final TaskExecutor executor;
    private final CenterPreferences preferences;
    private final LocalDataClearer navigationHelper;
    private final IntegrityChecker launchPreparer;
    private final ContentRepository recoveryLookup;

    LaunchNavigator(TaskExecutor executor,
                    AnalyticsTracker whitelistChecker,
                    LocalStore sessionStore,
                    LocalDataClearer navigationHelper,
                    IntegrityChecker launchPreparer,
                    CenterPreferences preferences,
                    ContentRepository recoveryLookup) {
        this.executor = executor;
        this.whitelistChecker = whitelistChecker;
        this.sessionStore = sessionStore;
        this.navigationHelper = navigationHelper;
        this.launchPreparer = launchPreparer;
        this.preferences = preferences;
        this.recoveryLookup = recoveryLookup;
    }

    public void navigate(LaunchView view,
                         String key,
                         NavigationTarget target) {
        executor.execute(new NavigationTask(view, key, target));
    }

    private enum NavigationStep {
        WHITELIST_ACTIVITY,
        LOGIN_ACTIVITY,
        HOME_ACTIVITY
    }

    public interface NavigationTarget {
        void onUnsupported();

        void openHome(boolean recovered,
                      boolean recoveryFailed);

        void openLogin();

        void openWhitelist();
    }

    private class NavigationTask implements TaskExecutor.Task {
        private final LaunchView view;
        private final String key;
        private final NavigationTarget callback;
        /**
         * Stays null for an unsupported device, so navigateNow opens nothing after onUnsupported.
         */
        private NavigationStep target;
        /**
         * recovered is true whenever a recovery lookup was attempted, even if neither lookup found
         * a session; recoveryFailed is true only when that attempt threw.
         */
        private boolean recovered;
        private boolean recoveryFailed;
        private boolean pendingCheck;
        /**
         * If getName fails before this is assigned, it keeps its default false, so onError chooses
         * login.
         */
        private boolean whitelisted;

        private NavigationTask(LaunchView view,
                               String key,
                               NavigationTarget callback) {
            this.view = view;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Local data is cleared first when required, then navigation follows
            if (pendingCheck) {
                // Navigation follows the clear. A failed clear still opens the chosen screen, so
                // the launch does not stall.
                navigationHelper.clearAllData(new ResultCallback() {
                    public void onCleared(Void v) {
                        navigateNow();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        navigateNow();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onCleared((Void) result);
                    }
                });
            } else navigateNow();
        }

        void navigateNow() {
            if (target != null)
                switch (target) {
                    case HOME_ACTIVITY:
                        callback.openHome(recovered, recoveryFailed);
                        break;
                    case LOGIN_ACTIVITY:
                        callback.openLogin();
                        break;
                    case WHITELIST_ACTIVITY:
                        callback.openWhitelist();
                        break;
                }
        }

        @Override
        public void onError(DataSourceException e) {
            target = whitelisted
                    ? NavigationStep.WHITELIST_ACTIVITY
                    : NavigationStep.LOGIN_ACTIVITY;
            pendingCheck = true;
            getTitle();
        }

        @Override
        public void getName() throws DataSourceException {
            // Runs before the device checks; if it throws, none of the fields below are set.
            launchPreparer.verify();
            if (view.isDebuggable() || !view.isSignatureValid() || view.isEmulator()) {
                callback.onUnsupported();
            } else {
                // The whitelist screen is chosen when the checker reports it is not enabled.
                whitelisted = !whitelistChecker.isEnabled();
                if (whitelisted) {
                    pendingCheck = true;
                    target = NavigationStep.WHITELIST_ACTIVITY;
                } else if (sessionStore.hasPendingChanges())
                    if (!sessionStore.isEmpty()) {
                        // Pending changes with a non-empty store lead home without a clear.
                        pendingCheck = false;
                        target = NavigationStep.HOME_ACTIVITY;
                        recoveryFailed = false;
                        // Recovery runs only for a non-null key that preferences do not already
                        // hold. Example: for an unsaved key, findByKey returns null and findById
                        // returns a session, so the session is saved and openHome gets recovered
                        // true, recoveryFailed false. If findById throws instead, openHome gets
                        // true, true.
                        if (key != null && !preferences.isSaved(key)) {
                            recovered = true;
                            try {
                                String token = sessionStore.getToken();
                                // Lookup by key first, then by id when that returns null; a
                                // session found either way is written to the store and saved as
                                // the selection.
                                FormField session = recoveryLookup.findByKey(token, key);
                                if (session == null)
                                    session = recoveryLookup.findById(token, key);
                                if (session != null) {
                                    sessionStore.saveEntry(token, session);
                                    preferences.saveSelection(session);
                                }
                            } catch (Exception e) {
                                // Any exception in recovery, including one from getToken, is
                                // absorbed here so the user still goes home.
                                recoveryFailed = true;
                            }
                        }
                    } else {
                        // Pending changes but an empty store: local data is cleared before login.
                        pendingCheck = true;
                        target = NavigationStep.LOGIN_ACTIVITY;
                    }
                else {
                    // No pending changes: login opens without a clear.
                    pendingCheck = false;
                    target = NavigationStep.LOGIN_ACTIVITY;
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
