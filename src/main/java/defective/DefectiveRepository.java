/*
 * Loads a patient's defective-type list: DefectiveSource fetches the raw page, and the mapping of
 * its JSON array into items through ItemMapper is handed to
 * RemoteRequestSource.executeWithResponse together with the page and the patient id.
 */
package defective;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

public class DefectiveRepository {

    private final DefectiveSource source;
    private final RemoteRequestSource cache;

    DefectiveRepository(DefectiveSource source, RemoteRequestSource cache) {
        this.source = source;
        this.cache = cache;
    }

    private static List mapResponse(ResultPage result) throws DataSourceException {
        // Expects the page payload to be a JSON array wrapper; each element becomes a
        // SelectableLine through ItemMapper.
        return new ItemMapper().mapList((JsonArrayWrapper) result.getPayload());
    }

    public List getDefectives(FormField patient) throws DataSourceException {
        ResultPage result = source.fetch(patient);
        // The fetch happens here before the call; only the mapping is passed as a lambda.
        return cache.executeWithResponse(() -> mapResponse(result), result, patient.getId());
    }
}
