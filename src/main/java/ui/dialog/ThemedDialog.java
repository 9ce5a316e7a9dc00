package ui.dialog;

import android.content.Context;
import com.zenvemex.iycp.R;

public class ThemedDialog extends LayoutDialog {
    public ThemedDialog(Context context) {
        // Every instance passes the same fixed layout id to LayoutDialog.
        super(context, R.layout.themed_dialog);
    }
}
