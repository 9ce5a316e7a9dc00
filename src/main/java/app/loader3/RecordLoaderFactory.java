/*
 * Public static factory that builds a new RecordLoader from its eight dependencies on each call.
 * It passes them in the same order the package-private constructor expects, so swapping two
 * arguments of the same type would not be caught by the compiler.
 */
package app.loader3;

import app.util2.TaskExecutor;

import app.repository.CachedRepository;
import app.repository.CenterListRepository;
import app.repository.CachedPatientRepository;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

public abstract class RecordLoaderFactory implements dagger.internal.Factory {
    public static RecordLoader create(TaskExecutor taskExecutor, SectionServiceLoader sectionServiceLoader, MainRepository mainRepository, CachedRepository cachedRepository, CachedPatientRepository documentRepository, CenterListRepository centerListRepository, SettingsRepository settingsRepository, ListingService listingService) {
        return new RecordLoader(taskExecutor, sectionServiceLoader, mainRepository, cachedRepository, documentRepository, centerListRepository, settingsRepository, listingService);
    }
}
