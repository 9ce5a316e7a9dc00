/*
 * Sends surgery-date requests for one evaluation to the remote data source under the
 * surgery/surgeryDates path. The fetch and update calls build a JSON body with
 * SurgeryDateRequestBuilder and pass it again as the params map entry. The last call puts center
 * id, nhc and episode id both in the path and in the query map.
 */
package surgery;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.util.Calendar;

import app.model3.FormField;

import app.repository.ParamBuilder;

import calendar.DateRange;

public class SurgeryDateRemoteRepository {
    private final ApiDataSource remoteDataSource;

    public SurgeryDateRemoteRepository(ApiDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public ResultPage fetchSurgeryDates(FormField evaluation, String nhc, String episodeId, Calendar surgeonEntranceDate) {
        JsonParams data = new SurgeryDateRequestBuilder().buildFetchParams(evaluation.getDescription(), nhc, episodeId, surgeonEntranceDate);
        return this.remoteDataSource.patchJson(evaluation, "surgery/surgeryDates", "", data, new ParamBuilder().buildMap("params", data));
    }

    public void updateSurgeryDate(FormField evaluation, DateRange date, boolean isProfEntrance) {
        JsonParams data = new SurgeryDateRequestBuilder().buildUpdateParams(date, isProfEntrance);
        // The flag picks the entrance or the exit endpoint, matching the field the builder fills.
        this.remoteDataSource.deleteJson(evaluation, isProfEntrance ? "surgery/surgeryDates/entrance" : "surgery/surgeryDates/exit", "", data, new ParamBuilder().buildMap("params", data));
    }

    public ResultPage removeSurgeryDate(FormField evaluation, String nhc, String episodeId) {
        // The center id is the evaluation's description, so centerId C1, nhc 42 and episode E7
        // give the path suffix C1/42/E7.
        return this.remoteDataSource.getResourceByQuery(evaluation, "surgery/surgeryDates/", evaluation.getDescription() + "/" + nhc + "/" + episodeId, new ParamBuilder().buildMap("centerId", evaluation.getDescription(), "nhc", nhc, "episodeId", episodeId));
    }
}
