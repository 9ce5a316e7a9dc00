package app.usecase;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.form.FormPhotoSender;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.repository.ScribeDataRepository;
import app.repository.MainRepository;
import app.repository.PreferenceSessionStore;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Clears locally stored data used by the active session,
 * including caches, local databases and session stores.
 * Executes through the central {@link TaskExecutor}.
 */
public class LocalDataClearer {

    private final TaskExecutor executor;
    private final LocalStore session;
    private final ExpiryTracker cache;
    private final SectionServiceLoader settingsStore;
    private final OnePerSessionUpdatableRoomDatabase sessionDatabase;
    private final PreferenceSessionStore fileCache;
    private final MainRepository keyStore;
    private final CasiopeaRoomDatabase roomDatabase;
    private final PreferencesStore roomScope;
    private final SettingsRepository repository;
    private final ScribeDataRepository mediaCache;
    private final FormPhotoSender syncManager;

    /**
     * roomScope comes before roomDatabase here, the reverse of the field order. The two types
     * differ, so a swapped call fails to compile rather than mixing them up.
     */
    LocalDataClearer(TaskExecutor executor,
                     LocalStore session,
                     ExpiryTracker cache,
                     SectionServiceLoader settingsStore,
                     OnePerSessionUpdatableRoomDatabase sessionDatabase,
                     PreferenceSessionStore fileCache,
                     MainRepository keyStore,
                     PreferencesStore roomScope,
                     CasiopeaRoomDatabase roomDatabase,
                     SettingsRepository repository,
                     ScribeDataRepository mediaCache,
                     FormPhotoSender syncManager) {

        this.executor = executor;
        this.session = session;
        this.cache = cache;
        this.settingsStore = settingsStore;
        this.sessionDatabase = sessionDatabase;
        this.fileCache = fileCache;
        this.keyStore = keyStore;
        this.roomDatabase = roomDatabase;
        this.roomScope = roomScope;
        this.repository = repository;
        this.mediaCache = mediaCache;
        this.syncManager = syncManager;
    }

    /**
     * Submits a task to clear all local session data.
     * 
     * @param callback Callback for success or error handling
     */
    public void clearAllData(ResultCallback callback) {
        executor.execute(new ClearTask(callback));
        // Runs on the calling thread right after submission. It neither waits for ClearTask nor
        // depends on its outcome.
        syncManager.clearTempImages(); // Clear any temporary images
    }

    private class ClearTask implements TaskExecutor.Task {

        private final ResultCallback callback;

        ClearTask(ResultCallback callback) {
            this.callback = callback;
        }

        /**
         * Clears all local caches, databases and session stores.
         */
        private void clearLocalData() {
            // Clear cached files and preferences
            cache.clearFile();
            // Each step runs only if the ones before it returned normally. An unchecked exception
            // from any store leaves every later store uncleared.
            cache.clearUserOptions();
            keyStore.clearFilters();

            // Clear local databases and session stores
            roomDatabase.clearUserData(roomScope);
            settingsStore.clear();
            session.clear();
            sessionDatabase.clearSessionData();
            fileCache.clearSession();
            repository.clearSession();

            // Clear cached media
            mediaCache.clearAll();
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null); // Notify successful clearance
        }

        @Override
        public void onError(DataSourceException e) {
            e.printStackTrace(); // Print for debugging
            callback.onError(e.getSourceError()); // Pass error to caller
        }

        /**
         * Declares no checked exception, since none of the clearing calls throws
         * DataSourceException.
         */
        @Override
        public void getName() {
            clearLocalData(); // Perform actual data clearing
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
