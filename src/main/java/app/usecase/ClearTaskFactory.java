/*
 * Builds a LocalDataClearer from the twelve dependencies it receives, passing each one straight to
 * the constructor in the same order it arrives.
 */
package app.usecase;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;

import app.events.LocalStore;
import app.form.FormPhotoSender;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.repository.ScribeDataRepository;
import app.repository.MainRepository;
import app.repository.PreferenceSessionStore;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.TaskExecutor;

public abstract class ClearTaskFactory implements dagger.internal.Factory {

    /**
     * The argument order must match the LocalDataClearer constructor exactly, including
     * PreferencesStore before CasiopeaRoomDatabase.
     */
    public static LocalDataClearer create(
            TaskExecutor executor,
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

        // The LocalDataClearer constructor is package-private, so code outside app.usecase gets an
        // instance through this method.
        return new LocalDataClearer(executor, session, cache, settingsStore, sessionDatabase, fileCache, keyStore, roomScope, roomDatabase, repository, mediaCache, syncManager);
    }
}
