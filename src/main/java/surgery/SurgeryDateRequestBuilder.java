/*
 * Builds the JSON bodies for surgery-date requests. One body identifies the center, nhc and
 * episode, with an optional entrance date. The other carries a range's id plus either its start or
 * its end date.
 */
package surgery;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import app.util2.CalendarUtils;

import calendar.DateRange;

import java.util.Calendar;

public class SurgeryDateRequestBuilder {
    public JsonParams buildFetchParams(String centerId, String nhc, String episodeId, Calendar surgeonEntranceDate) {
        JsonParams data = new JsonParams();
        data.put("externalCenterId", centerId);
        data.put("nhc", nhc);
        data.put("externalEpisodeId", episodeId);
        if (surgeonEntranceDate != null) {
            data.put("surgeonEntranceDate", CalendarUtils.formatIso(surgeonEntranceDate.getTime()));
        }
        return data;
    }

    public JsonParams buildUpdateParams(DateRange date, boolean isProfEntrance) {
        JsonParams data = new JsonParams();
        data.put("id", date.getName());
        // With isProfEntrance true the start date is sent as surgeonEntranceDate, and with it
        // false the end date is sent as surgeonExitDate; a null date leaves that key out, so only
        // the id is sent.
        Calendar calendar = isProfEntrance ? date.getStartDate() : date.getEndDate();
        String key = isProfEntrance ? "surgeonEntranceDate" : "surgeonExitDate";
        if (calendar != null) {
            data.put(key, CalendarUtils.formatIso(calendar.getTime()));
        }
        return data;
    }
}
