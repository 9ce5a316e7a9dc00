/*
 * Static helper that builds an EpisodeLoader, passing its seven dependencies straight through in
 * the constructor's order.
 */
package app.usecase;

import dagger.internal.Factory;

import app.events.ContentRepository;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

public abstract class EpisodeLoaderFactory implements Factory {
    /**
     * The EpisodeLoader constructor is package-private, so code outside app.usecase obtains a
     * loader through this public method.
     */
    public static EpisodeLoader create(ContentRepository noteSource, CenterPreferences patientRepository, ListingService episodeRepository, SectionServiceLoader sectionBuilder, DescriptorService attachmentLoader, CachedRepository episodeFetcher, SettingsRepository formSource) {
        return new EpisodeLoader(noteSource, patientRepository, episodeRepository, sectionBuilder, attachmentLoader, episodeFetcher, formSource);
    }
}
