package app.data;

import callback.ActionCallback;

/**
 * Opens the app store and sets the handler for intent results.
 */
public interface LauncherListener {

    /**
     * Declares ClassNotFoundException, the checked exception AppLauncher uses when no app handles
     * an intent.
     */
    void openAppStore() throws ClassNotFoundException;

    void setResultHandler(ActionCallback handler) throws ClassNotFoundException;
}
