/*
 * Converts one allergy JSON object into an Assignment whose owner is a CountedItem holding the
 * codification data. Except for "codification", every key it reads is one that
 * AllergyRequestBuilder writes, and each maps to the same setter, so the two classes convert in
 * opposite directions.
 */
package allergy;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Assignment;
import app.model3.CountedItem;

public class AllergyParser {
    public Assignment parse(JsonParams jsonParams) throws DataSourceException {
        CountedItem codification = new CountedItem();
        codification.setDescription(jsonParams.getOptionalString("codificationId"));
        codification.setName(jsonParams.getString("description"));
        codification.setCode(jsonParams.getOptionalString("codification"));

        // -1 marks a missing type
        int countValue = jsonParams.getInt("typeId", -1);
        // The -1 default turns back into null so that AllergyRequestBuilder leaves typeId out on
        // save. JSON without typeId gives count null, typeId 3 gives count 3, and a real typeId of
        // -1 also becomes null.
        codification.setCount(countValue == -1 ? null : countValue);

        Assignment report = new Assignment();
        report.setOwner(codification);
        report.setLabel(jsonParams.getString("id"));
        report.setCode(jsonParams.getOptionalString("observation"));
        report.setActive(jsonParams.getBoolean("confirmation"));
        return report;
    }
}
