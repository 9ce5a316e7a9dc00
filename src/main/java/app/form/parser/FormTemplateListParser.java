/*
 * Converts a JSON array of form templates into a list of SurgeryCase objects, one per element and
 * in array order. parseTemplates walks the array by index, and parseTemplate copies six string
 * keys from each object.
 */
package app.form.parser;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SurgeryCase;

import java.util.ArrayList;
import java.util.List;

public class FormTemplateListParser {

    private SurgeryCase parseTemplate(JsonParams json) throws DataSourceException {
        SurgeryCase template = new SurgeryCase();
        template.setFormTemplateId(json.getString("formTemplateId"));
        template.setCode(json.getString("code"));
        template.setName(json.getString("name"));
        // description is the only key read with getOptString; the other five use getString.
        template.setDescription(json.getOptString("description"));
        template.setReportTemplateId(json.getString("reportTemplateId"));
        template.setPrestationId(json.getString("prestationId"));
        return template;
    }

    public List parseTemplates(JsonArrayWrapper wrapper) throws DataSourceException {
        List data = new ArrayList();
        // An empty array yields an empty list, and a failure on any element ends the whole call
        // with DataSourceException.
        for (int i = 0; i < wrapper.size(); i++) {
            data.add(parseTemplate(wrapper.getObject(i)));
        }
        return data;
    }
}
