package app.repository;

import app.events.ResourceProvider;
import app.model3.Dimensions;

public class ResourceTextProvider {
    private final ResourceProvider resources;

    ResourceTextProvider(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Returns a new Dimensions each call, pairing the pixel size of the dimension resource with
     * -1.
     */
    public Dimensions createDefaultItem() {
        // 2131099754 is a dimension resource id
        return new Dimensions(
            resources.dimenToPx(2131099754),
            -1
        );
    }
}
