package app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import app.usecase.AppObjects;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs a screen shows once its background work ends (progress dialogs have no message). */
public final class Dialogs {

    /**
     * The message of the latest dialog shown. The screen's other background work is let end
     * before it is returned, so that none of it shows its dialog later, on another screen.
     */
    public static String shownMessage() throws InterruptedException {
        String[] message = {null};
        AppObjects.idleUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            CharSequence text = dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : null;
            message[0] = text == null || text.length() == 0 ? null : text.toString();
            return message[0] != null;
        });
        AppObjects.awaitBackgroundTasks();
        return message[0];
    }

    /** Waits until a dialog with this message has been shown, and tells whether one was. */
    public static boolean dialogShown(String message) throws InterruptedException {
        AppObjects.idleUntil(() -> shownMessages().contains(message));
        return shownMessages().contains(message);
    }

    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getMessage() != null) {
                messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
            }
        }
        return messages;
    }

    /**
     * The text of a message dialog (not a progress dialog) once one shows on the given screen: its
     * own title view where it has one, else its message.
     */
    public static String dialogMessageOn(Activity screen) throws InterruptedException {
        Dialog found = dialogOn(screen);
        TextView custom = found.findViewById(R.id.dialogTitle);
        return custom != null ? custom.getText().toString() : shadowOf((AlertDialog) found).getMessage().toString();
    }

    /** The message dialog (not a progress dialog) showing on the given screen, once one shows. */
    public static Dialog dialogOn(Activity screen) throws InterruptedException {
        Dialog[] found = {null};
        AppObjects.idleUntil(() -> {
            for (Dialog dialog : shownOn(screen)) {
                if (!(dialog instanceof ProgressDialog) && dialog.isShowing()) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialogs shown so far on the given screen. */
    public static List<Dialog> shownOn(Activity screen) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == screen) shown.add(dialog);
        }
        return shown;
    }

    /** Forgets the dialogs shown so far, so the next screen's message is the one read. */
    public static void forget() {
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
    }

    private Dialogs() {
    }
}
