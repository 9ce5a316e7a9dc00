package app.clinical;

import dagger.internal.Factory;

/**
 * Factory for creating {@link RecordSyncer}
 *
 *
 * @see RecordSyncer
 * @see RecordSyncerInjector
 */
public abstract class RecordSyncerFactory implements Factory {

    /**
     * The returned instance has no dependencies; pass it to RecordSyncerInjector before calling
     * sync.
     */
    public static RecordSyncer create() {
        RecordSyncer clinicalDataSyncer = new RecordSyncer();

        return clinicalDataSyncer;
    }
}
