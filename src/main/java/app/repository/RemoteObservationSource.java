/*
 * Fetches one order detail from the remote service and parses it into a DateRange. The raw
 * response and a deferred parser are handed to the shared RemoteRequestSource, which returns the
 * parsed value. The parser casts the response extras to JsonParams, so a response with other
 * extras fails with ClassCastException while parsing.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.AnalyticReportMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DateRange;
import app.model3.FormField;

public class RemoteObservationSource {
    private final ClinicalRemoteDataSource remoteService;
    private final RemoteRequestSource executor;
    private final AnalyticReportMapper mapper;

    public RemoteObservationSource(
        ClinicalRemoteDataSource remoteService,
        RemoteRequestSource executor,
        AnalyticReportMapper mapper
    ) {
        this.remoteService = remoteService;
        this.executor = executor;
        this.mapper = mapper;
    }

    /**
     * AnalyticReportMapper reads the single JSON object in the extras and builds the DateRange
     * from it.
     */
    private DateRange parseObservation(ResultPage page) throws DataSourceException {
        return mapper.parseReport((JsonParams) page.extras());
    }

    public DateRange fetchObservation(FormField formField, String key) throws DataSourceException {
        ResultPage response = remoteService.getDetailUnrealizedOrder(formField, key);
        // Parsing is handed to the executor as a lambda together with the raw response and the
        // field id.
        return executor.executeWithResponse(() -> parseObservation(response), response, formField.getId());
    }
}
