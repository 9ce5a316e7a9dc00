/*
 * Builds the JSON body for adding or updating an allergy from the user, booking and assignment.
 * userName, centerId, nhc and confirmation are always written, and every other key only when its
 * source value is set.
 */
package allergy;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import app.util2.StringUtils;

import app.model3.Assignment;
import app.model3.Booking;

public class AllergyRequestBuilder {
    public JsonParams buildRequest(String userName, Booking booking, Assignment assignment) {
        JsonParams params = new JsonParams();
        // An empty label leaves "id" out, so a new allergy without a label is sent without an id.
        if (!StringUtils.isEmpty(assignment.getLabel())) {
            params.put("id", assignment.getLabel());
        }
        params.put("userName", userName);
        params.put("centerId", booking.getKey2());
        params.put("nhc", booking.getDisplayKey());
        // getOwner() must not be null. Each owner field is written only when it is non-null, so a
        // null count, as AllergyParser produces from a missing typeId, omits "typeId".
        if (assignment.getOwner().getDescription() != null) {
            params.put("codificationId", assignment.getOwner().getDescription());
        }
        if (assignment.getOwner().getName() != null) {
            params.put("description", assignment.getOwner().getName());
        }
        if (assignment.getOwner().getCount() != null) {
            params.putInt("typeId", assignment.getOwner().getCount());
        }
        if (!StringUtils.isEmpty(assignment.getCode())) {
            params.put("observation", assignment.getCode());
        }
        params.putBoolean("confirmation", assignment.isActive());
        return params;
    }
}
