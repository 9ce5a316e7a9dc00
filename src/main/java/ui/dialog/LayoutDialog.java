package ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose content is the given layout, set at construction so its views can be looked up
 * at once.
 */
public class LayoutDialog extends Dialog {
    public LayoutDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
