/*
 * Shows a message snackbar with an undo action on an activity and runs a caller's callback when
 * the snackbar goes away on its own. The latest snackbar is kept so that isShowing can report
 * whether it is still on screen.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

public class SnackbarHelper {
    private final Activity activity;
    private final ResourceProvider resources;
    private Snackbar snackbar;

    public SnackbarHelper(Context context, ResourceProvider resources) {
        // The context must be an Activity; any other Context fails this cast during construction.
        this.activity = (Activity) context;
        this.resources = resources;
    }

    public boolean isShowing() {
        // Returns false before the first show, because snackbar is still null at that point.
        return snackbar != null && snackbar.isShown();
    }

    public void show(View rootView, Runnable onDismiss) {
        // Each call replaces the stored snackbar, so isShowing tracks only the most recent one.
        // The duration is 5000 milliseconds.
        snackbar = Snackbar.make(activity, rootView,
                        resources.getString(R.string.already_read_message),
                        5000)
                .setAction(resources.getString(R.string.undo), SnackbarHelper::onActionClicked)
                .addCallback(new BaseTransientBottomBar.BaseCallback() {
                    @Override
                    public void onDismissed(Object transientBottomBar, int event) {
                        handleDismiss((Snackbar) transientBottomBar, event);
                    }
                    // Runs the callback unless the user pressed the action or the snackbar was swiped away or replaced
                    public void handleDismiss(Snackbar snackBar, int event) {
                        if (event == DISMISS_EVENT_TIMEOUT ||
                                event == DISMISS_EVENT_MANUAL) {
                            onDismiss.run();
                        }
                    }
                });
        snackbar.show();
    }

    private static void onActionClicked(View view) {}
}
