/*
 * Requests the defective-type endpoint path for a patient from ApiDataSource, passing an empty
 * string and null as the last two arguments, and returns the page unmapped.
 */
package defective;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;

public class DefectiveSource {

    private final ApiDataSource remote;

    public DefectiveSource(ApiDataSource remote) {
        this.remote = remote;
    }

    public ResultPage fetch(FormField patient) {
        return remote.getResource(patient, ApiEndpoint.FETCH_DEFECTIVE_TYPE.getPath(), "", null);
    }
}
