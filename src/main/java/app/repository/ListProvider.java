package app.repository;

import java.util.List;

/**
 * The type List provider.
 */
public class ListProvider {

    private final AttachmentListProvider enumProvider;

    /**
     * Instantiates a new List provider.
     *
     * @param enumProvider  the provider
     */
    ListProvider( AttachmentListProvider enumProvider) {
        this.enumProvider = enumProvider;
    }

    /**
     * Gets values.
     *
     * @return the values
     */
    public List getValues() {
        // Returns the Attachment values as a fixed-size list.
        return enumProvider.values();
    }
}
