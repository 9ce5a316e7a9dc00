/*
 * Sits in front of three stores. Most queries and submissions pass straight to a
 * RemoteDataRepository, pending prescription lists go to TmpPrescriptionStorage, and cached lists,
 * items and preferences go to LocalCacheStore. The class has logic of its own in only two places.
 * getItemsRefreshed serves a copy of the cached list for an appointment code unless a cloud
 * refresh is requested or the list is stale; otherwise it fetches consents and writes them back to
 * the cache under that code. getVisit turns a missing cached item into a DataSourceException with
 * DATA_NOT_FOUND.
 */
package app.repository;

import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.EmptyPrescription;
import app.model3.ErrorCode;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.ProtocolItem;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TimeSpan;
import app.model3.TreeNode;
import app.model3.PrescriptionOrder;
import app.prescription.DatedRecord;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClinicalDataRepository {
    /**
     * Holds the RemoteDataRepository; most methods below delegate to it unchanged, including their
     * checked DataSourceException.
     */
    private final RemoteDataRepository localDataSource;
    /**
     * Holds the TmpPrescriptionStorage; only clearCache, deleteItems and getPendingItems use it.
     */
    private final TmpPrescriptionStorage remoteDataSource;
    /**
     * Backs getItemsRefreshed's freshness check, the cached item lookup in getVisit, and the
     * cache-only read and write methods.
     */
    private final LocalCacheStore cache;

    
    public ClinicalDataRepository(RemoteDataRepository remoteDataRepository, TmpPrescriptionStorage tmpPrescriptionStorage, LocalCacheStore localCacheStore) {
        this.localDataSource = remoteDataRepository;
        this.remoteDataSource = tmpPrescriptionStorage;
        this.cache = localCacheStore;
    }

    // Cached data counts as stale when empty or when its last entry is older than ten minutes.
    private boolean isStale(List list) {
        // The emptiness check runs first, so list.get(size - 1) is never reached on an empty list.
        // Only the last element's date is read, and that element must be a DatedRecord or the cast
        // throws. For example, a last entry dated 12 minutes before now makes the difference
        // exceed the ten-minute span, so the list is stale.
        return CollectionUtils.isEmptyList(list) || Calendar.getInstance().getTimeInMillis() - ((DatedRecord) list.get(list.size() - 1)).getDate().getTime() > TimeSpan.MINUTES_10.getMillis();
    }

    
    /**
     * The cache slot keyed by the appointment code is written only after the fetch returns. A
     * failing fetch therefore throws DataSourceException and leaves the cached list as it was.
     */
    private List fetchAndCache(FormField persistentFile, Encounter appointment) throws DataSourceException {
        List all = this.localDataSource.fetchAppointmentConsents(persistentFile, appointment);
        this.cache.saveList(appointment.getCode(), all);
        return all;
    }

    
    public List getAllItems(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchRecords(persistentFile);
    }

    
    public List getItemsFiltered(FormField persistentFile, Encounter appointment, EmptyPrescription prescriptionsFilter, boolean refreshFromCloud) throws DataSourceException {
        return this.localDataSource.fetchAccountsOnline(persistentFile, appointment, prescriptionsFilter, refreshFromCloud);
    }

    
    public List getItemsByType(FormField persistentFile, Encounter appointment, TreeNode type, boolean fromCloud) throws DataSourceException {
        return this.localDataSource.fetchConsents(persistentFile, appointment, type, fromCloud);
    }

    
    public List getItemsFor(String userCode, FormField persistentFile, Encounter appointment, TreeNode type, boolean fromCloud) throws DataSourceException {
        return this.localDataSource.fetchFilteredConsents(userCode, persistentFile, appointment, type, fromCloud);
    }

    
    public List getItemsWithList(String userCode, FormField persistentFile, Encounter appointment, List list) throws DataSourceException {
        return this.localDataSource.fetchGroupSummaries(userCode, persistentFile, appointment, list);
    }

    
    /**
     * Reads the cache only; there is no remote fallback, so callers get whatever the cache holds
     * for these keys.
     */
    public List getCachedItems(String id, String userId, String name, boolean fromCloud) {
        return this.cache.getCached(id, userId, name, fromCloud);
    }

    
    /**
     * Clears the temporary prescription storage, not LocalCacheStore.
     */
    public void clearCache() {
        this.remoteDataSource.clearPrescriptions();
    }

    /**
     * Passes the list to savePrescriptions on the temporary prescription storage.
     */
    public void deleteItems(List list) throws DataSourceException {
        this.remoteDataSource.savePrescriptions(list);
    }

    
    public void clearEntries(String id, String itemCode, String itemType) {
        this.cache.markError(id, itemCode, itemType);
    }

    
    public void storeEntries(List entries, String userId, String patientId, String appointmentId) {
        this.cache.storeEntries(entries, userId, patientId, appointmentId);
    }

    
    public List getItemsById(String userCode, FormField persistentFile, Encounter appointment, String id) throws DataSourceException {
        return this.localDataSource.fetchListingsByName(userCode, persistentFile, appointment, id);
    }

    
    public List getItemsByKey(String userCode, FormField persistentFile, Encounter appointment, String key) throws DataSourceException {
        return this.localDataSource.fetchListingsByKey(userCode, persistentFile, appointment, key);
    }

    
    public List getRecords(FormField persistentFile, Encounter appointment, String id, String filter) throws DataSourceException {
        return this.localDataSource.fetchFilteredGroupsOnline(persistentFile, appointment, id, filter);
    }

    
    public List getRecordsByKey(String id, FormField persistentFile, Encounter appointment, String key) throws DataSourceException {
        return this.localDataSource.fetchFilteredGroupsByName(id, persistentFile, appointment, key);
    }

    
    /**
     * Declares no checked exception, unlike most calls here, so callers see no DataSourceException
     * from this submission.
     */
    public void saveRecords(String id, FormField persistentFile, Encounter appointment, List entries, ActionParams params) {
        this.localDataSource.submitPrescriptionSuspend(id, persistentFile, appointment, entries, params);
    }

    
    public List loadRecords(String id, FormField persistentFile, String key, String password) throws DataSourceException {
        return this.localDataSource.searchTickets(id, persistentFile, key, password);
    }

    
    /**
     * Like saveRecords, declares no checked exception.
     */
    public void cacheRecords(String id, FormField persistentFile, Encounter appointment, List items, String password) {
        this.localDataSource.saveTickets(id, persistentFile, appointment, items, password);
    }

    
    public void removeRecords(String id, String itemId, String value) {
        this.cache.putPreference(id, itemId, value);
    }

    
    public void updateRecords(String id, FormField persistentFile, Encounter appointment, List removals) {
        this.localDataSource.saveItems(id, persistentFile, appointment, removals);
    }

    
    public void updateProgress(String id, FormField persistentFile, Encounter appointment, TreeNode type) throws DataSourceException {
        this.localDataSource.updateItems(id, persistentFile, appointment, type);
    }

    
    public List getHistory(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchSchedules(persistentFile);
    }

    public FormItem getRecord(FormField persistentFile, String id) throws DataSourceException {
        return this.localDataSource.fetchDocument(persistentFile, id);
    }

    
    public List getItemsByOwner(FormField persistentFile, String id) throws DataSourceException {
        return this.localDataSource.fetchDescriptors(persistentFile, id);
    }

    public List getItemsByDate(FormField persistentFile, Encounter appointment) throws DataSourceException {
        return this.localDataSource.fetchReferences(persistentFile, appointment);
    }

    
    public List getAllSimple(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchProfiles(persistentFile);
    }

    
    public List getItemsByName(String id, FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchGroupsWithFlag(id, persistentFile);
    }

    
    public List getItemsRefreshed(boolean fromCloud, FormField persistentFile, Encounter appointment) throws DataSourceException {
        // The cache is read even when fromCloud is true; in that case its result is simply not
        // used.
        List cached = this.cache.loadList(appointment.getCode());
        // A cloud refresh, an empty list or a stale list all lead to a remote fetch. For example,
        // with fromCloud false and a last entry three minutes old, the cached list is served.
        if (!fromCloud && !isStale(cached)) {
            // Returns a copy, so callers can change the list without changing the cached one; the
            // remote path returns the fetched list instead.
            return new ArrayList(cached);
        }
        return fetchAndCache(persistentFile, appointment);
    }

    
    public List getPendingItems() throws DataSourceException {
        return this.remoteDataSource.loadPrescriptions();
    }

    
    public List getVisits(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchCurrentPrescriptions(persistentFile);
    }

    
    public List getVisitsByType(FormField persistentFile, SelectOption appointmentSortIndex) throws DataSourceException {
        return this.localDataSource.fetchItemsByCategory(persistentFile, appointmentSortIndex);
    }

    
    public StepInfo getProfile(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchActiveDocument(persistentFile);
    }

    
    public List getAllVisits(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchAudit(persistentFile);
    }

    
    public PrescriptionOrder getVisit(String id, String key) throws DataSourceException {
        // The returned DatedRecord goes back as a PrescriptionOrder, so every cached item here is
        // also a PrescriptionOrder.
        DatedRecord item = this.cache.loadItem(id, key);
        if (item != null) {
            return item;
        }
        // Callers never receive null; a missing item always becomes DATA_NOT_FOUND.
        throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
    }

    
    public List getItemsSince(FormField persistentFile, FilterType filterAction) throws DataSourceException {
        return this.localDataSource.fetchAuditEntriesFor(persistentFile, filterAction);
    }

    
    public List getAllItemsOrdered(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchDescriptorList(persistentFile);
    }

    
    public FormItem getItemByKey(FilterType filterAction, FormField persistentFile, String id) throws DataSourceException {
        return this.localDataSource.fetchDocumentByRef(filterAction, persistentFile, id);
    }

    
    public TreeNode getItem(FormField persistentFile, String id) throws DataSourceException {
        return this.localDataSource.fetchMode(persistentFile, id);
    }

    
    public List getListItems(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchAllDescriptors(persistentFile);
    }

    
    public List getMeasurements(FormField persistentFile, ProtocolItem type) throws DataSourceException {
        return this.localDataSource.fetchItemsForList(persistentFile, type);
    }

    
    public List getPendingVisits(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchAccounts(persistentFile);
    }

    
    public List getAllPending(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchProfileEntries(persistentFile);
    }
}
