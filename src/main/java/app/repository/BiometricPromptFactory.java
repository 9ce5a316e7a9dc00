/*
 * Static create builds a BiometricPromptTimer around the given PreferencesStore.
 */
package app.repository;

import app.prescription.PreferencesStore;

public abstract class BiometricPromptFactory implements dagger.internal.Factory {
    public static BiometricPromptTimer create(PreferencesStore preferencesStore) {
        return new BiometricPromptTimer(preferencesStore);
    }
}
