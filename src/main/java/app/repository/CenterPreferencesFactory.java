/*
 * Static create builds CenterPreferences over the given preferences store, and the abstract class
 * is never instantiated.
 */
package app.repository;

import app.prescription.PreferencesStore;

import dagger.internal.Factory;

public abstract class CenterPreferencesFactory implements Factory<CenterPreferences> {

    public static CenterPreferences create(PreferencesStore preferences) {
        return new CenterPreferences(preferences);
    }
}
