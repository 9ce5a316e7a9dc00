/*
 * Exposes the RemoteApiGateway operations under the same names, with each method passing its
 * arguments straight through and returning the gateway's result. No mapping, caching or error
 * handling is added, so DataSourceException and any unchecked exception reach the caller
 * unchanged. The constructor is package-private, so only code in this package can build one.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.InterceptorFactory;
import app.model3.ReportResult;
import app.model3.SelectOption;
import app.model3.Worker;

/**
 * Remote Gateway facade.
 *
 */
public class RemoteGatewayFacade {

    /** Gateway. **/
    private final RemoteApiGateway gateway;

    RemoteGatewayFacade(RemoteApiGateway gateway) {
        this.gateway = gateway;
    }

    public ReportResult requestItem(Worker worker, FormField request, String data1, String data2, String data3, String data4, String data5) throws DataSourceException {
        // data1 to data5 become the gateway's key and data1 to data4, in that order.
        return gateway.requestItem(worker, request, data1, data2, data3, data4, data5);
    }

    public void sendReport(Worker worker, FormField request, String data, EpisodeDetails model) throws DataSourceException {
        // Returns nothing but still declares DataSourceException, as the gateway method does.
        gateway.sendReport(worker, request, data, model);
    }

    public ReportResult fetchItemDetail(FormField request, String data) throws DataSourceException {
        return gateway.fetchItemDetail(request, data);
    }

    public List fetchItemList(FormField request, String data) throws DataSourceException {
        return gateway.fetchItemList(request, data);
    }

    //
    // ---- Load summary. ----
    //

    public List fetchSummary(FormField request, String data) throws DataSourceException {
        // The gateway maps this payload without its executor.
        return gateway.fetchSummary(request, data);
    }

    //
    // ---- Load config. ----
    //

    public CaseFile fetchConfig(FormField request, String data1, String data2) throws DataSourceException {
        // data1 and data2 reach the gateway as key and s; the payload is mapped without the
        // executor.
        return gateway.fetchConfig(request, data1, data2);
    }

    public List fetchKeyValues(FormField request) throws DataSourceException {
        // Returns the list read with the KEY_VALUE KeyMapper.
        return gateway.fetchKeyValues(request);
    }

    public List fetchPending(FormField request, String data) throws DataSourceException {
        // Mapped by the gateway directly, without the executor.
        return gateway.fetchPending(request, data);
    }

    public List fetchFiltered(FormField request, String data1, String data2, String data3) throws DataSourceException {
        // data2 and data3 are the begin and end dates, in that order.
        return gateway.fetchFiltered(request, data1, data2, data3);
    }

    public List fetchBySearch(FormField request, String data) throws DataSourceException {
        return gateway.fetchBySearch(request, data);
    }

    public List syncItems(FormField request, String data, Booking model, DischargeInfo detailModel) throws DataSourceException {
        // Throws NullPointerException if model's appointment is null, because the gateway reads
        // its code before the request.
        return gateway.syncItems(request, data, model, detailModel);
    }

    public List fetchAll(FormField request) throws DataSourceException {
        // The only fetch here that takes nothing but the request.
        return gateway.fetchAll(request);
    }

    //
    // ---- Load sections. ----
    //

    public List fetchSections(FormField request, String data1) throws DataSourceException {
        // Shares its mapper with fetchGroups in the gateway.
        return gateway.fetchSections(request, data1);
    }

    //
    // ---- Load template. ----
    //

    public EpisodeDetails fetchTemplate(FormField request, String data1, String data2) throws DataSourceException{
        // Returns a single EpisodeDetails rather than a list.
        return gateway.fetchTemplate(request, data1, data2);
    }

    //
    // ---- Load entries. ----
    //

    public List fetchEntries(FormField request, String data, SelectOption model) throws DataSourceException {
        // The SelectOption is passed through to the request unchanged.
        return gateway.fetchEntries(request, data, model);
    }

    public List fetchTemplates(FormField request, Encounter model) throws DataSourceException {
        // Every mapping failure arrives as DataSourceException, with PARSE_ERROR unless it already
        // was one.
        return gateway.fetchTemplates(request, model);
    }

    public List fetchGroups(FormField request, String data) throws DataSourceException {
        return gateway.fetchGroups(request, data);
    }

    public List fetchRecords(FormField request, String data, String data1) throws DataSourceException {
        // data and data1 reach the gateway as key and param.
        return gateway.fetchRecords(request, data, data1);
    }
    public List fetchHistory(FormField request, InterceptorFactory bag) throws DataSourceException {
        // The InterceptorFactory is handed on unchanged.
        return gateway.fetchHistory(request, bag);
    }

    public List fetchOptions(FormField request, String data) throws DataSourceException {
        // Read in the gateway with the OrganizationMapper.
        return gateway.fetchOptions(request, data);
    }

    //
    // ---- Submits changes to remote source. ----
    //

    public void submitUpdate(FormField request, String data1, String data2, Worker worker, CaseFile map, EpisodeDetails detailModel) {
        // Declares no checked exception and returns nothing.
        gateway.submitUpdate(request, data1, data2, worker, map, detailModel);
    }

    //
    // ---- Removes entry. ----
    //

    public void removeEntry(FormField fetchRequest, String data1, String data2) {
        // Reaches the gateway's submitReportContent call.
        gateway.removeEntry(fetchRequest, data1, data2);
    }

    public void uploadList(FormField request, String data1, String data2, List models) {
        // Routed by the gateway to syncService rather than the request builder.
        gateway.uploadList(request, data1, data2, models);
    }
}
