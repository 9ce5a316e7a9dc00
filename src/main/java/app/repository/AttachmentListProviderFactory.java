package app.repository;

import dagger.internal.Factory;

/**
 * The type Attachment list provider factory.
 */
public abstract class AttachmentListProviderFactory implements Factory {

    /**
     * Create attachment list provider.
     *
     * @return the attachment list provider
     */
    public static AttachmentListProvider create() {
        // Each call returns a new provider, with no cached instance.
        return new AttachmentListProvider();
    }
}
