package ui.dialog;

import android.content.Context;

public class ThemedDialog extends LayoutDialog {
    public ThemedDialog(Context context) {
        // Every instance passes the same fixed layout id to LayoutDialog.
        super(context, 2131558703);
    }
}
