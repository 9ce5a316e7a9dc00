/*
 * Loads lookup lists for form fields, choosing a loader by ServiceCategory. Callers first set
 * query state through the setters and the injected sources. Each loader is an inner class that
 * reads those enclosing fields only when load() runs, then calls the remote repository; the cached
 * loader filters the in-memory items list instead. One map serves the plain entry point and one
 * the filtered one, and a category missing from a map gets a fresh ConditionalLoader as the
 * default.
 */
package app.util2;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events.LocalStore;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.ServiceCategory;
import app.repository.ListingService;
import app.repository.MainRepository;

public class FormDataSource {

    /**
     * Package-private so DataSourceInjector can assign the sources; every loader except
     * CachedListLoader dereferences remoteSource.
     */
    MainRepository remoteSource;
    ListingService localSource;
    LocalStore session;
    private FormField admission;
    private String patientCode;
    private String serviceName;
    private SearchFilter episode;
    private String filterText;
    private int sectionId;
    private String visitId;
    List items;

    private final Map loadersByType = new HashMap();
    private final Map filteredLoadersByType;

    /**
     * Package-private; DataSourceFactory.create() builds instances through it.
     */
    FormDataSource() {
        this.loadersByType.put(ServiceCategory.DOCTORS, new ServiceLoader());
        this.loadersByType.put(ServiceCategory.PRESTATIONS, new PrestationLoader());
        this.loadersByType.put(ServiceCategory.THERAPISTS, new TherapistLoader());
        this.loadersByType.put(ServiceCategory.TREATMENTS, new TreatmentLoader());
        this.loadersByType.put(ServiceCategory.CEX_ROOM, new RoomLoader());
        this.loadersByType.put(ServiceCategory.CEX_DIARY_NAMES, new DiaryNameLoader());
        this.loadersByType.put(ServiceCategory.HOSP_ATT_STATE, new HospStateLoader());
        // In the filtered map, THERAPISTS and TREATMENTS filter the in-memory items instead of
        // calling the remote source. Categories absent here, such as PRESTATIONS, fall back to
        // ConditionalLoader.
        filteredLoadersByType = new HashMap();
        this.filteredLoadersByType.put(ServiceCategory.DOCTORS, new ServiceLoader());
        this.filteredLoadersByType.put(ServiceCategory.THERAPISTS, new CachedListLoader());
        this.filteredLoadersByType.put(ServiceCategory.TREATMENTS, new CachedListLoader());
    }

    public List loadRecords(ServiceCategory category) throws DataSourceException {
        // A new DefaultValueMap and ConditionalLoader are built on every call. Loaders keep no
        // state of their own, so results depend only on the fields set at call time.
        return ((Loader)(new DefaultValueMap(this.loadersByType)).getOrDefaultValue(category, new ConditionalLoader())).load();
    }

    /**
     * Calls the remote source directly with the admission, without going through a loader.
     */
    public List loadAdmissionRecords() throws DataSourceException {
        return this.remoteSource.getLookups(this.admission);
    }

    public List loadFilteredRecords(ServiceCategory category) throws DataSourceException {
        return ((Loader)(new DefaultValueMap(this.filteredLoadersByType)).getOrDefaultValue(category, new ConditionalLoader())).load();
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setPatientCode(String patientCode) {
        this.patientCode = patientCode;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setAdmission(FormField admission) {
        this.admission = admission;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setEpisode(SearchFilter episode) {
        this.episode = episode;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    private class DiaryNameLoader implements FormDataSource.Loader {
        private DiaryNameLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            // Needs localSource, patientCode, serviceName and episode set; the department returned
            // by loadFirst supplies the short name.
            Department department = localSource.loadFirst(patientCode, serviceName);
            return remoteSource.fetchBatchItems(admission, department.getShortName(), episode.getId(), episode.getUnitId());
        }
    }

    private class RoomLoader implements FormDataSource.Loader {
        private RoomLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            return remoteSource.fetchListItems(admission, episode.getId());
        }
    }

    private class TreatmentLoader implements FormDataSource.Loader {
        private TreatmentLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            return remoteSource.fetchAllItems(admission);
        }
    }

    private class TherapistLoader implements FormDataSource.Loader {
        private TherapistLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            return remoteSource.fetchLocalItems(admission);
        }
    }

    private class PrestationLoader implements FormDataSource.Loader {
        private PrestationLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            return remoteSource.fetchRecords(admission, episode.getId());
        }
    }

    /**
     * Package-private, with a static addFiltered, so FilterConsumer can reach the private
     * addIfMatches.
     */
    class CachedListLoader implements FormDataSource.Loader {
        private CachedListLoader() {
        }

        @Override
        public List load() {
            List subset;
            if (filterText == null) {
                subset = items;
            } else {
                subset = new ArrayList();
                items.forEach(new FilterConsumer(this, subset));
            }

            return subset;
        }

        private void addIfMatches(List subset, SelectOption item) {
            if (StringUtils.contains(item.getLabel(), filterText)) {
                subset.add(item);
            }

        }

        public static void addFiltered(CachedListLoader loader, List subset, SelectOption item) {
            loader.addIfMatches(subset, item);
        }
    }

    private class HospStateLoader implements FormDataSource.Loader {
        private HospStateLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            return remoteSource.fetchRecentItems(admission);
        }
    }

    private class ServiceLoader implements FormDataSource.Loader {
        private ServiceLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            // Branches on exact, case-sensitive service names, and a null serviceName throws
            // NullPointerException from equals. Any other name uses the filter text and section id
            // instead of the episode.
            List list;
            if (serviceName.equals("Hospitalizacion")) {
                list = remoteSource.fetchSectionItems(admission, serviceName, episode.getId(), sectionId);
            } else if (serviceName.equals("Consultas Externas")) {
                list = remoteSource.fetchGroupedItems(admission, visitId, episode.getId(), sectionId);
            } else {
                list = remoteSource.fetchIndexedItems(admission, filterText, sectionId);
            }

            return list;
        }
    }

    private class ConditionalLoader implements FormDataSource.Loader {
        private ConditionalLoader() {
        }

        @Override
        public List load() throws DataSourceException {
            List list;
            // External consultations reuse the same remote call as PrestationLoader. Other
            // services page by the episode's service id and the section id.
            if (Department.isExternalConsultation(serviceName)) {
                list = remoteSource.fetchRecords(admission, episode.getId());
            } else {
                list = remoteSource.fetchPagedItems(admission, episode.getServiceId(), sectionId);
            }

            return list;
        }
    }

    /**
     * One loader per category; load() reads the enclosing instance's current fields.
     */
    private interface Loader {
        List load() throws DataSourceException;
    }
}
