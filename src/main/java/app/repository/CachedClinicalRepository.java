package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.ComponentGroup;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientName;
import app.model3.PatientSummary;
import app.model3.Petition;
import app.model3.TimeSpan;
import app.model3.Worker;
import app.prescription.CacheEntry;
import app.util2.CollectionUtils;

/**
 * Mostly passes straight through to ClinicalRepository. Only fetchWithCache, the patient group
 * fetches and the cache helpers read or write the local store.
 */
public class CachedClinicalRepository {
    private final ClinicalRepository remoteSource;
    private final ItemLocalSource localCache;

    CachedClinicalRepository(
        ClinicalRepository remoteSource,
        ItemLocalSource localCache
    ) {
        this.remoteSource = remoteSource;
        this.localCache = localCache;
    }

    /**
     * An empty or missing entry list always counts as stale.
     */
    private boolean isCacheStale(List entries) {
        boolean ownValue;
        if (!CollectionUtils.isEmptyList(entries)) {
            Calendar today = Calendar.getInstance();
            // Only the last entry's creation time is checked, so entries are assumed to be newest
            // last. The comparison is strict. With a 600000 ms span, an entry 600001 ms old is
            // stale and one exactly 600000 ms old is not.
            ownValue = today.getTimeInMillis() - ((CacheEntry) entries.get(entries.size() - 1)).getCreatedAt().getTime() > TimeSpan.MINUTES_10.getMillis();
        } else {
            ownValue = true;
        }

        return ownValue;
    }

    public PatientName updateRecord(
        FormField formField,
        String tokenParam,
        String clinicalId,
        String episodeId,
        PatientName patient
    ) throws DataSourceException {
        return remoteSource.fetchMainItem(
            formField,
            tokenParam,
            clinicalId,
            episodeId,
            patient
        );
    }

    public List fetchScheduleList(
        FormField formField,
        String clinicalId,
        ClinicalRecord patient,
        PatientSummary episode,
        ValoratorService initialNote,
        ValoratorUser nurses,
        List filters,
        List types,
        String specialtyId
    ) throws DataSourceException {
        return remoteSource.fetchItemsA(
            formField,
            clinicalId,
            patient,
            episode,
            initialNote,
            nurses,
            filters,
            types,
            specialtyId
        );
    }

    public void saveRecord(
        FormField formField,
        String token,
        String clinicalId,
        String type,
        PatientName patientName
    ) {
        remoteSource.pushMainItem(
            formField,
            token,
            clinicalId,
            type,
            patientName
        );
    }

    public List fetchCachedList(
        String token,
        FormField formField,
        String date,
        ClinicalRecord patient,
        PatientSummary episode,
        ValoratorService initialNote,
        ValoratorUser nurses,
        List types,
        String apiKey
    ) throws DataSourceException {
        return remoteSource.fetchItemsB(
            token,
            formField,
            date,
            patient,
            episode,
            initialNote,
            nurses,
            types,
            apiKey
        );
    }

    public List fetchItems(FormField formField, String token, String id) throws DataSourceException {
        return remoteSource.fetchLocations(formField, token, id);
    }

    public List fetchByList(
        FormField formField,
        List services,
        String token
    ) throws DataSourceException {
        return remoteSource.fetchProviders(
            formField,
            services,
            token
        );
    }

    /**
     * Starts from the local entries and keys, which are returned as-is when the cache is fresh and
     * no refresh is forced. Otherwise the response is replaced entirely by the remote result.
     */
    public ComponentGroup fetchWithCache(
        FormField formField,
        boolean forceRefresh,
        String cacheKey,
        boolean useRecord,
        Booking extra,
        String keyToCache,
        List filters
    ) throws DataSourceException {
        List localEntries = localCache.loadEntries(cacheKey);
        // Copies the loaded entries so the response does not share the list returned by
        // loadEntries.
        ComponentGroup response = new ComponentGroup(new ArrayList(localEntries));
        response.setSecondaryItems(
            localCache.loadKeys(cacheKey)
        );
        // forceRefresh skips the staleness check entirely.
        if (forceRefresh || isCacheStale(localEntries)) {
            // useRecord chooses fetchSingleRecord, which also receives cacheKey. Otherwise
            // fetchSingleDetail is used, which does not.
            response = useRecord ?
                remoteSource.fetchSingleRecord(
                    formField,
                    cacheKey,
                    keyToCache,
                    extra,
                    filters
                ) :
                remoteSource.fetchSingleDetail(
                    formField,
                    extra,
                    keyToCache,
                    filters
                );
            // Writes happen only after a successful remote fetch. If the fetch throws, the old
            // cache is left untouched.
            localCache.saveEntries(cacheKey, response.getPrimaryItems());
            // Keys are stored under extra.getKey2() and cacheKey, so extra must not be null. A
            // null secondary list is stored as empty.
            localCache.saveKeys(
                extra.getKey2(),
                cacheKey,
                response.getSecondaryItems() != null ? response.getSecondaryItems() : new ArrayList<>()
            );
        }
        return response;
    }

