/*
 * Fetches offline-sync data from remote endpoints through ApiDataSource, with one public method
 * per kind of data. Each method formats the optional date, then builds both a parameter map and a
 * slash-separated relative path from the same values. It passes both, together with the endpoint
 * path, to the client and casts the returned payload. The paged methods share centerPageParams or
 * pageParams, so their map keys are the same for articles, barcodes, lots, references and
 * suppliers. Pagination info is the only request sent with getResourceByQuery and the only payload
 * cast to a single JsonParams.
 */
package app.sync2;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.HashMap;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;

import app.inventory.PaginationInfo;

import app.repository.ParamBuilder;

public class OfflineApi {
    /**
     * This is the one client every request goes through, and it is set once in the constructor.
     */
    private final ApiDataSource client;
    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens. DateTimeFormatter is immutable, so this shared instance needs no locking.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public OfflineApi(ApiDataSource client) {
        this.client = client;
    }

    /**
     * A null date gives a null string. That string is stored as a null value in the parameter map
     * and, through string concatenation, appears as the text null in the relative path.
     */
    private String formatDate(LocalDate localDate) {
        return localDate != null ? this.dateFormatter.format(localDate) : null;
    }

    /**
     * Hands keys and values to ParamBuilder.buildMap in alternation. The keys are those of
     * centerPageParams without centerId, for requests not tied to a centre.
     */
    private HashMap pageParams(int pageStart, int pageEnd, int page, String dateString) {
        ParamBuilder paramBuilder = new ParamBuilder();
        HashMap paramsMap = paramBuilder.buildMap("pageStart", pageStart, "pageEnd", pageEnd, "elementsPage",
                page, "date", dateString);
        return paramsMap;
    }

    /**
     * Builds the map by hand with the same keys as pageParams plus centerId; the int arguments are
     * boxed into Integer values.
     */
    private HashMap centerPageParams(String centerId, int pageStart, int pageEnd, int page, String dateString) {
        HashMap paramsMap = new HashMap();
        paramsMap.put("centerId", centerId);
        paramsMap.put("pageStart", pageStart);
        paramsMap.put("pageEnd", pageEnd);
        paramsMap.put("elementsPage", page);
        paramsMap.put("date", dateString);
        return paramsMap;
    }

    public JsonArrayWrapper getArticles(FormField formDataState, String centerId, int pageStart, int pageEnd,
                                        int page, LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = this.centerPageParams(centerId, pageStart, pageEnd, page, dateString);
        // For centerId C1, pageStart 0, pageEnd 50, page 50 and a null date, this gives
        // /C1/0/50/50/null. getBarcodes, getLots and getReferences use the same segment order.
        String relativeUrl = "/" + centerId + "/" + pageStart + "/" + pageEnd + "/" + page + "/" + dateString;
        // The payload is cast without a type check, so a payload of any other type throws
        // ClassCastException here.
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_ARTICLES.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getBarcodes(FormField formDataState, String centerId, int pageStart, int pageEnd,
                                        int page, LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = this.centerPageParams(centerId, pageStart, pageEnd, page, dateString);
        String relativeUrl = "/" + centerId + "/" + pageStart + "/" + pageEnd + "/" + page + "/" + dateString;
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_BARCODE.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getCatalogs(FormField formDataState, String centerId, LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = new HashMap();
        // This request keys the centre as centro rather than centerId and sends no paging values,
        // so the path holds only the centre and the date.
        paramsMap.put("centro", centerId);
        paramsMap.put("date", dateString);
        String relativeUrl = "/" + centerId + "/" + dateString;
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_CATALOGS.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getLots(FormField formDataState, String centerId, int pageStart, int pageEnd,
                                    int page, LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = this.centerPageParams(centerId, pageStart, pageEnd, page, dateString);
        String relativeUrl = "/" + centerId + "/" + pageStart + "/" + pageEnd + "/" + page + "/" + dateString;
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_LOTS.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getMeasurementUnits(FormField formDataState) {
        HashMap paramsMap = new HashMap();
        // Only the endpoint path, an empty relative path and an empty map are passed, with no
        // date, centre or paging.
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_MEASUREMENT_UNITS.getPath(), "", paramsMap)
                .getPayload();

        return result;
    }

    public JsonParams getPaginationInfo(FormField formDataState, String centerId, PaginationInfo.DataType dataType, LocalDate date) {
        String dateString = this.formatDate(date);
        ParamBuilder paramBuilder = new ParamBuilder();
        // dataType.name() puts the enum constant's declared name into both the map and the path.
        HashMap paramsMap = paramBuilder.buildMap("centerId", centerId, "dataType", dataType.name(),
                "date", dateString);
        String relativeUrl = "/" + centerId + "/" + dataType.name() + "/" + dateString;
        // PaginationMapper reads elementsPage and pages from a JSON object of this kind.
        JsonParams result = (JsonParams) this.client
                .getResourceByQuery(formDataState,
                        ApiEndpoint.OFFLINE_GET_PAGINATION_INFO.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getReferences(FormField formDataState, String centerId, int pageStart,
                                          int pageEnd, int page, LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = this.centerPageParams(centerId, pageStart, pageEnd, page, dateString);
        String relativeUrl = "/" + centerId + "/" + pageStart + "/" + pageEnd + "/" + page + "/" + dateString;

        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_REFERENCES.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }

    public JsonArrayWrapper getSuppliers(FormField formDataState, int pageStart, int pageEnd, int page,
                                         LocalDate date) {
        String dateString = this.formatDate(date);
        HashMap paramsMap = this.pageParams(pageStart, pageEnd, page, dateString);
        // Without a centre the path starts at pageStart, for example /0/50/50/ followed by the
        // formatted date.
        String relativeUrl = "/" + pageStart + "/" + pageEnd + "/" + page + "/" + dateString;
        JsonArrayWrapper result = (JsonArrayWrapper) this.client
                .getResource(formDataState,
                        ApiEndpoint.OFFLINE_GET_SUPPLIERS.getPath(), relativeUrl, paramsMap)
                .getPayload();

        return result;
    }
}
