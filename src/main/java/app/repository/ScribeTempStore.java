/*
 * Keeps a scribe session's temporary state between calls. The form JSON and its templates are each
 * stored in their own folder under a name built from the consultation and form, and the
 * conversation text is stored in a preferences file under that same name. saveTempData writes each
 * part only when it has content, and loadTempData reads the parts back into a QueryResult, leaving
 * absent parts unset. The mapper, parser and preferences fields are not set by the constructor and
 * must be assigned before either method runs.
 */
package app.repository;

import app.events.ResourceProvider;

import app.model3.Encounter;
import app.model3.FormField;
import app.model3.QueryResult;

import app.prescription.PreferencesStore;

import app.util2.PatientDetailParamsBuilder;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.remote_data_source.FormJsonMapper;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ScribeTempStore extends FileStorage {

    private final String formFileName = "tmp_scribe_form";
    private final String templatesFileName = "tmp_scribe_templates";
    private final String fileExtension = ".txt";

    FormJsonMapper fileSource;
    FormTemplateParser templateSource;
    PreferencesStore preferences;

    ScribeTempStore(ResourceProvider resourceProvider) {
        super(resourceProvider);
    }

    /**
     * All three stores use the name built here, which joins the owner id, consultation id, scope
     * id, form id and flag, so the saved data is separate for each consultation and form.
     */
    private String buildTempBaseName(FormField fe, String optionalFlag, Encounter consultation) {
        return PatientDetailParamsBuilder.joinWithUnderscore(
                consultation.getOwnerId(), consultation.getId(), consultation.getScopeId(),
                fe.getId(), optionalFlag
        );
    }

    /**
     * A version below 1, such as 0, counts as empty.
     */
    private boolean isTempFileEmpty(String tempFilePath) throws DataSourceException {
        return 1 > fileSource.readVersion(tempFilePath);
    }

    public void removeFile(String fileName) {
        deleteFolder(fileName);
    }

    /**
     * Removes the temporary data of every consultation, not just one, because whole folders and
     * the whole preferences file are cleared.
     */
    public void clearTempFiles() {
        deleteFolder(formFileName);
        deleteFolder(templatesFileName);
        preferences.clearFile("sharedPreferences12");
    }

    public QueryResult loadTempData(FormField fe, String optionalFlag, Encounter consultation) throws DataSourceException {
        QueryResult data = new QueryResult();

        String baseName = buildTempBaseName(fe, optionalFlag, consultation);
        String formSavedPath = readFile(formFileName, baseName, fileExtension);
        String templatesSavedPath = readFile(templatesFileName, baseName, fileExtension);
        String conversation = preferences.getString("sharedPreferences12", baseName);

        if (!StringUtils.isEmpty(formSavedPath)) {
            // The templates and conversation were already read into locals before this clear, so
            // they are still set on the returned result even though their stored copies are gone.
            if (isTempFileEmpty(formSavedPath)) {
                clearTempFiles();
            } else {
                data.setPatient(fileSource.fromJson(formSavedPath));
            }
        }
        if (!StringUtils.isEmpty(templatesSavedPath)) {
            data.setItems(templateSource.parseTemplatesFormAI(templatesSavedPath));
        }
        if (!StringUtils.isEmpty(conversation)) {
            data.setQuery(conversation);
        }

        return data;
    }

    public void saveTempData(FormField fe, String optionalFlag, Encounter consultation, QueryResult result) throws DataSourceException {

        String baseName = buildTempBaseName(fe, optionalFlag, consultation);

        List sections = result.getItems();

        // getPatient() must be non-null. The form is written only when the patient has at least
        // one contact; otherwise any earlier form file is kept.
        if (!result.getPatient().getContacts().isEmpty()) {
            writeFile(formFileName, baseName, fileExtension, fileSource.toJson(result.getPatient()).toString());
        }
        // Templates are written only when there is at least one section. Otherwise any earlier file
        // is left as it was.
        if (sections != null && !sections.isEmpty()) {
            writeFile(templatesFileName, baseName, fileExtension, templateSource.toTemplatesJsonString(sections));
        }
        // An empty query leaves any stored conversation unchanged.
        if (!StringUtils.isEmpty(result.getQuery())) {
            preferences.putString("sharedPreferences12", baseName, result.getQuery());
        }
    }
}
