/*
 * Sets the two package-private fields of ScribeFlagSaver. Both setters must run before
 * saveScribeFlag, which dereferences each field.
 */
package app.usecase;

import app.prescription.PreferencesStore;
import app.repository.RepositoryFacade;

public abstract class ScribeFlagSaverInjector {

    public static void injectPreferences(ScribeFlagSaver preferences, RepositoryFacade repository) {
        preferences.preferences = repository;
    }

    public static void injectAnalytics(ScribeFlagSaver analytics, PreferencesStore scribeFlag) {
        analytics.analytics = scribeFlag;
    }

}
