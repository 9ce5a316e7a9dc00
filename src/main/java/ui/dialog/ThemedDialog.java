package ui.dialog;

import android.content.Context;

public class ThemedDialog extends BaseDialog {
    public ThemedDialog(Context context) {
        // Every instance passes the same fixed resource id to BaseDialog.
        super(context, 2131558703);
    }
}
