package app.usecase;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.events.EventListener;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.model3.Worker;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.repository.ContactStoreWrapper;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.repository.ItemService;
import app.repository.SyncDelegate;
import app.form.FormPhotoSender;
import app.clinical.RecordSyncer;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

/**
 * Handles login flow for a clinical center.
 */
public class LoginUseCase {

    enum LoginMode { NORMAL, DEMO_CORRECT, DEMO_ERROR }

    /**
     * These fields are package-private and the constructor sets none of them, so every field used
     * by login must be assigned before login is called, or the task hits a NullPointerException.
     */
    TaskExecutor executor;
    LocalStore session;
    DataSource credentials;
    ContactStoreWrapper analyticsTracker;
    CenterPreferences userStore;
    FormPhotoSender syncManager;
    EventListener analytics;
    ExpiryTracker settings;
    SectionServiceLoader database;
    ItemService registrar;
    MainRepository notifications;
    CasiopeaRoomDatabase roomDatabase;
    SettingsRepository userRepository;
    PreferencesStore roomScope;
    ScribeFlagSaver sessionInitializer;
    RecordSyncer sessionTimer;
    SyncDelegate reminders;
    CachedRepository accountService;
    ResourceProvider storage;

    LoginUseCase() {}

    /**
     * callback interface specific for login
     */
    public interface LoginCallback extends ResultCallback {

        /** Notifies a bad login in DEMO mode. */
        void onDemoError();

        /** Notifies a successful login in DEMO mode. */
        void onDemoSuccess();
    }

    public void login(String username, String password, FormField account, LoginCallback callback) {
        executor.execute(new LoginTask(username, password, account, callback));
        // Runs on the calling thread right after submission, not after the login task completes.
        syncManager.clearTempImages(); // Clear any temporary images
    }

    class LoginTask implements TaskExecutor.Task {

        /**
         * Stays NORMAL unless getName picks a demo mode. getTitle decides which callback to call
         * from this value.
         */
        private LoginMode state = LoginMode.NORMAL;
        private final String username;
        private final String password;
        private final FormField account;
        private final LoginCallback callback;

        LoginTask(String username, String password, FormField account, LoginCallback callback) {
            this.username = username;
            this.password = password;
            this.account = account;
            this.callback = callback;
        }

        void deleteCypherFile(String str) {
            // Deletes the named file inside the cypher folder of the cache dir. The boolean from
            // File.delete is ignored, so a missing file is skipped silently.
            new File((storage.getCacheDir() + "/" + "cypher"), str).delete();
        }

        private void recordLoginEvent(String fullname) {
            Map params = new HashMap();
            // The value sent as user_name is the typed username that getName passes in.
            params.put("user_name", fullname);
            analytics.onEvent("login", params);
        }

        /**
         * Registers the user locally if not already registered in the active center.
         */
        private void registerIfNeeded(FormField account) {
            // Every exception is swallowed, so a failed lookup or registration never fails the
            // login. An empty stored name skips the lookup entirely.
            try {
                String fullname = credentials.getName();
                if(!StringUtils.isEmpty(fullname)) {

                    String token = session.getToken();
                        // Check if the user is already part of the active center
                    Worker request = accountService.fetchDetail(token, account);
                    if(!request.isRegistered())
                        registrar.clearItems(account, token, credentials.getName()); // Register them if not already
                }
            }
            catch (Exception ignored) {}
        }

        @Override
        public void getTitle() {
            switch (state) {
                case DEMO_CORRECT:
                    try { Thread.sleep(250); } catch (InterruptedException e) {}
                    callback.onDemoSuccess();
                    break;
                case DEMO_ERROR:
                    try { Thread.sleep(250); } catch (InterruptedException e) {}
                    callback.onDemoError();
                    break;
                default:
                    callback.onSuccess(null); // Notify success
                    break;
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Check for "demo" login
            if (username.trim().equalsIgnoreCase("google.reviewer")) {

                // Check for valid demo password
                if(password.equalsIgnoreCase("DEMO_PASSWORD"))
                    state = LoginMode.DEMO_CORRECT; // Mark as valid demo login
                else state = LoginMode.DEMO_ERROR; // Mark as invalid demo attempt
            }
            else {
                // New session started - clear previous cached and stored session data
                session.setEnabled(false);
                // These stores are cleared, and the session disabled, before the login call, so
                // they stay cleared even when findEntry fails.
                settings.clearFile();
                notifications.clearFilters();
                roomDatabase.clearUserData(roomScope);
                database.clear();

                // Saved before findEntry, so the chosen account persists even when the login call
                // fails.
                userStore.saveSelection(this.account);
                // If this throws, nothing after it in getName runs, including the final analytics
                // cache clear.
                session.findEntry(this.username, this.password, this.account); // Perform the login call
                recordLoginEvent(this.username); // Record login event for analytics

                credentials.write(this.username);// Store the user name locally
                userRepository.clearSession(); // Clear any prior user session

                // Comes after credentials.write because registerIfNeeded reads from credentials.
                registerIfNeeded(this.account); // Register user if not already in the center

                // Delete the cypher files listed for dates older than 8 hours
                Calendar calendar = Calendar.getInstance();
                // The int cast holds spans up to about 24.8 days of milliseconds. Eight hours is
                // 28,800,000 ms, well inside that range.
                calendar.add(Calendar.MILLISECOND, (int) -TimeSpan.HOURS_8.getMillis());
                reminders.listByDate(calendar).forEach(fileName -> deleteCypherFile((String) fileName));

                try {
                    // A failed restore is ignored, and the login still reports success.
                    userRepository.restoreSession(this.account); // Restore any existing user session
                }
                catch (DataSourceException ignored) {}

                sessionTimer.syncAndClose();
                sessionInitializer.saveScribeFlag(this.account); // Save session metadata/flags
            }

            // Also runs for demo logins, which made no login call, so it uses whatever token the
            // session already holds.
            analyticsTracker.clearCache(session.getToken()); // Clear analytics/session caches
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
