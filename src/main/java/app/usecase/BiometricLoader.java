/*
 * Loads the stored biometric username and password on a TaskExecutor and passes them to a
 * CredentialCallback. The task's getName reads the cached map. On a device that is not a tablet
 * and has a non-empty stored username, it clears the cache, removes that user's setting and
 * substitutes empty values. getTitle then hands the pair to the callback, and a failure hands it
 * two empty strings.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.repository.CachedRepository;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

public class BiometricLoader {

    public interface CredentialCallback {
        void onCredentials(String user, String password);
    }

    /**
     * getTitle reads the map that getName fills, so it needs getName to have run first, or
     * credentials is still null.
     */
    class CredentialTask implements TaskExecutor.Task {

        private final CredentialCallback callback;
        private Map credentials;

        public CredentialTask(CredentialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Each value is cast to String. A key missing from the map gives null rather than an
            // empty string.
            callback.onCredentials((String) credentials.get("biometricUsername"),
                    (String) credentials.get("biometricPassword"));
        }

        @Override
        public void onError(DataSourceException error) {
            // Failure reaches the callback as an empty username and password, the same pair the
            // non-tablet branch produces.
            callback.onCredentials("", "");
        }

        @Override
        public void getName() throws DataSourceException {
            // The cached map is kept as the result unless the check below replaces it.
            credentials = preferences.getCachedMap();
            // don't allow biometrics on form factors other than tablets.
            if (!biometricState.isTablet() && !StringUtils.isEmpty((String) credentials.get("biometricUsername"))) {
                // remove biometrics from any smartphone.
                preferences.clearCache();
                // The username is still read from the old map here, because credentials is only
                // replaced on the next line.
                userStore.removeSetting((String) credentials.get("biometricUsername"));
                // Replacing the map with both keys set to empty strings makes getTitle report ("",
                // "") for this device.
                credentials = new HashMap();
                credentials.put("biometricUsername", "");
                credentials.put("biometricPassword", "");

            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private final TaskExecutor taskRunner;
    private final CachedRepository preferences;
    private final ResourceProvider biometricState;
    private final SettingsRepository userStore;

    public BiometricLoader(TaskExecutor taskRunner,
                           CachedRepository preferences,
                           ResourceProvider biometricState, SettingsRepository userStore) {
        this.taskRunner = taskRunner;
        this.preferences = preferences;
        this.biometricState = biometricState;
        this.userStore = userStore;
    }

    public void loadCredentials(CredentialCallback callback) {


        // Returns at once. The callback runs only when the executor completes the task.
        taskRunner.execute(new CredentialTask(callback));
    }
}
