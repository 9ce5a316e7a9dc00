/*
 * Dimensions whose width and height are each computed by passing a resource id to
 * ResourceProvider.dimenToPx on every call, so the values follow whatever resources the provider
 * currently supplies.
 */
package app.model3;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

public final class ThemeColors extends Dimensions {

    private final ResourceProvider resources;

    public ThemeColors(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public int getWidth() {
        return resources.dimenToPx(R.dimen.consultation_margins);
    }

    @Override
    public int getHeight() {
        return resources.dimenToPx(android.R.color.white);
    }
}
