package app.repository;

import dagger.internal.Factory;

/**
 * The type Enum list provider factory.
 */
public abstract class AttachmentListProviderFactory implements Factory {

    /**
     * Create enum list provider.
     *
     * @return the enum list provider
     */
    public static AttachmentListProvider create() {
        // Each call returns a new provider, with no cached instance.
        return new AttachmentListProvider();
    }
}
