/*
 * Builds a SearchFilter for a patient's episode synchronously, with no executor or callback. It
 * looks up the episode by code, resolves the session state, fetches the section layout, and hands
 * all of it to reportBuilder. It follows the same steps as PatientReportLoader's task but collects
 * no section options.
 */
package app.usecase;

import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ReportAssembler
{
    private final DescriptorService layoutRepo;
    private final SectionServiceLoader reportBuilder;
    private final ListingService labelRepo;
    private final DataFetcher patientLookup;
    private final SettingsRepository settings;

    public ReportAssembler(SectionServiceLoader reportBuilder, ListingService labelRepo, DescriptorService layoutRepo,
                           DataFetcher patientLookup, SettingsRepository settings)
    {
        this.layoutRepo = layoutRepo;
        this.reportBuilder = reportBuilder;
        this.labelRepo = labelRepo;
        this.patientLookup = patientLookup;
        this.settings = settings;
    }

    public SearchFilter assembleReport(Worker patient, String episodeId, String code) throws DataSourceException
    {
        FormField episode = patientLookup.fetchByCode(episodeId);
        // Resolved first because the layout fetch depends on it; keyed by the episode's description
        // and code.
        Department.PatientType sessionState = settings.getSessionState(episode.getDescription(), code);
        List sections = layoutRepo.fetch(patient, episode, code, sessionState);

        // The category is labelRepo's first entry for the episode id and code, and the final null
        // means no service options reach the builder.
        return reportBuilder.load(
                patient,
                episode,
                labelRepo.loadFirst(episodeId, code),
                sessionState,
                sections,
                null
        );
    }
}
