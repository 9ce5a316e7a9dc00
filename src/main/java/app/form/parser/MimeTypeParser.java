/*
 * ResponseMapper that reduces a response object to its mimeType string.
 */
package app.form.parser;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class MimeTypeParser extends ResponseMapper<String> {

    @Override
    protected String mapResponse(JsonParams json) throws DataSourceException {
        // Only mimeType is read, so any other keys in the object have no effect.
        return json.getString("mimeType");
    }
}
