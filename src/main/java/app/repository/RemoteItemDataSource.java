package app.repository;

import app.model3.FormField;
import app.model3.ScheduleEntry;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskApi;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskParser;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * The type Remote item data source.
 */
public class RemoteItemDataSource {

    private final NursingTaskApi api;

    private final RemoteRequestSource requestSource;

    private final NursingTaskParser parser;

    /**
     * Instantiates a new Remote item data source.
     *
     * @param api           the api
     * @param requestSource the request source
     */
    RemoteItemDataSource(NursingTaskApi api, RemoteRequestSource requestSource) {
        this.api = api;
        this.requestSource = requestSource;
        this.parser = new NursingTaskParser();
    }

    /**
     * The response must be a JsonParams. The "id" field is returned as the saved item's id. A
     * payload of another type throws ClassCastException.
     */
    private static String parseId(ResultPage payload) throws DataSourceException {
        JsonParams map = (JsonParams) payload.getPayload();
        return map.getString("id");
    }

    /**
     * The response must be a JsonParams, which the shared parser turns into a schedule entry.
     */
    private ScheduleEntry parseItem(ResultPage payload) throws DataSourceException {
        return parser.parseSample((JsonParams) payload.getPayload());
    }

    /**
     * Save item string.
     *
     * @param field the field
     * @param item  the item
     * @return the string
     * @throws DataSourceException the data source exception
     */
    public String saveItem(FormField field, ScheduleEntry item) throws DataSourceException {
        // Posts the task, then returns only the id read from the response.
        ResultPage payload = api.postNursingTask(field, item);
        return requestSource.executeWithResponse(() -> parseId(payload), payload, field.getId());
    }

    /**
     * Load item schedule entry.
     *
     * @param field the field
     * @param itemId   the item id
     * @return the schedule entry
     * @throws DataSourceException the data source exception
     */
    public ScheduleEntry loadItem(FormField field, String itemId) throws DataSourceException {
        // Fetches one task by id and parses it within executeWithResponse.
        ResultPage payload = api.getNursingTask(field, itemId);
        return requestSource.executeWithResponse(() -> parseItem(payload), payload, field.getId());
    }
}
