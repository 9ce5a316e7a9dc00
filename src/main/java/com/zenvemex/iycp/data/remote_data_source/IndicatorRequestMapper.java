/*
 * Builds the JSON body for a formula request from a FormulaRequest. Identifiers come from its
 * title, subtitle, code and footer, the formula indicator codes come from its columns, and an
 * "indicators" array of code/value pairs comes from its rows.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ActionResponse;
import app.model3.FormulaRequest;
import app.util2.StringUtils;

import java.util.List;

public class IndicatorRequestMapper {
    public JsonParams toJson(FormulaRequest indicator) {
        JsonParams json = new JsonParams();
        json.put("patientId", indicator.getTitle());
        json.put("centerId", indicator.getSubtitle());
        json.put("codeTemplate", indicator.getCode());
        JsonArrayWrapper indicatorCodes = new JsonArrayWrapper();
        for (String indicatorCode : (List<String>) indicator.getColumns()) {
            indicatorCodes.addString(indicatorCode);
        }
        json.putArray("formulaIndicatorCodes", indicatorCodes);
        JsonArrayWrapper formValues = new JsonArrayWrapper();
        // Example: with columns ["F1"], a row (responseText "F1", message "7") is skipped as a
        // formula code, and a row ("A", "") is skipped for empty text. A row ("B", "3") becomes
        // {"code": "B", "value": "3"}.
        for (ActionResponse option : (List<ActionResponse>) indicator.getRows()) {
            if (!StringUtils.isEmpty(option.getMessage())
                    && !indicator.getColumns().contains(option.getResponseText())) {
                // Only writes the values that have text and are not formula indicator codes
                JsonParams fv = new JsonParams();
                fv.put("code", option.getResponseText());
                fv.put("value", option.getMessage());
                formValues.addObject(fv);
            }
        }
        json.putArray("indicators", formValues);
        json.put("prestationExternalId", indicator.getFooter());
        return json;
    }

}
