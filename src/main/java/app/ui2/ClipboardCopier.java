/*
 * Copies a given string to the system clipboard as plain text and tells the user with a long
 * toast, whose text comes from the resource provider.
 */
package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.events.ResourceProvider;

import app.util2.StringConsumer;

public class ClipboardCopier implements StringConsumer {
    private final Context context;
    private final ResourceProvider resources;

    public ClipboardCopier(Context context, ResourceProvider resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void accept(String s) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is only a description; the copied content is s itself.
        ClipData clip = ClipData.newPlainText("simple text", s);
        clipboard.setPrimaryClip(clip);
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, resources.getString(R.string.copied_to_clipboard), duration);
        toast.show();
    }
}
