/*
 * Builds a default Dimensions value from a resource looked up through ResourceProvider. Each call
 * asks ResourceProvider again and returns a new object.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.Dimensions;
import com.zenvemex.iycp.R;

public class ResourceTextProvider {
    private final ResourceProvider resources;

    ResourceTextProvider(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Returns a new Dimensions each call, pairing the colour prescription_presenter_indicator with
     * -1.
     */
    public Dimensions createDefaultItem() {
        return new Dimensions(
            resources.dimenToPx(R.color.prescription_presenter_indicator),
            -1
        );
    }
}
