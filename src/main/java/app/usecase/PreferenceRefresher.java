/*
 * Reads the refresh_list flag from the sharedPreferences1 store on the TaskExecutor, resets it to
 * false, and hands the value read to a RefreshCallback. getName does the read and the reset and
 * keeps the value in refreshed, and getTitle reports it afterwards. The callback has no error
 * method, so onError does nothing.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.prescription.PreferencesStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class PreferenceRefresher {

    private final TaskExecutor runner;
    private final PreferencesStore prefs;

    PreferenceRefresher(TaskExecutor runner, PreferencesStore prefs) {
        this.runner = runner;
        this.prefs = prefs;
    }

    public void requestRefresh(RefreshCallback callback) {
        runner.execute(new RefreshTask(callback));
    }


    public interface RefreshCallback {
        void onSuccess(boolean shouldRefresh);
    }


    private class RefreshTask implements TaskExecutor.Task {

        private final RefreshCallback callback;
        private boolean refreshed;

        private RefreshTask(RefreshCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(refreshed);
        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() {
            // Reads the flag once and clears it
            refreshed = prefs.getBoolean("sharedPreferences1", "refresh_list");
            // After one request reports true, the next one reports false unless the flag is set
            // again in between.
            prefs.putBoolean("sharedPreferences1", "refresh_list", false);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
