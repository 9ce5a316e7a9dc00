/*
 * Loads on a TaskExecutor everything needed to show one episode's report form, and returns it in a
 * single ReportCallback call. A ReportTask resolves the episode by code, fetches patient details
 * and a default header item, picks the category and session state, then asks layoutRepo for the
 * list of SearchField sections. Each section with a registered SectionFetcher gets its option
 * list, kept in section order, and the SERVICE options go to reportBuilder, which builds the
 * SearchFilter. getName does this work and getTitle delivers the stored results afterward.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.ResourceTextProvider;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PatientReportLoader
{
    private final TaskExecutor executor;
    private final MainRepository repository;
    private final DescriptorService layoutRepo;
    private final SectionServiceLoader reportBuilder;
    private final LocalStore session;
    private final ListingService episodeRepo;
    private final CachedRepository patientRepo;
    private final ResourceTextProvider userProvider;
    /**
     * Holds one fetcher per SearchField that has selectable options; fields without an entry get
     * no options list in the result map.
     */
    private final HashMap<SearchField, SectionFetcher> fetchers;
    private final DataFetcher patientLookup;
    private final SettingsRepository settings;

    PatientReportLoader(TaskExecutor executor, MainRepository repository, DescriptorService layoutRepo, SectionServiceLoader reportBuilder,
                        LocalStore session, ListingService episodeRepo, CachedRepository patientRepo, ResourceTextProvider userProvider, DataFetcher patientLookup,
                        SettingsRepository settings)
    {
        this.executor = executor;
        this.repository = repository;
        this.layoutRepo = layoutRepo;
        this.reportBuilder = reportBuilder;
        this.session = session;
        this.episodeRepo = episodeRepo;
        this.patientRepo = patientRepo;
        this.userProvider = userProvider;
        this.patientLookup = patientLookup;
        this.settings = settings;

        // Built once in the constructor; ReportTask only reads it, so every task shares the same
        // fetchers.
        fetchers = new HashMap<>();
        fetchers.put(SearchField.SECTION, new SectionListFetcher());
        fetchers.put(SearchField.SERVICE, new ServiceFetcher());
        fetchers.put(SearchField.EPISODE_STATE, new EpisodeStateFetcher());
        fetchers.put(SearchField.SURGERY_ROOM, new SurgeryRoomFetcher());
        fetchers.put(SearchField.ANESTHESIA_RISK, new AnesthesiaRiskFetcher());
        fetchers.put(SearchField.NURSE_UNIT, new NurseUnitFetcher());
        fetchers.put(SearchField.OTHERS, new OthersFetcher());
    }

    public void loadReport(String episodeId, String code, ReportCallback callback)
    {
        executor.execute(new ReportTask(episodeId, code, callback));
    }

    private interface SectionFetcher
    {
        /**
         * categoryId receives the report type string and sessionState comes from settings; most
         * implementations ignore one or more of these arguments.
         */
        List fetch(FormField episode, String categoryId, Department.PatientType sessionState) throws DataSourceException;
    }

    private class SectionListFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState) throws DataSourceException
        {
            return repository.fetchSearchItems(episode, categoryId);
        }
    }

    private class ServiceFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState) throws DataSourceException
        {
            List list = repository.fetchByCategory(episode, categoryId, sessionState);
            // For emergency or surgery categories an "all" choice is inserted at index 0 so it is
            // listed first, which requires the returned list to be modifiable.
            if (Department.isEmergencyOrSurgery(categoryId))
            {
                list.add(0, SelectOption.allOption());
            }
            return list;
        }
    }

    private class EpisodeStateFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState)
        {
            return repository.getAllOptions();
        }
    }

    private class SurgeryRoomFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState) throws DataSourceException
        {
            return repository.fetchSpecialItems(episode);
        }
    }

    private class AnesthesiaRiskFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState)
        {
            return repository.getRomanNumerals();
        }
    }

    private class NurseUnitFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState) throws DataSourceException
        {
            // Unlike the other fetchers, this one needs the session token, read at fetch time.
            return repository.getNurseFilterItems(session.getToken(), episode, categoryId);
        }
    }

    private class OthersFetcher implements SectionFetcher
    {
        @Override
        public List fetch(FormField episode, String categoryId, Department.PatientType sessionState)
        {
            return repository.getCatalog();
        }
    }

    public interface ReportCallback extends ErrorListener
    {
        /**
         * Receives the values ReportTask stores: header item, patient, section list, built report,
         * and the map from section to options.
         */
        void onReportReady(Dimensions label, Worker patient, List reportItems, SearchFilter report, Map optionsMap);
    }

    private class ReportTask implements TaskExecutor.Task
    {
        private final String patientId;
        private final String type;
        private final ReportCallback callback;

        private Dimensions meta;
        private Worker patient;
        private SearchFilter report;
        private List sections;
        /**
         * A LinkedHashMap, so the callback sees sections in layout order.
         */
        private HashMap sectionData;

        private ReportTask(String patientId, String type, ReportCallback callback)
        {
            this.patientId = patientId;
            this.type = type;
            this.callback = callback;
        }

        private Department createFilter()
        {
            Department category = new Department();
            category.setId(type);
            return category;
        }

        @Override
        public void getTitle()
        {
            // Delivers the five values stored by getName, so it must run after it.
            callback.onReportReady(meta, patient, sections, report, sectionData);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            String token = session.getToken();

            // The lookup comes first because every later step needs the episode; a missing episode
            // ends the task with DATA_NOT_FOUND before any other fetch.
            FormField episode = patientLookup.fetchByCode(patientId);
            if (episode == null)
            {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            patient = patientRepo.fetchDetail(token, episode);
            meta = userProvider.createDefaultItem();

            // For the Interconsultas type, a category holding only the type id is built locally;
            // any other type loads its first category from episodeRepo by patientId and type.
            Department category = type.equals("Interconsultas") ? createFilter() : episodeRepo.loadFirst(patientId, type);

            // Resolved before the layout fetch because the layout and several fetchers take it as
            // an argument.
            Department.PatientType sessionState = settings.getSessionState(episode.getDescription(), type);

            sections = layoutRepo.fetch(patient, episode, type, sessionState);

            sectionData = new LinkedHashMap<>();
            // Walks the layout list in order; a field with no registered fetcher is left out of
            // the map.
            for (SearchField field : (List<SearchField>)sections)
            {
                SectionFetcher fetcher = fetchers.get(field);
                if (fetcher != null)
                {
                    sectionData.put(field, fetcher.fetch(episode, type, sessionState));
                }
            }

            // Requires sectionData to be filled first: the SERVICE options go to the builder, and
            // they are null when the layout has no SERVICE section.
            report = reportBuilder.load(
                    patient,
                    episode,
                    category,
                    sessionState,
                    sections,
                    (List<SelectOption>)sectionData.get(SearchField.SERVICE)
            );
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
