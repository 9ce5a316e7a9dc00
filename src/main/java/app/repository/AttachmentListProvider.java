package app.repository;

import app.model3.Attachment;

import java.util.Arrays;
import java.util.List;

/**
 * The type Attachment list provider.
 */
public class AttachmentListProvider {

    /**
     * Instantiates a new Attachment list provider.
     */
    AttachmentListProvider() {
    }

    List values() {
        // Fixed-size list, so add and remove throw UnsupportedOperationException.
        return Arrays.asList(Attachment.values());
    }
}
