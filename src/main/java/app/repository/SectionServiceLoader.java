/*
 * Builds, restores and persists the search filter a worker sees for a form and department. load
 * first looks for a whole filter in the cache. On a miss it builds one from repository lookups
 * (default section, default service, edit flags) and saves it. On a hit it refreshes the section
 * and service option lists, then runs one Fetcher per requested SearchField to pull that field's
 * stored selection from the filter store. save mirrors this by writing the whole filter to the
 * cache and then running one Saver per requested field, so a field only round-trips if its Fetcher
 * and Saver build the same store key.
 */
package app.repository;

import app.common.CollectionUtil;
import app.common.Matcher;
import app.model.FilterRecord;
import app.model3.ActivityStatus;
import app.model3.Department;
import app.model3.Department.PatientType;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.SortOrder;
import app.model3.Worker;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its only state is the injected sources and the two field-keyed maps built in the constructor;
 * all are final and the maps are only filled there.
 */
public class SectionServiceLoader {

    /**
     * Reads one kind of stored selection into the given filter. user is the worker's unit string,
     * and patientType is non-null only for remote patients, because load passes null for every
     * other type.
     */
    private interface Fetcher {
        void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException;
    }

    /**
     * Writes one kind of selection from the filter. It takes the whole Worker because the store
     * savers key by its unit while OthersSaver hands the Worker itself to the cache.
     */
    private interface Saver {
        void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException;
    }

    /**
     * Finds a SelectOption by id. matches casts its argument, so passing any other type throws
     * ClassCastException. The shown callers only build it from a string already checked non-empty
     * with StringUtils.isEmpty.
     */
    private static class IdMatcher implements Matcher {
        private final String id;

        @Override
        public boolean matches(Object obj) {
            return matchesId((SelectOption) obj);
        }

        public boolean matchesId(SelectOption option) {
            return this.id.equals(option.getId());
        }

        private IdMatcher(String id) {
            this.id = id;
        }
    }

    /**
     * Fresh-filter variant. For a non-surgery code it marks the filter editable if the worker can
     * edit that code and read-only otherwise, setting both the value and its companion flag.
     * Surgery codes leave all four untouched. It only ever sets true and never clears, which is
     * enough on the new filter buildResult passes in.
     */
    private void markFlags(Worker worker, SearchFilter filter, String code) {
        if (!Department.isSurgery(code)) {
            if (worker.canEditWithCode(code)) {
                filter.setEditable(true);
                filter.setEditableFlag(true);
                return;
            }
            filter.setReadOnly(true);
            filter.setReadOnlyFlag(true);
        }
    }

    /**
     * Cached-filter variant: sets only the flag fields and leaves the editable and readOnly values
     * that came back from the cache as they were. Like markFlags it skips surgery codes and never
     * resets anything to false.
     */
    private void markFlagsSimple(Worker worker, SearchFilter filter, String code) {
        if (!Department.isSurgery(code)) {
            if (worker.canEditWithCode(code)) {
                filter.setEditableFlag(true);
            } else {
                filter.setReadOnlyFlag(true);
            }
        }
    }

    /**
     * Runs only when the cache has no filter. Emergency-room departments start with
     * SortOrder.NONE, passed as its ordinal. The service and section defaults are computed only
     * when those fields were requested, and each computed list becomes both the selection and the
     * option list.
     */
    private SearchFilter buildResult(Worker worker, FormField form, Department department, PatientType patientType, List<SelectOption> services, List<SearchField> fields) throws DataSourceException {
        SearchFilter filter = new SearchFilter();
        if (Department.isEmergencyRoom(department.getId())) {
            filter.setSortOrderFrom(department.getId(), SortOrder.NONE.ordinal());
        }
        markFlags(worker, filter, department.getId());
        if (fields.contains(SearchField.SERVICE)) {
            loadServices(form, department.getId(), filter, department, patientType, services);
        }
        if (fields.contains(SearchField.SECTION)) {
            loadSections(form, department.getId(), filter, department);
        }
        return filter;
    }

