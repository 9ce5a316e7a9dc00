/*
 * Public static factory that creates a new SectionLoader from its five dependencies on each call,
 * because SectionLoader's constructor is package-private.
 */
package app.loader3;

import app.util2.TaskExecutor;

import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

public abstract class SectionLoaderFactory implements dagger.internal.Factory {
    public static SectionLoader create(TaskExecutor taskExecutor, SectionServiceLoader sectionServiceLoader, MainRepository mainRepository, SettingsRepository settingsRepository, ListingService listingService) {
        return new SectionLoader(taskExecutor, sectionServiceLoader, mainRepository, settingsRepository, listingService);
    }
}
