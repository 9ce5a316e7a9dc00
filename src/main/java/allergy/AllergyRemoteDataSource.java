/*
 * Sends allergy create, update and cancel requests, and fetches allergy lists, single allergies
 * and coded-allergy matches, all through ApiDataSource. Each write builds a JsonParams body, using
 * AllergyRequestBuilder for add and update and UserCenterParamsBuilder for cancel. It posts that
 * body both as is and wrapped under "params" in a map. Each read builds a slash-joined access path
 * plus a map of username, centerId and one extra key/value pair. formField.getDescription()
 * supplies the center id in every request.
 */
package allergy;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.UserCenterParamsBuilder;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.util.HashMap;

import app.model3.Assignment;
import app.model3.Booking;
import app.model3.FormField;

import app.repository.ParamBuilder;

public class AllergyRemoteDataSource {
    private final ApiDataSource dataSource;

    public AllergyRemoteDataSource(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    private JsonParams createRequest(String userName, Booking booking, Assignment assignment) {
        return new AllergyRequestBuilder().buildRequest(userName, booking, assignment);
    }

    /**
     * Add and update differ only in the endpoint. The body is rebuilt on every call from the
     * booking and assignment as they are at that moment.
     */
    private void saveAllergy(String userName, FormField formField, Booking booking, Assignment assign, boolean isCreate) {
        JsonParams jsonParams = createRequest(userName, booking, assign);
        String url = isCreate ? "allergies/addAllergy/" : "allergies/updateAllergy/";
        dataSource.postJson(formField, url, userName, jsonParams, toParams(jsonParams));
    }

    private HashMap toParams(JsonParams jsonParams) {
        return new ParamBuilder().buildMap("params", jsonParams);
    }

    /**
     * The varargs follow username and centerId in the map. Every caller here passes exactly one
     * extra key and value, such as "nhc", nhc.
     */
    private HashMap buildQueryParams(String userName, String centerId, Object... args) {
        return new ParamBuilder().buildMap("username", userName, "centerId", centerId, args);
    }

    /**
     * Cancel sends only user, center and nhc, and uses the same postJson call as the saves.
     */
    public void cancelAllergy(String userName, FormField formField, String nhc) {
        JsonParams jsonParams = new UserCenterParamsBuilder().buildUserCenterParams(userName, formField.getDescription(), nhc);
        dataSource.postJson(formField,
                "allergies/cancelAllergy/",
                userName,
                jsonParams,
                toParams(jsonParams));
    }

    public void addAllergy(String userName, FormField formField, Booking booking, Assignment assign) {
        saveAllergy(userName, formField, booking, assign, true);
    }

    public void updateAllergy(String userName, FormField formField, Booking booking, Assignment assign) {
        saveAllergy(userName, formField, booking, assign, false);
    }

    public ResultPage getAllergies(String userName, FormField formField, String nhc) {
        // The path order is nhc/center/user, so nhc "123", center "C1" and user "u1" give
        // "123/C1/u1".
        String accessPath = nhc + "/" + formField.getDescription() + "/" + userName;
        HashMap queryParams = buildQueryParams(userName, formField.getDescription(), "nhc", nhc);
        return dataSource.getResource(formField, "allergies/allergies/", accessPath, queryParams);
    }

    public ResultPage getAllergy(String userName, FormField formField, String allergyId) {
        // The segment order here is allergyId/user/center, unlike the list call, and the fetch
        // goes through getResourceByQuery rather than getResource.
        String accessPath = allergyId + "/" + userName + "/" + formField.getDescription();
        HashMap params = buildQueryParams(userName, formField.getDescription(), "allergyId", allergyId);
        return dataSource.getResourceByQuery(formField, "allergies/getAllergy/", accessPath, params);
    }

    public ResultPage getCodedAllergies(String userName, FormField formField, String constraint) {
        // allergies/codedAllergy/{userName}/{constraint}/{centerId}
        return dataSource.getResource(formField, "allergies/codedAllergy/", userName + "/" + constraint + "/" + formField.getDescription(), buildQueryParams(userName, formField.getDescription(), "constraint", constraint));
    }


}