    /**
     * Runs only for attendant workers. The active list is recomputed on every call and always ends
     * up in activeOptions. The seeding and saving step runs only while the filter is not yet
     * marked loaded.
     */
    private void fillIfMissing(FormField form, Worker worker, String code, PatientType patientType, List<SearchField> fields, SearchFilter result) throws DataSourceException {
        List<SelectOption> active = filterActive(form);
        if (!result.isLoaded()) {
            // Stored hospital attention states win; only an empty list is replaced by the active
            // options.
            if (result.getHospAttStates().isEmpty()) {
                result.setHospAttStates(active);
            }
            // loaded is set before saving, so the copy handed to save already carries loaded=true.
            result.setLoaded(true);
            // This writes the cache entry and every requested field's store entry, not only the
            // hospital attention states.
            save(worker, form.getDescription(), code, patientType, fields, result);
        }
        result.setActiveOptions(active);
    }

    /**
     * Cache-hit path: refreshes only the option list. The section selection is left to
     * SectionFetcher, which load runs afterwards.
     */
    private void setSections(FormField form, String code, SearchFilter filter, Department department) throws DataSourceException {
        filter.setSectionOptions(fetchSectionList(form, code, department));
    }

    /**
     * Cache-hit path: refreshes only the service option list. The service selection is restored
     * afterwards by ServiceFetcher in load's field loop.
     */
    private void setServices(FormField form, String code, SearchFilter filter, Department department, PatientType patientType, List<SelectOption> services) throws DataSourceException {
       filter.setServiceOptions(fetchServiceList(form, code, department, patientType, services));
    }

    /**
     * Copies at most one element. An empty items list adds nothing, so target may stay empty.
     */
    private void addFirstIfPresent(List<SelectOption> target, List<SelectOption> items) {
        if (!CollectionUtils.isEmptyList(items)) {
            target.add(items.get(0));
        }
    }

    /**
     * Fresh-filter path: the computed default is passed as both the current selection and the list
     * of choices.
     */
    private void loadSections(FormField form, String code, SearchFilter filter, Department department) throws DataSourceException {
        List<SelectOption> sections = fetchSectionList(form, code, department);
        filter.setSections(sections);
        filter.setSectionOptions(sections);
    }

    /**
     * Fresh-filter path for services, with the same double use of the computed list as
     * loadSections.
     */
    private void loadServices(FormField form, String code, SearchFilter filter, Department department, PatientType patientType, List<SelectOption> services) throws DataSourceException {
        List<SelectOption> result = fetchServiceList(form, code, department, patientType, services);
        filter.setServices(result);
        filter.setServiceOptions(result);
    }

    /**
     * Keeps the form's recent items whose label is neither ActivityStatus.CANCELED's nor
     * ActivityStatus.DONE's name. Labels are compared with equals, so only exact matches are
     * dropped, and an empty repository result gives an empty list.
     */
    private List<SelectOption> filterActive(FormField form) throws DataSourceException {
        List<SelectOption> active = new ArrayList<>();
        for (SelectOption option : (List<SelectOption>) this.repository.fetchRecentItems(form)) {
            if (!option.getLabel().equals(ActivityStatus.CANCELED.getName()) && !option.getLabel().equals(ActivityStatus.DONE.getName())) {
                active.add(option);
            }
        }
        return active;
    }

    /**
     * Gives at most one section. For example, with items [A, B, C] it returns [B] when the
     * department's extra equals B's id, [A] when extra is empty or matches nothing, and [] when
     * the repository returns nothing.
     */
    private List<SelectOption> fetchSectionList(FormField form, String code, Department department) throws DataSourceException {
        // Codes that are not urgencias get an empty list without any repository call.
        if (!Department.isUrgencias(code)) {
            return new ArrayList<>();
        }
        String extra = department.getExtra();
        List<SelectOption> result = new ArrayList<>();
        List<SelectOption> list = this.repository.fetchSearchItems(form, code);
        // The department's extra, when present, names the preferred section by id.
        if (Department.isUrgencias(code) && !StringUtils.isEmpty(extra)) {
            SelectOption sectionOption = CollectionUtil.findFirst(list, new IdMatcher(extra));
            if (sectionOption != null) {
                result.add(sectionOption);
            } else {
                addFirstIfPresent(result, list);
            }
        } else {
            addFirstIfPresent(result, list);
        }
        return result;
    }