    public ComponentGroup fetchWithFallback(
        FormField formField,
        boolean forceRefresh,
        Booking extra,
        Encounter episode,
        boolean useRecord,
        String keyToCache,
        List filters
    ) throws DataSourceException {
        // The record path, keyed by the episode's long name, is taken only when the episode has
        // text and useRecord is false.
        if (Petition.hasText(episode) && !useRecord) {
            String episodeKey = episode.getLongName();
            return fetchWithCache(
                formField,
                forceRefresh,
                episodeKey,
                true,
                extra,
                keyToCache,
                filters
            );
        } else {
            // Every other case uses the detail path keyed by extra's id. The flag passed on is
            // fixed per branch, not copied from useRecord.
            String episodeKey = extra.getId();
            return fetchWithCache(
                formField,
                forceRefresh,
                episodeKey,
                false,
                extra,
                keyToCache,
                filters
            );
        }
    }

    public List fetchPatientGroup(
        FormField formField,
        String nurseId,
        String clinicalId,
        String episodeId,
        List types,
        List types2
    )
        throws DataSourceException {
            List response = remoteSource.fetchRecordsWithFilter(
                formField,
                nurseId,
                clinicalId,
                episodeId,
                types,
                types2
            );
            // Both patient group fetches save under the same fixed key "patient_group", so
            // whichever ran last wins. A failed fetch saves nothing.
            localCache.saveEntries("patient_group", response);
            return response;
    }

    public List fetchPatientGroupList(
        FormField formField,
        String nurseId,
        String episodeId,
        List types,
        List types2
    )
        throws DataSourceException {
            List response = remoteSource.fetchDetailsWithFilter(
                formField,
                nurseId,
                episodeId,
                types,
                types2
            );
            localCache.saveEntries("patient_group", response);
            return response;
    }

    public List fetchDetails(
        FormField formField,
        String tokenParam,
        String id
    ) throws DataSourceException {
        return remoteSource.fetchAllDetails(
            formField,
            tokenParam,
            id
        );
    }

    public CacheEntry loadCached(String cacheKey) throws DataSourceException {
        return localCache.loadEntry(cacheKey);
    }

    public ClinicalRecord fetchPatient(
        Worker user,
        FormField formField,
        String patientId,
        String eventId,
        String apiKey
    ) throws DataSourceException {
        return remoteSource.submitForm(
            user,
            formField,
            patientId,
            eventId,
            apiKey
        );
    }

    /**
     * True only when the key has at least one entry.
     */
    public boolean hasCachedData(String cacheKey) throws DataSourceException {
        List existingData = localCache.loadEntries(cacheKey);
        return !CollectionUtils.isEmptyList(existingData);
    }

    public void clearCache() {
        localCache.clearAll();
    }

    public void updateLocal(
        String tokenParam,
        FormField formField,
        String statusId,
        ActionParams params
    ) throws DataSourceException {
        remoteSource.sendUpdate(
            tokenParam,
            formField,
            statusId,
            params
        );
    }

    /**
     * Forces a remote refresh only for keys that already hold cached data. Keys with no cache are
     * left empty.
     */
    public void refreshAll(
        FormField formField,
        Booking extra,
        Encounter episode,
        String keyToCache,
        List filters
    ) throws DataSourceException {
        // Existence is checked under the episode's long name, and the forced refresh is keyed by
        // the same long name.
        if (episode != null && hasCachedData(episode.getLongName())) {
            String episodeKey = episode.getLongName();
            fetchWithCache(
                formField,
                true,
                episodeKey,
                true,
                extra,
                keyToCache,
                filters
            );
        }

        // Runs independently of the episode refresh above; extra must not be null.
        if (hasCachedData(extra.getId())) {
            String episodeKey = extra.getId();
            fetchWithCache(
                formField,
                true,
                episodeKey,
                false,
                extra,
                keyToCache,
                filters
            );
        }
    }
}
