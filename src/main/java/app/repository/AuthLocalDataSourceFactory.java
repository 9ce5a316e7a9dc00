/*
 * Static entry point that builds an AuthLocalDataSource from a converter and a store, reaching its
 * package-private constructor; the class is abstract, so only this method is used.
 */
package app.repository;

import dagger.internal.Factory;
import app.prescription.AuthDataStore;
import app.prescription.PreferencesStore;

public abstract class AuthLocalDataSourceFactory implements Factory {

    public static AuthLocalDataSource createAuthLocalDataSource(
            AuthDataStore converter,
            PreferencesStore database
    ) {
        return new AuthLocalDataSource(converter, database);
    }
}
