/*
 * Requests the work station centers for a form with an access token, then lets RemoteRequestSource
 * run the conversion of the returned page into a list.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.WorkStationCenterRequests;
import com.zenvemex.iycp.data.remote_data_source.WorkStationMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Fetches the work station center list through the request source.
 */
public class RemoteListLoader {
    private final WorkStationCenterRequests remoteSource;
    private final RemoteRequestSource cacheSource;

    RemoteListLoader(WorkStationCenterRequests remoteSource, RemoteRequestSource cacheSource) {
        this.remoteSource = remoteSource;
        this.cacheSource = cacheSource;
    }

    List loadList(String accessToken, FormField formId) throws DataSourceException {
        ResultPage result = remoteSource.workStationCenterRequest(accessToken, formId);
        // A new WorkStationMapper is created on each call and bound to the form's center id. It
        // parses the page data as a JSON array only when the request source runs the lambda.
        return cacheSource.executeWithResponse(
            () -> new WorkStationMapper(formId.getCenterId())
                .mapList((JsonArrayWrapper) result.getData()),
            result, formId.getId());
    }
}
