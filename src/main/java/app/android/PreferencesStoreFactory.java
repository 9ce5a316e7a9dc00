/*
 * Static creation hook for PreferencesStore, whose constructor is package-private, used as a
 * Dagger factory.
 */
package app.android;

import android.content.Context;

import app.events.CryptoHelper;

import dagger.internal.Factory;

public abstract class PreferencesStoreFactory implements Factory {
    public static PreferencesStore createPreferencesStore(Context context, CryptoHelper cryptoHelper) {
        return new PreferencesStore(context, cryptoHelper);
    }
}
