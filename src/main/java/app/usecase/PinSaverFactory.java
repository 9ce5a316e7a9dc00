package app.usecase;

import dagger.internal.Factory;

/**
 * Static entry point, since the PinSaver constructor is package-private; PinSaverInjector fills its
 * fields.
 */
public abstract class PinSaverFactory implements Factory {
    public static PinSaver create() {
        return new PinSaver();
    }
}
