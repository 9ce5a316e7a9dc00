/*
 * Exposes a static create method that builds UserPreferences; being in the same package lets it
 * reach the package-private constructor.
 */
package app.repository;

import app.events.ResourceProvider;
import app.prescription.PreferencesStore;

public abstract class UserPreferencesFactory implements dagger.internal.Factory {
    public static UserPreferences create(PreferencesStore sharedPreferences2, ResourceProvider resources) {
        return new UserPreferences(sharedPreferences2, resources);
    }
}
