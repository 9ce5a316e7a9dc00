package app.repository;

import app.model3.Attachment;

import java.util.Arrays;
import java.util.List;

/**
 * The type Enum list provider.
 */
public class AttachmentListProvider {

    /**
     * Instantiates a new Enum list provider.
     */
    AttachmentListProvider() {
    }

    List values() {
        // Fixed-size list, so add and remove throw UnsupportedOperationException.
        return Arrays.asList(Attachment.values());
    }
}
