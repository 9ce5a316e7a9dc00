/*
 * Turns a paged remote result into a list of form entries by reading one nested value from its
 * JSON payload and mapping it with a KeyMapper keyed on KEY_VALOR.
 */
package app.util2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class FormResponseParser {
    /**
     * A null response, null payload or empty payload give an empty list. Otherwise "formUser" is
     * preferred over "formAnte", and if neither key is present it throws PARSE_ERROR.
     */
    public List parseForms(ResultPage response) throws DataSourceException {
        // Starting with an empty list means every path that does not throw returns a non-null
        // list.
        List forms = new ArrayList();
        if (response != null && response.getPayload() != null) {
            if (!((JsonParams)response.getPayload()).isEmpty()) {
                String targetKey = null;
                if (((JsonParams)response.getPayload()).hasKey("formUser")) {
                    targetKey = "formUser";
                } else if (((JsonParams)response.getPayload()).hasKey("formAnte")) {
                    targetKey = "formAnte";
                }

                if (targetKey == null) {
                    // A non-empty payload with neither key is treated as malformed, so the parser
                    // fails instead of returning an empty list.
                    throw new DataSourceException(ErrorCode.PARSE_ERROR);
                } else {
                    // Only the chosen key's nested value is mapped. When both keys exist, formAnte
                    // is never read.
                    forms = (new KeyMapper(KeyMapper.FieldKeys.KEY_VALOR)).mapList(((JsonParams)response.getPayload()).getNested(targetKey));
                    return forms;
                }
            }
        }

        return forms;
    }
}
