package app.data;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Opens the app store and sets the handler for intent results.
 */
public interface LauncherListener {

    /**
     * Declares ClassNotFoundException, the checked exception AppLauncher uses when no app handles
     * an intent.
     */
    void openAppStore() throws ClassNotFoundException;

    void setResultHandler(ActivityResultLauncher handler) throws ClassNotFoundException;
}
