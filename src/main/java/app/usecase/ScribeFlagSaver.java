/*
 * Reads whether the repository has pending data for a field and stores that boolean in a
 * preferences store under fixed names.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.prescription.PreferencesStore;
import app.repository.RepositoryFacade;

public class ScribeFlagSaver {

    RepositoryFacade preferences;
    PreferencesStore analytics;

    ScribeFlagSaver() {
    }

    /**
     * Both injected fields must be set before this runs.
     */
    public void saveScribeFlag(FormField field) throws DataSourceException {
        boolean pending = preferences.hasPending(field, false);
        analytics.putBoolean("sharedPreferences1", "scribeIA", pending);
    }

}
