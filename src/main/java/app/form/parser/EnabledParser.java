/*
 * Reads the boolean isEnabled key from a JSON object and returns it as is.
 */
package app.form.parser;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class EnabledParser {

    public boolean parseEnabled(JsonParams json) throws DataSourceException {
        return json.getBoolean("isEnabled");
    }
}
