/*
 * Builds a ScribeFlagSaver through its package-private no-argument constructor.
 */
package app.usecase;

import dagger.internal.Factory;

public abstract class ScribeFlagSaverFactory implements Factory {

    public static ScribeFlagSaver create() {
        return new ScribeFlagSaver();
    }

}
