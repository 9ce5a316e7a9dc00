/*
 * Remembers the user's chosen center in a preferences store and picks a center from a list on
 * later loads. selectCenter prefers the entry whose id matches the stored id, then the first entry
 * flagged required, then the first entry. saveSelection writes the id, description and mode name
 * that the other methods read back.
 */
package app.repository;

import app.common.CollectionUtil;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.prescription.PreferencesStore;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public final class CenterPreferences {

    private final PreferencesStore preferences;

    CenterPreferences(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    // Falls back to the first center when none is flagged
    private FormField pickDefault(List list) {
        // Precondition: the list is non-empty. selectCenter checks this before calling, so
        // list.get(0) cannot fail on that path.
        FormField requiredField = (FormField) CollectionUtil.findFirst(list, given0 -> ((FormField) given0).isRequired());
        if (requiredField != null) {
            return requiredField;
        } else {
            return (FormField) list.get(0);
        }
    }

    private FormField findSaved(List list, String id) {
        // An empty stored id, including the cleared value written by saveSelection(null), means
        // nothing was saved.
        if (StringUtils.isEmpty(id)) {
            return null;
        } else {
            return (FormField) CollectionUtil.findFirst(list, given0 -> hasId(id, (FormField) given0));
        }
    }

    private static boolean hasId(String id, FormField field) {
        return field.getId().equals(id);
    }

    public FormField selectCenter(List list) throws DataSourceException {
        // An empty list is reported as DATA_NOT_FOUND instead of returning null.
        if (CollectionUtils.isEmptyList(list)) {
            throw new DataSourceException(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
        } else {
            FormField savedCenter = findSaved(list, preferences.getString("last_selected_center_file", "center_name"));
            return savedCenter != null ? savedCenter : pickDefault(list);
        }
    }

    public String getSavedCenterId() {
        return preferences.getString("last_selected_center_file", "center_name");
    }

    /**
     * Matches the value against either the stored id or the stored description.
     */
    public boolean isSaved(String value) {
        String savedName = preferences.getString("last_selected_center_file", "center_name");
        String savedExtId = preferences.getString("last_selected_center_file", "center_ext_id");
        return value.equals(savedName) || value.equals(savedExtId);
    }

    public void saveSelection(FormField center) {
        String key;
        String extKey;
        String versionKey;
        // A null center clears all three stored values to empty strings. Otherwise the mode name
        // is stored in a separate preferences file from the id and description.
        if (center != null) {
            key = center.getId();
            extKey = center.getDescription();
            versionKey = center.getMode().getName();
        } else {
            key = "";
            extKey = "";
            versionKey = "";
        }

        preferences.putString("last_selected_center_file", "center_name", key);
        preferences.putString("last_selected_center_file", "center_ext_id", extKey);
        preferences.putString("last_selected_center_casiopea_version", "casiopea_version", versionKey);
    }

}
