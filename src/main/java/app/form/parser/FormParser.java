/*
 * Turns a form's key/value JSON array into answer objects for a patient's fields. parseForm
 * chooses the array, parseKeyValues maps it to SelectOption entries through KeyMapper, and each
 * entry goes through DataItemCollector to addItem. addItem finds the first patient contact whose
 * field description equals the entry id, through ItemIdPredicate and matches, then appends a typed
 * answer to the shared output list. Entries with an empty label or no matching contact add
 * nothing, and parseVersion reads a version number from raw JSON text.
 */
package app.form.parser;

import android.text.TextUtils;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.FormFileItem;
import app.util2.FormValue;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.model3.ActionResponse;
import app.model3.QuestionFieldType;
import app.model3.Patient;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.TabNode;

public class FormParser {
    /**
     * Package-private, so instances come from FormParserFactory.create in this package.
     */
    FormParser() {
    }

    private static void addFileEntry(Patient patient, List value, SelectOption item) {
        // TextUtils.isEmpty is true for both null and zero length, so such an entry is skipped
        // entirely.
        if (!TextUtils.isEmpty(item.getLabel())) {
            // Takes the first contact whose field matches the item id; with no match nothing is
            // added.
            TabNode selected = (TabNode) CollectionUtils.findFirstMatch(patient.getContacts(), new ItemIdPredicate(item));
            if (selected != null) {
                ActionResponse wrapper;
                // The answer type follows the field type: FILE gets a FormFileItem built from the
                // label, list types get a ResponseWrapper whose option uses the label as both id
                // and text, and any other type gets a FormValue.
                if (selected.getField().getFieldType() == QuestionFieldType.FILE) {
                    wrapper = new FormFileItem(selected.getField(), item.getLabel(), null);
                } else if (selected.getField().getFieldType().isListType()) {
                    wrapper = new ResponseWrapper(selected.getField(), new SelectOption(item.getLabel(), item.getLabel()));
                } else {
                    wrapper = new FormValue(selected.getField(), item.getLabel());
                }
                // Responded unless the value equals the field's default value
                wrapper.setResponded(selected.getField() == null
                        || selected.getField().getConfig() == null
                        || selected.getField().getConfig().getDefaultValue() == null
                        || !selected.getField().getConfig().getDefaultValue().equals(item.getLabel()));
                value.add(wrapper);
            }
        }
    }

    private static boolean isSameItem(SelectOption item, TabNode input) {
        // A contact with no field never matches; otherwise the field description must equal the
        // item id exactly.
        return input.getField() != null && input.getField().getDescription().equals(item.getId());
    }

    /**
     * Public entry point so DataItemCollector can reach the private helper.
     */
    public static void addItem(Patient patient, List value, SelectOption item) {
        addFileEntry(patient, value, item);
    }

    /**
     * Public entry point so ItemIdPredicate can reach the private comparison.
     */
    public static boolean matches(SelectOption item, TabNode input) {
        return isSameItem(item, input);
    }

    public List parseKeyValues(Patient list, JsonArrayWrapper wrapper) throws DataSourceException {
        List<SelectOption> field = new KeyMapper(KeyMapper.FieldKeys.KEY_VALOR).mapList(wrapper);
        ArrayList data = new ArrayList();
        // Entries are handled in list order and each adds at most one answer, so with 3 entries of
        // which one has an empty label the result holds at most 2 answers.
        field.forEach(new DataItemCollector(list, data));
        return data;
    }

    public List parseForm(Patient list, JsonParams json) throws DataSourceException {
        // formUser wins when present, so if both keys exist formAnte is never read.
        JsonArrayWrapper wrapper = json.getArray(!json.hasKey("formUser") ? "formAnte" : "formUser");
        return parseKeyValues(list, wrapper);
    }

    public int parseVersion(String field) throws DataSourceException {
        // The argument is raw JSON text, parsed here before the version key is read.
        return new JsonParams(field).getInt("version");
    }
}
