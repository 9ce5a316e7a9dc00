/*
 * Splits calls between two stores. Entry creation, entry update, result loading and existence
 * checks go to a RemoteScheduleClient. Deletion, file loading, expiry queries and file saves go to
 * a FileRecordStore. Every method is a single pass-through with no state beyond the two
 * references. Only loadProfile and checkExists declare DataSourceException, so failures in the
 * other calls are not signalled through that checked exception.
 */
package app.repository;

import app.model3.FormField;
import app.model3.NamedList;
import app.model3.Selection;
import app.model3.TimeSpan;
import app.prescription.FileRecordStore;
import app.upload.UploadSession;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SyncDelegate {
    /**
     * The RemoteScheduleClient; storeItems, storeItem, loadProfile and checkExists use it.
     */
    private final RemoteScheduleClient localDataSource;
    /**
     * The FileRecordStore; removeEntry, fetchEntry, listByDate and updateEntries use it.
     */
    private final FileRecordStore remoteDataSource;

    public SyncDelegate(RemoteScheduleClient remoteScheduleClient, FileRecordStore orderedFilePersistence) {
        this.localDataSource = remoteScheduleClient;
        this.remoteDataSource = orderedFilePersistence;
    }

    
    public void storeItems(FormField persistentFile, String str, String str2, String str3, String str4, List list, TimeSpan timeSpan) {
        // The four strings, the list and the time span are forwarded unchanged and in the same
        // order.
        this.localDataSource.createEntries(persistentFile, str, str2, str3, str4, list, timeSpan);
    }

    
    public void storeItem(FormField persistentFile, String str, UploadSession reference, Selection selectionCondition, TimeSpan timeSpan) {
        this.localDataSource.updateEntries(persistentFile, str, reference, selectionCondition, timeSpan);
    }

    
    public void removeEntry(FormField persistentFile, String str) {
        this.remoteDataSource.deleteFor(persistentFile, str);
    }

    
    public NamedList fetchEntry(FormField persistentFile, String str) {
        return this.remoteDataSource.loadFiles(persistentFile, str);
    }

    
    public List listByDate(Calendar calendar) {
        // The given calendar is the reference point the file store uses to decide which records
        // count as expired.
        return this.remoteDataSource.takeExpired(calendar);
    }

    
    public UploadSession loadProfile(FormField persistentFile) throws DataSourceException {
        return this.localDataSource.fetchResult(persistentFile);
    }

    
    public boolean checkExists(FormField persistentFile, String str) throws DataSourceException {
        return this.localDataSource.hasEntries(persistentFile, str);
    }

    public void updateEntries(FormField persistentFile, String str, String str2, Map map) {
        // The map is passed whole to the file store together with the field and both strings.
        this.remoteDataSource.saveFiles(persistentFile, str, str2, map);
    }
}
