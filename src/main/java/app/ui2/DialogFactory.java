/*
 * Builds the app's alert dialogs from a stored Context, with each button forwarding to a
 * DialogCallback: positive buttons call onConfirm and negative buttons call onCancel. The private
 * static helpers only adapt the DialogInterface click signature to those two callback methods.
 * Dialogs are returned built but not shown, so the caller decides when to call show.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.model3.PhotoAction;

public class DialogFactory {
    private final Context context;

    public DialogFactory(Context context) {
        this.context = context;
    }

    private static void confirmDialog(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onConfirm();
    }

    private static void cancelDialog(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onCancel();
    }

    private static void confirmAction(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onConfirm();
    }

    private static void cancelAction(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onCancel();
    }

    private static void confirmOnly(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onConfirm();
    }

    private static void confirmRemoval(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onConfirm();
    }

    private static void cancelRemoval(DialogCallback callback, DialogInterface dialog, int id) {
        callback.onCancel();
    }

    /**
     * Asks for a yes or not-now answer; the negative label differs from the cancel label used by
     * the other dialogs.
     */
    public Dialog createConfirmDialog(DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.confirm_dialog)
                .setPositiveButton(R.string.yes, (dialog, id) -> confirmDialog(callback, dialog, id))
                .setNegativeButton(R.string.not_now, (dialog, id) -> cancelDialog(callback, dialog, id));

        return builder.create();
    }

    public Dialog createActionDialog(PhotoAction action, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Only CREATE_PHOTO picks the create message; every other action value, null included,
        // gets the delete message.
        builder.setMessage(action == PhotoAction.CREATE_PHOTO ? R.string.create_photos : R.string.delete_photos)
                .setPositiveButton(R.string.confirm, (dialog, id) -> confirmAction(callback, dialog, id))
                .setNegativeButton(R.string.cancel, (dialog, id) -> cancelAction(callback, dialog, id));

        return builder.create();
    }

    /**
     * This dialog has a positive button only, so no button in it ever calls onCancel.
     */
    public Dialog createInfoDialog(DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.episode_saved_header);
        builder.setMessage(R.string.episode_saved_msg)
                .setPositiveButton(R.string.yes, (dialog, id) -> confirmOnly(callback, dialog, id));

        return builder.create();
    }

    /**
     * A confirmation before deleting, with confirm and cancel buttons wired the same way as in the
     * action dialog.
     */
    public Dialog createRemovalDialog(DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.really_delete)
                .setPositiveButton(R.string.confirm, (dialog, id) -> confirmRemoval(callback, dialog, id))
                .setNegativeButton(R.string.cancel, (dialog, id) -> cancelRemoval(callback, dialog, id));

        return builder.create();
    }

    /**
     * Receives the user's choice. A dismissal without a button press reaches neither method, since
     * these builders set no cancel or dismiss listener.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
