package app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import app.usecase.AppObjects;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The messages a screen shows in its alert dialogs. */
public final class Dialogs {

    /** The message of the first alert (not a progress dialog) shown since the last {@link #forget}. */
    public static String shownMessage() throws InterruptedException {
        AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Forgets the dialogs shown so far, so the next screen's message is the one read. */
    public static void forget() {
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
    }

    private Dialogs() {
    }
}
