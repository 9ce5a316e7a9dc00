/*
 * Converts consent entries between JSON and ConsentEntry in both directions, using the same id,
 * description and state keys each way.
 */
package app.data.mapper;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ObjectListMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.consent.ConsentEntry;
import app.consent.SignatureState;
import app.model3.ErrorCode;

public class StateMapper extends ObjectListMapper {

    @Override
    public JsonParams mapItem(Object entry) {
        // Casts the entry, so the list passed in must hold only ConsentEntry objects.
        return toRemote((ConsentEntry) entry);
    }

    @Override
    protected ConsentEntry mapResponse(JsonParams json) throws DataSourceException {
        SignatureState signatureState = SignatureState.fromCode(json.getString("state"));
        // An unrecognised state code fails with PARSE_ERROR and carries the raw code, so the
        // failing value can be seen.
        if (signatureState == null) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, json.getString("state"));
        }
        return new ConsentEntry(json.getString("id"), json.getString("description"), signatureState);
    }

    public JsonParams toRemote(ConsentEntry entry) {
        JsonParams json = new JsonParams();
        json.put("id", entry.getKey());
        json.put("description", entry.getLabel());
        // The state is written through getMatched.
        json.put("state", entry.getState().getMatched());
        return json;
    }
}
