/*
 * Converts form templates between JSON and SurgeryCase in two shapes. The ResponseMapper hook
 * reads the full template record. The templatesFormAI methods handle a compact shape holding only
 * the id, code and save flag: toTemplatesJsonString writes it and parseTemplatesFormAI reads it
 * back. Values such as the name or folder are not carried through that compact shape.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SurgeryCase;
import app.util2.ListConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FormTemplateParser extends ResponseMapper {

    private SurgeryCase parseFormTemplate(JsonParams json) throws DataSourceException {
        SurgeryCase template = new SurgeryCase();
        template.setId(json.getString("templateId"));
        template.setCode(json.getString("codeTemplate"));
        template.setSaveFormData(json.optBoolean("saveFormData"));
        return template;
    }

    private JsonParams toJsonTemplate(SurgeryCase template) {
        JsonParams json = new JsonParams();
        json.putString("templateId", template.getId());
        json.putString("codeTemplate", template.getCode());
        // The save flag is written from isSaveFormData().
        json.putBoolean("saveFormData", template.isSaveFormData());
        return json;
    }

    private JsonArrayWrapper toJsonTemplates(List<SurgeryCase> templates) {
        JsonArrayWrapper array = new JsonArrayWrapper();
        Iterator<SurgeryCase> it = templates.iterator();
        while (it.hasNext()) {
            array.addObject(toJsonTemplate(it.next()));
        }
        return array;
    }

    public String toTemplatesJsonString(List<SurgeryCase> templates) {
        JsonParams params = new JsonParams();
        if (!templates.isEmpty()) {
            // An empty list leaves out the templatesFormAI key entirely instead of writing an
            // empty array; a list of two templates gives an array of two objects.
            params.putArray("templatesFormAI", toJsonTemplates(templates));
        }
        return params.toString();
    }

    @Override
    protected SurgeryCase mapResponse(JsonParams json) throws DataSourceException {
        SurgeryCase template = new SurgeryCase();
        template.setId(json.getString("templateId"));
        template.setName(json.getString("nameTemplate"));
        template.setCode(json.getString("codeTemplate"));
        template.setFolder(json.getString("folder"));
        template.setEnabled(json.optBoolean("isEnabled"));
        template.setAiEnabled(json.optBoolean("isEnabledIA"));
        template.setSurgeryEpisodeId(json.optString("surgeryEpisodeId"));
        if (json.has("episodeType")) {
            // Episode types are set only when the key is present; otherwise the SurgeryCase keeps
            // its own default.
            template.setEpisodeTypes(new ListConverter().toList(json.optArray("episodeType")));
        }
        template.setSaveFormData(json.optBoolean("saveFormData"));
        return template;
    }

    public List<SurgeryCase> parseTemplatesFormAI(String responseString) throws DataSourceException {
        // The response string is parsed as a JSON object, and its templatesFormAI array is read
        // with the optional reader.
        JsonParams params = new JsonParams(responseString);
        return parseTemplatesArray(params.optArray("templatesFormAI"));
    }

    public List<SurgeryCase> parseTemplatesArray(JsonArrayWrapper array) throws DataSourceException {
        List<SurgeryCase> templates = new ArrayList<>();
        // Each element is read with the compact-shape parser, not mapResponse, so only the id,
        // code and save flag are filled.
        for (int i = 0; i < array.size(); i++) {
            templates.add(parseFormTemplate(array.getObject(i)));
        }
        return templates;
    }
}
