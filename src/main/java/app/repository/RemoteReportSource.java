/*
 * Thin pass-through over RemoteItemApi: every method forwards its arguments unchanged to one API
 * call and returns that call's result, so behaviour and errors come from the API. Several methods
 * reach a call with a different name; for example getStatus reaches fetchTitle and listByDate
 * reaches fetchItemsFor. The methods that return nothing, and openStream, declare no checked
 * exception.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import app.model3.AccessFlags;
import app.model3.Case;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.model3.Worker;

/**
 * Remote layer that delegates every call to the remote item API.
 *
 * **/
public class RemoteReportSource {

    /**
     * Public and final, so callers can reach the API directly as well as through these methods.
     */
    public final RemoteItemApi source;

    /**
     * Package-private, so only code in this package, such as ReportSourceFactory, can construct
     * it.
     */
    RemoteReportSource(RemoteItemApi source) {
        this.source = source;
    }

    /**
     * Forwards to the API's download call with the same five arguments in the same order.
     */
    public void upload(FormField field, String prescriptionId, String providerId, String itemCode, Case.CaseStatus status) {
         source.download(field, prescriptionId, providerId, itemCode, status);
    }

    public List fetchPage(FormField field, List indicators, String reportId, int pageIndex) throws DataSourceException {
        return source.fetchValues(field, indicators, reportId, pageIndex);
    }

    public InputStream openStream(String url) {
        return source.openStream(url);
    }

    public List listItems(FormField field, String status, String user, TimeSpan event) throws DataSourceException {
        return source.fetchItems(field, status, user, event);
    }

    public List listByDate(FormField field, Worker worker, String userId) throws DataSourceException {
        return source.fetchItemsFor(field, worker, userId);
    }

    public List listRecords(FormField field, Worker worker, AccessFlags flags, String pageToken, int status) throws DataSourceException {
        return source.fetchPage(field, worker, flags, pageToken, status);
    }

    public String getStatus(FormField field) throws DataSourceException {
        return source.fetchTitle(field);
    }

    public List listFor(FormField field, String userId) throws DataSourceException {
        return source.fetchSummaries(field, userId);
    }

    public void deleteItem(FormField field, String reportId) {
        source.deleteItem(field, reportId);
    }

    public void markSeen(String userToken, String providerId, FormField field) {
        source.updateLink(userToken, providerId, field);
    }

    public void submit(FormField field, String itemId, String reportId, String accessToken, String userId, List payload) {
        source.updateEntries(field,itemId,reportId,accessToken,userId,payload);
    }

    /**
     * The worker comes before the form field here, and the arguments are passed to countItems in
     * that same order.
     */
    public int countItems(Worker mode, FormField formId, AccessFlags initialState) throws DataSourceException {
        return source.countItems(mode, formId, initialState);
    }

    public void updateList(FormField field, List mergedValues) {
        source.replaceItems(field, mergedValues);
    }

    public void exportFile(FormField field, String reportId, String userEmail, String sessionKey, String itemCode, String email, String caseName, File stubFile, String label) {
        source.uploadFile(field,reportId, userEmail, sessionKey, itemCode,email,caseName,stubFile,label);
    }
}
