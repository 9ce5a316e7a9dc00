package app.repository;

import app.mapper2.UserMapper;
import app.model3.FormField;
import app.model3.RequestDetails;

import com.zenvemex.iycp.data.remote_data_source.DoctorsRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * The type Remote doctor list loader.
 */
public class RemoteDoctorListLoader {

    private final DoctorsRemoteSource doctorsSource;

    private final RemoteRequestSource requestSource;

    /**
     * Instantiates a new Remote doctor list loader.
     *
     * @param doctorsSource the doctors source
     * @param requestSource  the request source
     */
    RemoteDoctorListLoader(DoctorsRemoteSource doctorsSource, RemoteRequestSource requestSource) {
        this.doctorsSource = doctorsSource;
        this.requestSource = requestSource;
    }

    /**
     * The payload must be a JsonArrayWrapper, mapped by UserMapper.
     */
    private static List parse(ResultPage payload) throws DataSourceException {
        return new UserMapper().mapList((JsonArrayWrapper) payload.getPayload());
    }

    /**
     * Load list.
     *
     * @param field the field
     * @param query  the query
     * @param max   the max
     * @return the list
     * @throws DataSourceException the data source exception
     */
    List load(FormField field, RequestDetails query, Integer max) throws DataSourceException {
        // max is passed unchanged and may be null.
        ResultPage payload = doctorsSource.getDoctors(field, query, max);
        // Parsing is deferred to executeWithResponse, together with the payload and the field id.
        return requestSource.executeWithResponse(() -> parse(payload), payload, field.getId());
    }
}
