/*
 * Creates an empty SettingsLoader, whose fields FormInjector fills afterwards.
 */
package app.usecase;

import dagger.internal.Factory;

public abstract class FormFactory implements Factory {
    public static SettingsLoader create(){
        return new SettingsLoader();
    }
}
