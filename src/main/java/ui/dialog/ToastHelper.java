/*
 * Shows a given text as a long Toast, using the Context supplied at construction.
 */
package ui.dialog;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
