/*
 * Maps one coded-allergy JSON entry to a SelectableItem: "id" becomes the identifier,
 * "description" the title and "codificationId" the subtitle.
 */
package allergy;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectableItem;

public class CodificationItemParser extends ResponseMapper {
    @Override
    protected SelectableItem mapResponse(JsonParams jsonParams) throws DataSourceException {
        SelectableItem result = new SelectableItem();
        result.setIdentifier(jsonParams.getString("id"));
        result.setTitle(jsonParams.getString("description"));
        // The subtitle is read with getOptionalString, unlike the other two fields, which use
        // getString.
        result.setSubtitle(jsonParams.getOptionalString("codificationId"));
        return result;
    }
}
