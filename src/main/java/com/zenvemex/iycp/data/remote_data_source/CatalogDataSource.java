package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import model.CatalogFilter;
import model.CatalogItemDetail;
import model.CatalogPage;
import model.Center;

/**
 * Remote calls whose payloads are mapped through the response handler.
 */
public class CatalogDataSource {
    private final CatalogService service;
    private final ResponseHandler responseHandler;
    private final CatalogMapper mapper;
    /**
     * A separate service for the item and option lists. All other reads go through service.
     */
    private final CatalogOptionsService optionsService;

    public CatalogDataSource(CatalogService service, ResponseHandler responseHandler, CatalogMapper mapper,
                             CatalogOptionsService optionsService) {
        this.service = service;
        this.responseHandler = responseHandler;
        this.mapper = mapper;
        this.optionsService = optionsService;
    }

    /**
     * Each parse helper casts the payload to the shape its endpoint returns: a JSON array here, an
     * object elsewhere. A mismatch throws ClassCastException.
     */
    private List parseItems(ResultPage page) throws DataSourceException {
        return mapper.mapItems((JsonArrayWrapper) page.getPayload());
    }

    private CatalogItemDetail parseDetail(Center center, ResultPage page) throws DataSourceException {
        // The detail mapping is always called with the last flag false.
        return mapper.mapDetail(center, (JsonParams) page.getPayload(), false);
    }

    private static List parseKeyValues(ResultPage page) throws DataSourceException {
        // Same option mapper in two formats: key/value pairs here, id/description pairs in
        // parseIdDescriptions.
        return new OptionListMapper(OptionListMapper.Format.KEY_VALUE).map((JsonArrayWrapper) page.getPayload());
    }

    private CatalogPage parseSearchResult(Center center, ResultPage page) throws DataSourceException {
        return mapper.mapSearchResult(center, (JsonParams) page.getPayload());
    }

    private static List parseIdDescriptions(ResultPage page) throws DataSourceException {
        return new OptionListMapper(OptionListMapper.Format.ID_DESCRIPTION).map((JsonArrayWrapper) page.getPayload());
    }

    private List parseEntries(Center center, ResultPage page) throws DataSourceException {
        return mapper.mapEntries(center, (JsonParams) page.getPayload());
    }

    private List parseLinkedEntries(Center center, ResultPage page) throws DataSourceException {
        return mapper.mapEntries(center, (JsonParams) page.getPayload());
    }

    private CatalogPage parseEntryPage(Center center, ResultPage page) throws DataSourceException {
        return mapper.mapPage(center, (JsonParams) page.getPayload());
    }

    /**
     * The remote call runs right away. Only parsing is deferred into the lambda passed to the
     * handler with the page and centre id. The handler's result is cast back to the parsed type.
     */
    public List getEntries(int number, Center center, String value) throws DataSourceException {
        // The service takes centre, value, number, an order different from this method's
        // parameters.
        ResultPage page = service.getEntries(center, value, number);
        return (List) responseHandler.handle(() -> parseEntries(center, page), page, center.getId());
    }

    public List getLinkedEntries(int number, Center center, String value) throws DataSourceException {
        ResultPage page = service.getLinkedEntries(center, value, number);
        return (List) responseHandler.handle(() -> parseLinkedEntries(center, page), page, center.getId());
    }

    public CatalogPage getEntryPage(int number, Center center, String value) throws DataSourceException {
        ResultPage page = service.getEntryPage(center, value, number);
        return (CatalogPage) responseHandler.handle(() -> parseEntryPage(center, page), page, center.getId());
    }

    /**
     * Write calls bypass the response handler and return no result.
     */
    public void removeLinks(Center center, String first, String second) {
        service.removeLinks(center, first, second);
    }

    public void addItem(Center center, String first, String second, String third) {
        service.addItem(center, first, second, third);
    }

    public void removeItem(Center center, String first, String second) {
        service.removeItem(center, first, second);
    }

    public List getItems(Center center) throws DataSourceException {
        ResultPage page = optionsService.getItems(center);
        return (List) responseHandler.handle(() -> parseItems(page), page, center.getId());
    }

    public CatalogItemDetail getDetail(String value, Center center) throws DataSourceException {
        ResultPage page = service.getDetail(center, value);
        return (CatalogItemDetail) responseHandler.handle(() -> parseDetail(center, page), page, center.getId());
    }

    public List getKeyValues(Center center) throws DataSourceException {
        ResultPage page = service.getKeyValues(center);
        return (List) responseHandler.handle(() -> parseKeyValues(page), page, center.getId());
    }

    public CatalogPage search(Center center, int number, List list, List list1, CatalogFilter filter)
            throws DataSourceException {
        // Both lists and the filter are passed to the search service as given.
        ResultPage page = service.search(center, number, list, list1, filter);
        return (CatalogPage) responseHandler.handle(() -> parseSearchResult(center, page), page, center.getId());
    }

    public List getIdDescriptions(Center center) throws DataSourceException {
        ResultPage page = optionsService.getOptions(center);
        return (List) responseHandler.handle(() -> parseIdDescriptions(page), page, center.getId());
    }

    public void updateItem(Center center, String first, String second, String third) {
        service.updateItem(center, first, second, third);
    }

    public void linkItem(Center center, String first, String second, String third) {
        service.linkItem(center, first, second, third);
    }

    public void unlinkItem(Center center, String first, String second, String third) {
        service.unlinkItem(center, first, second, third);
    }
}
