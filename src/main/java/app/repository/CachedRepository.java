/*
 * Fronts two sources: a remote item source for sending forms and reports and for fetching lists,
 * text and details, and a local session store for preferences, stored credentials and cached
 * worker details. Most methods forward straight to one source. getSession and fetchDetail read the
 * local store first and, on a miss, fetch remotely and write the result back, so later calls are
 * served locally. updateCache clears the stored credentials before it saves the new pair.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.Worker;
import app.util2.CollectionUtils;

public class CachedRepository {

    private final RemoteItemDataSource2 remoteReportSource;


    private final PreferenceSessionStore localSessionSource;



    public CachedRepository(RemoteItemDataSource2 remoteReportSource, PreferenceSessionStore localSessionSource) {
        this.remoteReportSource = remoteReportSource;
        this.localSessionSource = localSessionSource;
    }

    /**
     * Declares no checked exception, unlike the fetch methods below; the form goes to storeItem,
     * while sendReport sends the same arguments to updateItem.
     */
    public void sendForm(FormField field, String reportId, Booking type, Encounter status, String user ) {
        remoteReportSource.storeItem(field, reportId, type, status, user);
    }

    public void sendReport(FormField field, String reportId, Booking type, Encounter status, String user) {
        remoteReportSource.updateItem(field, reportId, type, status, user);
    }

    public void clearCache() throws DataSourceException {
        localSessionSource.clearBiometric();
    }

    public Map getCachedMap() throws DataSourceException {
        return localSessionSource.getBiometricCredentials();
    }

    /**
     * Cache-aside read: a null from local preferences triggers one remote fetch for the field, and
     * that value is saved before it is returned, so the next call finds it locally. A non-null
     * local value is returned without contacting the remote source.
     */
    public LabeledCode getSession(FormField field) throws DataSourceException {
        LabeledCode session = localSessionSource.getPreferences();
        if(session == null) {
            session = remoteReportSource.fetchDetails(field);
            localSessionSource.savePreferences(session);
        }
        return session;
    }

    public String fetchValue(String reportVersionId2, FormField field, String queryParams, String headersJson) throws DataSourceException {
        return remoteReportSource.fetchUrl(reportVersionId2,field,queryParams,headersJson);
    }
    public List fetchList(FormField field, Booking typeMode) throws DataSourceException {
        return remoteReportSource.fetchList(field,typeMode);
    }

    public String fetchItem(FormField field, Booking typeMode, Worker worker) throws DataSourceException {
        return remoteReportSource.fetchText(field, typeMode, worker);
    }


    public String fetchByKey(Booking typeMode, Worker worker, String appointmentId, FormField field, String reportId) throws DataSourceException {
        return remoteReportSource.fetchUri(typeMode,worker,appointmentId,field,reportId);
    }

    public List fetchListByKey(String status, FormField field) throws DataSourceException {
        return remoteReportSource.fetchCollection(status,field);
    }


    // ============= ITEM - GET ==========

    public Worker fetchDetail(String itemId, FormField field) throws DataSourceException {
        Worker item = null;

        // Any exception from the local read is swallowed and leaves item null, so the remote fetch
        // below runs instead of the call failing.
        try {
            item = localSessionSource.getSession(field.getDescription());
        } catch(Exception e){
            // a failed local read falls back to the remote source
        }

        // A cached worker with a null or empty assignment list counts as a miss; the remote result
        // is then saved under the same description key, replacing it.
        if(item == null || CollectionUtils.isEmptyList(item.getAssignments())) {
            item = remoteReportSource.fetchItemDetails(itemId,field);
            localSessionSource.saveSession(item, field.getDescription());
        }

        return item;
    }

    /**
     * Clearing comes first so that no previously stored credentials remain next to the new IV and
     * value; if clearing throws, nothing new is saved.
     */
    public void updateCache(String base64Iv, String base64Biometric) throws DataSourceException {
        clearCache();
        localSessionSource.saveBiometric(base64Iv,base64Biometric);
    }
}
