/*
 * Passes every offline-sync request straight to the OfflineApi given at construction, with the
 * same arguments in the same order, and returns the result as received. It adds no caching, retry,
 * mapping or error handling, so every exception and every failed cast inside OfflineApi reaches
 * the caller unchanged. Replacing the OfflineApi changes the behaviour of all eight methods at
 * once.
 */
package app.sync2;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.time.LocalDate;

import app.model3.FormField;

import app.inventory.PaginationInfo;

public class OfflineDataSource {
    /**
     * This field is never reassigned. A null passed to the constructor only shows up at the first
     * call, as a NullPointerException.
     */
    private final OfflineApi offlineApi;

    public OfflineDataSource(OfflineApi offlineApi) {
        this.offlineApi = offlineApi;
    }

    public JsonArrayWrapper getArticles(FormField formDataState, String centerId, int pageStart,
                                        int pageEnd, int page, LocalDate date) {
        return this.offlineApi.getArticles(formDataState, centerId, pageStart, pageEnd, page, date);
    }

    public JsonArrayWrapper getBarcodes(FormField formDataState, String centerId, int pageStart,
                                        int pageEnd, int page, LocalDate date) {
        return this.offlineApi.getBarcodes(formDataState, centerId, pageStart, pageEnd, page, date);
    }

    public JsonArrayWrapper getCatalogs(FormField formDataState, String centerId, LocalDate date) {
        return this.offlineApi.getCatalogs(formDataState, centerId, date);
    }

    public JsonArrayWrapper getLots(FormField formDataState, String centerId, int pageStart,
                                    int pageEnd, int page, LocalDate date) {
        return this.offlineApi.getLots(formDataState, centerId, pageStart, pageEnd, page, date);
    }

    public JsonArrayWrapper getMeasurementUnits(FormField formDataState) {
        return this.offlineApi.getMeasurementUnits(formDataState);
    }

    /**
     * Returns the raw JSON object rather than a PaginationInfo; PaginationMapper is the class that
     * reads page counts from such an object.
     */
    public JsonParams getPaginationInfo(FormField formDataState, String centerId, PaginationInfo.DataType dataType, LocalDate date) {
        return this.offlineApi.getPaginationInfo(formDataState, centerId, dataType, date);
    }

    public JsonArrayWrapper getReferences(FormField formDataState, String centerId, int pageStart,
                                          int pageEnd, int page, LocalDate date) {
        return this.offlineApi.getReferences(formDataState, centerId, pageStart, pageEnd, page, date);
    }

    /**
     * This is the only paged method without a centre argument, matching OfflineApi.getSuppliers.
     */
    public JsonArrayWrapper getSuppliers(FormField formDataState, int pageStart, int pageEnd, int page,
                                         LocalDate date) {
        return this.offlineApi.getSuppliers(formDataState, pageStart, pageEnd, page, date);
    }
}