    /**
     * Computes the default service selection for inpatient areas. A caller-supplied list is used
     * as the source unless it is empty, in which case the repository is asked by category. The
     * department's description is taken as the preferred service id.
     */
    private List<SelectOption> fetchServiceList(FormField form, String code, Department department, PatientType patientType,
                                       List<SelectOption> list) throws DataSourceException {
        // Codes outside inpatient areas get an empty list, and neither the supplied list nor the
        // repository is used.
        if (!Department.isInpatientArea(code)) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isEmptyList(list)) {
            list = this.repository.fetchByCategory(form, code, patientType);
        }
        String defaultService = department.getDescription();
        List<SelectOption> result = new ArrayList<>();
        SelectOption defaultOption = null;
        if (!StringUtils.isEmpty(defaultService)) {
            defaultOption = CollectionUtil.findFirst(list, new IdMatcher(defaultService));
        }
        // With no matching preferred service, the fallback depends on the code. For example, with
        // source [A, B], a non-surgery code gives [A], while a surgery code gives [A, B, all]. An
        // empty source gives [] either way.
        if (defaultOption == null) {
            if (!CollectionUtils.isEmptyList(list)) {
                if (!Department.isSurgery(code)) {
                    result.add(list.get(0));
                } else {
                    // Surgery keeps every service selected, on a copy so the source list itself is
                    // not changed, and then appends the all option.
                    result = new ArrayList<>(list);
                    result.add(SelectOption.allOption());
                }
            }
        } else {
            // A matching preferred service is always the single selection, even for surgery codes.
            result.add(defaultOption);
        }
        return result;
    }

    /**
     * Each fetcher reads from the store by domain (the form description), key, the worker's unit
     * and its own FilterKind, and replaces one list on the filter.
     */
    private class SectionFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setSections(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.SECTION));
        }
    }

    private class ServiceFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // Service, episode-state and doctor entries are keyed per patient type. When a patient
            // type is passed, the key is code plus the type name, for example code C and a type
            // named R give CR. Otherwise the bare code is used.
            filter.setServices(SectionServiceLoader.this.store.loadFilters(domain, patientType != null ? code + patientType.getName() : code, user, FilterRecord.FilterKind.SERVICE));
        }
    }

    private class EpisodeStateFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setEpisodeStates(SectionServiceLoader.this.store.loadFilters(domain, patientType != null ? code + patientType.getName() : code, user, FilterRecord.FilterKind.EPISODE_STATE));
        }
    }

    private class CircuitFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setCircuits(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.CIRCUITS));
        }
    }

    private class SurgeryRoomFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setSurgeryRooms(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.SURGERY_ROOM));
        }
    }

    private class AnesthesiaFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setAnesthesia(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.ANESTHESIA));
        }
    }

    private class DoctorFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // Registered for three assigned-to fields, so all of them read the same DOCTORS list.
            filter.setDoctors(SectionServiceLoader.this.store.loadFilters(domain, patientType != null ? code + patientType.getName() : code, user, FilterRecord.FilterKind.DOCTORS));
        }
    }

    private class NurseFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setNurses(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.NURSE));
        }
    }

    private class OthersFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // Unlike the other fetchers, this one reads the whole cached filter under the bare
            // code, never the patient-type suffixed key, and copies only the sorted flag and the
            // sort order.
            SearchFilter cached = SectionServiceLoader.this.cache.loadFilter(domain, code, user);
            filter.setSorted(cached.isSorted());
            filter.setSortOrderFrom(code, cached.getSortOrder().ordinal());
        }
    }

    private class PrestationFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // Shared by the petitions, treatments and petitions-without-SNP fields, which
            // therefore read one PRESTATIONS list.
            filter.setPrestations(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.PRESTATIONS));
        }
    }

    private class CexRoomFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setCexRooms(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.CEX_ROOMS));
        }
    }

    private class CexDiaryFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setCexDiaryNames(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.CEX_DIARY_NAMES));
        }
    }

    private class HospAttStateFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setHospAttStates(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.HOSP_ATT_STATE));
        }
    }

    private class HospAttAreaFetcher implements Fetcher {
        @Override
        public void fetch(String user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            filter.setHospAttAreas(SectionServiceLoader.this.store.loadFilters(domain, code, user, FilterRecord.FilterKind.HOSP_ATT_AREA));
        }
    }

    /**
     * Each saver writes its kind under the same key its fetcher reads, so a new kind needs the
     * same key rule, including any patient-type suffix, on both sides.
     */
    private class SectionSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getSections(), FilterRecord.FilterKind.SECTION);
        }
    }

    private class ServiceSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // The suffix rule here must stay the same as in ServiceFetcher, or a saved
            // remote-patient selection would not be found again.
            SectionServiceLoader.this.store.saveFilters(domain, patientType != null ? code + patientType.getName() : code, user.getUnit(), filter.getServices(), FilterRecord.FilterKind.SERVICE);
        }
    }

    private class EpisodeStateSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, patientType != null ? code + patientType.getName() : code, user.getUnit(), filter.getEpisodeStates(), FilterRecord.FilterKind.EPISODE_STATE);
        }
    }

    private class CircuitSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getCircuits(), FilterRecord.FilterKind.CIRCUITS);
        }
    }

    private class SurgeryRoomSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getSurgeryRooms(), FilterRecord.FilterKind.SURGERY_ROOM);
        }
    }

    private class AnesthesiaSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getAnesthesia(), FilterRecord.FilterKind.ANESTHESIA);
        }
    }

    private class DoctorSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, patientType != null ? code + patientType.getName() : code, user.getUnit(), filter.getDoctors(), FilterRecord.FilterKind.DOCTORS);
        }
    }

    private class NurseSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getNurses(), FilterRecord.FilterKind.NURSE);
        }
    }

    private class OthersSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            // Writes the whole filter to the cache under the bare code, which is the key
            // OthersFetcher reads. For remote patients, save has already stored it under the
            // suffixed key, so this adds a second copy.
            SectionServiceLoader.this.cache.saveFilter(domain, code, user, filter);
        }
    }

    private class PrestationSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getPrestations(), FilterRecord.FilterKind.PRESTATIONS);
        }
    }

    private class CexRoomSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getCexRooms(), FilterRecord.FilterKind.CEX_ROOMS);
        }
    }

    private class CexDiarySaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getCexDiaryNames(), FilterRecord.FilterKind.CEX_DIARY_NAMES);
        }
    }

    private class HospAttAreaSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getHospAttAreas(), FilterRecord.FilterKind.HOSP_ATT_AREA);
        }
    }

    private class HospAttStateSaver implements Saver {
        @Override
        public void save(Worker user, String domain, String code, PatientType patientType, SearchFilter filter) throws DataSourceException {
            SectionServiceLoader.this.store.saveFilters(domain, code, user.getUnit(), filter.getHospAttStates(), FilterRecord.FilterKind.HOSP_ATT_STATE);
        }
    }

    /**
     * Builds the field-to-handler maps. Any SearchField without an entry is skipped by both load
     * and save. The two maps cover the same fields, so every field that can be fetched can also be
     * saved.
     */
    public SectionServiceLoader(SearchFilterLocalSource cache, MainRepository repository, FilterLocalSource store, ListingService provider) {
        this.cache = cache;
        this.provider = provider;
        this.repository = repository;
        this.store = store;
        this.fetchers = new HashMap<>();
        this.fetchers.put(SearchField.SECTION, new SectionFetcher());
        this.fetchers.put(SearchField.SERVICE, new ServiceFetcher());
        this.fetchers.put(SearchField.EPISODE_STATE, new EpisodeStateFetcher());
        this.fetchers.put(SearchField.CIRCUIT_ELEMENT, new CircuitFetcher());
        this.fetchers.put(SearchField.SURGERY_ROOM, new SurgeryRoomFetcher());
        this.fetchers.put(SearchField.ANESTHESIA_RISK, new AnesthesiaFetcher());
        this.fetchers.put(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS, new DoctorFetcher());
        this.fetchers.put(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, new DoctorFetcher());
        this.fetchers.put(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, new DoctorFetcher());
        this.fetchers.put(SearchField.NURSE_UNIT, new NurseFetcher());
        this.fetchers.put(SearchField.OTHERS, new OthersFetcher());
        this.fetchers.put(SearchField.PETITIONS, new PrestationFetcher());
        this.fetchers.put(SearchField.TREATMENTS, new PrestationFetcher());
        this.fetchers.put(SearchField.PETITIONS_NO_SNP, new PrestationFetcher());
        this.fetchers.put(SearchField.CEX_ROOMS, new CexRoomFetcher());
        this.fetchers.put(SearchField.CEX_DIARY_NAMES, new CexDiaryFetcher());
        this.fetchers.put(SearchField.HOSP_ATT_STATE, new HospAttStateFetcher());
        this.fetchers.put(SearchField.HOSP_ATT_AREA, new HospAttAreaFetcher());
        this.savers = new HashMap<>();
        this.savers.put(SearchField.SECTION, new SectionSaver());
        this.savers.put(SearchField.SERVICE, new ServiceSaver());
        this.savers.put(SearchField.EPISODE_STATE, new EpisodeStateSaver());
        this.savers.put(SearchField.CIRCUIT_ELEMENT, new CircuitSaver());
        this.savers.put(SearchField.SURGERY_ROOM, new SurgeryRoomSaver());
        this.savers.put(SearchField.ANESTHESIA_RISK, new AnesthesiaSaver());
        this.savers.put(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS, new DoctorSaver());
        this.savers.put(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, new DoctorSaver());
        this.savers.put(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, new DoctorSaver());
        this.savers.put(SearchField.NURSE_UNIT, new NurseSaver());
        this.savers.put(SearchField.OTHERS, new OthersSaver());
        this.savers.put(SearchField.PETITIONS, new PrestationSaver());
        this.savers.put(SearchField.TREATMENTS, new PrestationSaver());
        this.savers.put(SearchField.PETITIONS_NO_SNP, new PrestationSaver());
        this.savers.put(SearchField.CEX_ROOMS, new CexRoomSaver());
        this.savers.put(SearchField.CEX_DIARY_NAMES, new CexDiarySaver());
        this.savers.put(SearchField.HOSP_ATT_AREA, new HospAttAreaSaver());
        this.savers.put(SearchField.HOSP_ATT_STATE, new HospAttStateSaver());
}

    /**
     * Holds whole cached filters, keyed by domain, key and user; it also backs OthersFetcher and
     * OthersSaver.
     */
    private final SearchFilterLocalSource cache;
    private final HashMap<SearchField, Fetcher> fetchers;
    private final ListingService provider;
    /**
     * Supplies the option lists: recent items, search items for sections and services by category.
     */
    private final MainRepository repository;
    /**
     * Holds one stored selection list per domain, key, unit and FilterKind.
     */
    private final FilterLocalSource store;
    private final HashMap<SearchField, Saver> savers;

    /**
     * Returns the worker's filter for this form and department, either from the cache or newly
     * built. Either way the edit flags are applied, and attendant workers also get their active
     * options.
     */
    public SearchFilter load(Worker user, FormField form, Department department, PatientType patientType, List<SearchField> fields, List<SelectOption> services) throws DataSourceException {
        String code = department.getId();
        // Remote patients are cached under a key suffixed with the patient type name
        SearchFilter result = this.cache.loadFilter(form.getDescription(), patientType == PatientType.REMOTE_PATIENTS ? code + patientType.getName() : code, user.getUnit());
        // Cache miss: build the defaults and store them at once, so the next load takes the cached
        // path.
        if (result == null) {
            result = buildResult(user, form, department, patientType, services, fields);
            save(user, form.getDescription(), code, patientType, fields, result);
        } else {
            // Cache hit: the flags are refreshed, then option lists, then stored selections.
            // Running the fetchers last means the saved section and service choices replace
            // whatever the cached filter held.
            markFlagsSimple(user, result, code);
            if (fields.contains(SearchField.SECTION)) {
                setSections(form, code, result, department);
            }
            if (fields.contains(SearchField.SERVICE)) {
                setServices(form, code, result, department, patientType, services);
            }
            for (SearchField field : fields) {
                Fetcher fetcher = this.fetchers.get(field);
                if (fetcher != null) {
                    // Only remote patients pass their type on. Every other type is sent as null,
                    // so those entries share the bare-code key.
                    fetcher.fetch(user.getUnit(), form.getDescription(), code, patientType == PatientType.REMOTE_PATIENTS ? patientType : null, result);
                }
            }
        }
        // For attendants this adds active options on every load and seeds hospital attention
        // states the first time the filter is not yet loaded.
        if (user.isAttendant()) {
            fillIfMissing(form, user, code, patientType, fields, result);
        }
        return result;
    }

    /**
     * Only the cache of whole filters is cleared. The per-kind lists in the store are left
     * untouched by this call.
     */
    public void clear() {
        this.cache.clearFilters();
    }

    /**
     * Persists the filter. The whole filter goes to the cache first, then each requested field's
     * selection goes to the store through its saver. An empty fields list writes only the cache
     * entry.
     */
    public void save(Worker user, String domain, String code, PatientType patientType, List<SearchField> fields, SearchFilter filter) throws DataSourceException {
        this.cache.saveFilter(domain, patientType == PatientType.REMOTE_PATIENTS ? code + patientType.getName() : code, user, filter);
        for (SearchField field : fields) {
            Saver saver = this.savers.get(field);
            if (saver != null) {
                // Uses the same remote-only patient-type rule as load, so saved keys match the
                // keys the fetchers later read.
                saver.save(user, domain, code, patientType == PatientType.REMOTE_PATIENTS ? patientType : null, filter);
            }
        }
    }
}
