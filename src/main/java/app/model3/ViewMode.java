/*
 * Defines two display modes, each with an icon resource, a fixed name and a label resource; next
 * cycles through them in declaration order.
 */
package app.model3;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

public enum ViewMode {

    SINGLE(R.drawable.ic_single, "Normal", R.string.view_mode_single),

    HISTORY(R.drawable.ic_history, "Historical", R.string.view_mode_history);

    private final int labelRes, iconRes;

    private final String label;

    /**
     * Parameters arrive as icon, then name, then label resource, which differs from the order in
     * which the fields are declared.
     */
    ViewMode(int iconRes, String label, int labelRes) {
        this.iconRes = iconRes;
        this.label = label;
        this.labelRes = labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return label;
    }

    public String getLocalizedLabel(ResourceProvider resources) {
        return resources.getString(labelRes);
    }

    // Cycles to the following mode, wrapping around after the last one.
    public static ViewMode next(ViewMode current) {
        // With two modes, SINGLE gives HISTORY and HISTORY gives SINGLE; a null current throws
        // NullPointerException.
        return current.ordinal() == values().length - 1 ? values()[0] : values()[current.ordinal() + 1];
    }
}
