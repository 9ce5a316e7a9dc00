package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;
import app.model3.ReportType;
import app.model3.Task;
import app.model3.TaskList;

/**
 * Remote calls whose payloads are mapped through the response handler.
 */
public class CatalogRepository {
    private final HospitalPorterTaskApi service;
    private final RemoteRequestSource responseHandler;
    private final TaskParser mapper;
    /**
     * A separate service for the item and option lists. All other reads go through service.
     */
    private final CatalogRemoteService optionsService;

    public CatalogRepository(HospitalPorterTaskApi service, RemoteRequestSource responseHandler, TaskParser mapper,
                             CatalogRemoteService optionsService) {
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
        return mapper.parseTaskList((JsonArrayWrapper) page.getPayload());
    }

    private Task parseDetail(FormField center, ResultPage page) throws DataSourceException {
        // The detail mapping is always called with the last flag false.
        return mapper.parseTask(center, (JsonParams) page.getPayload(), false);
    }

    private static List parseKeyValues(ResultPage page) throws DataSourceException {
        // Same option mapper in two formats: key/value pairs here, id/description pairs in
        // parseIdDescriptions.
        return new KeyMapper(KeyMapper.FieldKeys.KEY_VALUE).mapList((JsonArrayWrapper) page.getPayload());
    }

    private TaskList parseSearchResult(FormField center, ResultPage page) throws DataSourceException {
        return mapper.parseTaskPage(center, (JsonParams) page.getPayload());
    }

    private static List parseIdDescriptions(ResultPage page) throws DataSourceException {
        return new KeyMapper(KeyMapper.FieldKeys.ID_DESCRIPTION).mapList((JsonArrayWrapper) page.getPayload());
    }

    private List parseEntries(FormField center, ResultPage page) throws DataSourceException {
        return mapper.parseTasks(center, (JsonParams) page.getPayload());
    }

    private List parseLinkedEntries(FormField center, ResultPage page) throws DataSourceException {
        return mapper.parseTasks(center, (JsonParams) page.getPayload());
    }

    private TaskList parseEntryPage(FormField center, ResultPage page) throws DataSourceException {
        return mapper.parsePatientTaskPage(center, (JsonParams) page.getPayload());
    }

    /**
     * The remote call runs right away. Only parsing is deferred into the lambda passed to the
     * handler with the page and centre id.
     */
    public List loadColoredList(int number, FormField center, String value) throws DataSourceException {
        // The service takes centre, value, number, an order different from this method's
        // parameters.
        ResultPage page = service.searchTasksByName(center, value, number);
        return responseHandler.executeWithResponse(() -> parseEntries(center, page), page, center.getId());
    }

    public List loadAlternateList(int number, FormField center, String value) throws DataSourceException {
        ResultPage page = service.searchTasksByNhc(center, value, number);
        return responseHandler.executeWithResponse(() -> parseLinkedEntries(center, page), page, center.getId());
    }

    public TaskList loadSummary(int number, FormField center, String value) throws DataSourceException {
        ResultPage page = service.listOtherTasks(center, value, number);
        return responseHandler.executeWithResponse(() -> parseEntryPage(center, page), page, center.getId());
    }

    /**
     * Write calls bypass the response handler and return no result.
     */
    public void resetItem(FormField center, String first, String second) {
        service.startTask(center, first, second);
    }

    public void recordEvent(FormField center, String first, String second, String third) {
        service.cancelTask(center, first, second, third);
    }

    public void removeItem(FormField center, String first, String second) {
        service.addObservations(center, first, second);
    }

    public List loadLookups(FormField center) throws DataSourceException {
        ResultPage page = optionsService.getAreaList(center);
        return responseHandler.executeWithResponse(() -> parseItems(page), page, center.getId());
    }

    public Task findItem(String value, FormField center) throws DataSourceException {
        ResultPage page = service.getTask(center, value);
        return responseHandler.executeWithResponse(() -> parseDetail(center, page), page, center.getId());
    }

    public List fetchFromRemote(FormField center) throws DataSourceException {
        ResultPage page = service.getTaskTypeColours(center);
        return responseHandler.executeWithResponse(() -> parseKeyValues(page), page, center.getId());
    }

    public TaskList loadTasks(FormField center, int number, List list, List list1, ReportType filter)
            throws DataSourceException {
        // Both lists and the filter are passed to the search service as given.
        ResultPage page = service.listTasks(center, number, list, list1, filter);
        return responseHandler.executeWithResponse(() -> parseSearchResult(center, page), page, center.getId());
    }

    public List loadRecentItems(FormField center) throws DataSourceException {
        ResultPage page = optionsService.getHospitalStateList(center);
        return responseHandler.executeWithResponse(() -> parseIdDescriptions(page), page, center.getId());
    }

    public void markItem(FormField center, String first, String second, String third) {
        service.pauseTask(center, first, second, third);
    }

    public void updateItem(FormField center, String first, String second, String third) {
        service.finishTask(center, first, second, third);
    }

    public void deleteItem(FormField center, String first, String second, String third) {
        service.releaseTask(center, first, second, third);
    }
}
