package app.repository;

import app.model3.Attachment;

import java.util.Arrays;
import java.util.List;

/**
 * The type Enum list provider.
 */
public class EnumListProvider2 {

    /**
     * Instantiates a new Enum list provider.
     */
    EnumListProvider2() {
    }

    List values() {
        // Fixed-size list, so add and remove throw UnsupportedOperationException.
        return Arrays.asList(Attachment.values());
    }
}
