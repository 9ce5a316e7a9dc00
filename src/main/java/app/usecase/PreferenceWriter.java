/*
 * Saves the chosen option's subtitle as a string preference keyed by the current session token,
 * inside a task with no callback. save queues the task, and getName writes into the store
 * "sharedPreferences3" under "column1/" plus the token. getTitle and onError do nothing, so
 * callers learn neither success nor failure.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.SelectableOption;
import app.prescription.PreferencesStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PreferenceWriter {

    private final TaskExecutor taskRunner;
    private final PreferencesStore preferences;
    private final LocalStore session;

    PreferenceWriter(TaskExecutor taskRunner, PreferencesStore preferences, LocalStore session) {
        this.taskRunner = taskRunner;
        this.preferences = preferences;
        this.session = session;
    }

    public void save(SelectableOption option) {
        taskRunner.execute(new SavePreferenceTask(option));
    }

    private class SavePreferenceTask implements TaskExecutor.Task {
        private final SelectableOption value;

        SavePreferenceTask(SelectableOption value) {
            this.value = value;
        }

        @Override
        public void getName() throws DataSourceException {
            var token = session.getToken();
            // A null option writes nothing, and getName returns without throwing.
            if (value != null) {
                // For a token "abc" the key is "column1/abc", so each session token keeps its own
                // saved value.
                preferences.putString("sharedPreferences3", "column1/" + token, value.getSubtitle());
            }
        }

        @Override
        public void getTitle() { }

        @Override
        public void onError(DataSourceException e) { }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
