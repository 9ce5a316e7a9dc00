package app.usecase;

import fa.d_2;

public abstract class ScribeFlagSaverFactory implements d_2 {

    /**
     * The new saver has no preferences or analytics set. ScribeFlagSaverInjector must set both
     * before use.
     */
    public static ScribeFlagSaver create() {
        return new ScribeFlagSaver();
    }

}
