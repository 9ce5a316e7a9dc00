package app.clinical;

import dagger.internal.Factory;

/**
 * Factory for creating {@link RecordSaver}
 *
 *
 * @see RecordSaver
 * @see RecordSaverInjector
 */
public abstract class RecordSaverFactory implements Factory {

    /**
     * The returned instance has no dependencies; pass it to RecordSaverInjector before calling
     * save.
     */
    public static RecordSaver create() {
        RecordSaver recordSaver = new RecordSaver();

        return recordSaver;
    }
}
