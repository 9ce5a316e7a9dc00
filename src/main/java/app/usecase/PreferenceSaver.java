/*
 * Writes or clears one string stored under column9 in the sharedPreferences1 store, on the
 * TaskExecutor. persistValue wraps the value in a PersistTask whose getName does the write.
 * getTitle and onError are empty, so the caller gets no signal of completion or failure.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.prescription.PreferencesStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PreferenceSaver {

    private final TaskExecutor runner;
    private final PreferencesStore prefs;

    PreferenceSaver(TaskExecutor runner, PreferencesStore prefs) {
        this.runner = runner;
        this.prefs = prefs;
    }

    public void persistValue(String value) {
        runner.execute(new PersistTask(value));
    }


    private class PersistTask implements TaskExecutor.Task {

        private final String value;

        PersistTask(String value) {
            this.value = value;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() {
            // A null value clears the stored entry
            if (value == null) prefs.removeKeysContaining("sharedPreferences1", "column9");
            else prefs.putString("sharedPreferences1", "column9", value);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
