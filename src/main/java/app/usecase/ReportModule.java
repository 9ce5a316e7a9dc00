/*
 * Static factory that builds a PatientReportLoader from its ten dependencies, which matters
 * because that constructor is package-private.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.ResourceTextProvider;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ReportModule implements Factory
{
    public static PatientReportLoader create(TaskExecutor executor, MainRepository repository, DescriptorService layoutRepo,
                                             SectionServiceLoader reportBuilder, LocalStore session, ListingService episodeRepo,
                                             CachedRepository patientRepo, ResourceTextProvider userProvider,
                                             DataFetcher patientLookup, SettingsRepository settings)
    {
        // Arguments are forwarded unchanged and in order, so adding a loader dependency means
        // updating both signatures together.
        return new PatientReportLoader(executor, repository, layoutRepo, reportBuilder, session, episodeRepo, patientRepo, userProvider, patientLookup,
                settings);
    }
}
