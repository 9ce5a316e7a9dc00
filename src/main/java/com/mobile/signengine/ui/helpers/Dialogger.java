/*
 * Shows a progress dialog, a one-button message dialog and toasts for the given Context. Callers
 * set the title, message and progress fields, then post one of the prepared Runnables to the main
 * looper, which reads those fields when it runs. The progress dialog is either a spinner or a
 * horizontal bar, and createProgressDialog fixes the mode, so switching modes dismisses the dialog
 * and builds a new one. Each progress dialog is tinted on show with getCompanyColor. stopProgress
 * sets a cancelled flag that most later tasks check before touching a dialog.
 */
package com.mobile.signengine.ui.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mobile.signengine.R;
import com.mobile.signengine.model.outsiders.OutsidersDataHolder;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import androidx.core.content.ContextCompat;

public class Dialogger {

    private Context context;
    private AlertDialog messageDialog;
    /**
     * Set by stopProgress and not reset anywhere in this class. The update, bar and message tasks
     * skip their work once it is true, but showDialogTask does not check it.
     */
    private boolean cancelled = false;
    /**
     * title, message, maxProgress and progressValue are shared with the posted tasks. The tasks
     * read them when they run on the main thread, not when they are posted, so a later call made
     * before a task runs changes what it shows.
     */
    private String title;
    private String message;
    private ProgressDialog progressDialog;
    private int maxProgress;
    private int progressValue;
    private boolean useOutsiderColor;
    /**
     * Used for the first show of a spinner dialog. Because it ignores cancelled, showProgress and
     * showTimedProgress can still display a dialog after stopProgress.
     */
    private Runnable showDialogTask = new Runnable() {
        @Override
        public void run() {
            updateDialogText();
            progressDialog.show();
        }
    };
    private Runnable updateDialogTask = new Runnable() {
        @Override
        public void run() {
            if (!cancelled) {
                updateDialogText();
            }
        }
    };
    private Runnable showProgressTask = new Runnable() {
        @Override
        public void run() {
            if (!cancelled) {
                updateDialogText();
                applyProgressValues();
                progressDialog.show();
            }
        }
    };
    private Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            if (!cancelled) {
                updateDialogText();
                applyProgressValues();
            }
        }
    };
    /**
     * Posted by stopProgress, so the dismissal runs on the main thread after any tasks already
     * queued.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    SystemUtils.Companion.logException(ex);
                }
            }
        }
    };

    public Dialogger(Context context) {
        this(context, false);
    }

    /**
     * Builds both dialogs at once, so the progress dialog starts in spinner mode. useOutsiderColor
     * makes getCompanyColor try OutsidersDataHolder.companyColor first.
     */
    public Dialogger(Context context, boolean useOutsiderColor) {
        this.context = context;
        this.useOutsiderColor = useOutsiderColor;
        createMessageDialog(context);
        createProgressDialog(context, true);
    }

    private void createMessageDialog(Context context) {
        AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Dialog);
        // setCancelable(false) blocks back and outside taps, so the accept button, which dismisses
        // the dialog for reuse by showMessage, is the only way to close it.
        messageDialogBuilder.setCancelable(false)
                .setPositiveButton(context.getString(R.string.button_accept),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                messageDialog.dismiss();
                            }
                        });
        messageDialog = messageDialogBuilder.create();
    }

    /**
     * Replaces progressDialog with a new instance. The indeterminate flag picks both the style
     * (spinner, or horizontal bar with the progress_background drawable) and which drawable the
     * show listener tints.
     */
    private void createProgressDialog(final Context context, final boolean indeterminate) {
        progressDialog = new ProgressDialog(context, R.style.AppTheme_Dialog);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(indeterminate);
        if (!indeterminate) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_background));
        }
        // The tint is applied when the dialog is shown, using the view looked up by
        // android.R.id.progress. Any exception, such as a null view, is logged and the dialog
        // shows untinted.
        progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    int color = getCompanyColor(context);
                    ProgressBar view = progressDialog.findViewById(android.R.id.progress);
                    if (indeterminate) {
                        view.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    } else {
                        view.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    }
                } catch (Exception ex) {
                    SystemUtils.Companion.logException(ex);
                }
            }
        });
    }

    public void finish() {
        messageDialog = null;
        progressDialog = null;
    }

    /**
     * Resolves the color in up to three steps, with -1 meaning not resolved yet: the outsider
     * color when enabled, then the corporate color from SignEnginePreferences (initialized first),
     * then the company_color resource. Example: with useOutsiderColor false and a corporate string
     * that parseColor rejects, the resource color is returned.
     */
    public int getCompanyColor(Context context) {
        int color = -1;
        if (useOutsiderColor) {
            try {
                color = Color.parseColor(OutsidersDataHolder.companyColor);
            } catch (Exception ex) {
                color = -1;
            }
        }
        if (color == -1) {
            SignEnginePreferences.initialize(context);
            try {
                color = Color.parseColor(SignEnginePreferences.getGeneralData().getColorCorporativo());
            } catch (Exception ex2) {
                color = ContextCompat.getColor(context, R.color.company_color);
            }
        }
        return color;
    }

    public AlertDialog getMessageDialog() {
        return messageDialog;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Dismisses on the calling thread, unlike stopProgress, and leaves cancelled unchanged so
     * later show calls still work.
     */
    public void hideProgress() {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                SystemUtils.Companion.logException(ex);
            }
        }
    }

    /**
     * Any failure, such as an unknown resource id, is swallowed and no toast appears.
     */
    public void sendToast(int resId) {
        try {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {

        }
    }

    public void sendToast(String message) {
        if (!message.equals("")) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty message is ignored. Otherwise the text is set and shown on the main thread, unless
     * stopProgress has already run.
     */
    public void showMessage(final String message) {
        if (!message.equals("")) {
            try {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            messageDialog.setMessage(message);
                            messageDialog.show();
                        }
                    }
                });
            } catch (Exception ex) {
                SystemUtils.Companion.logException(ex);
            }
        }
    }

    public void showProgress(String message) {
        showProgress("", message);
    }

    /**
     * A bar dialog is hidden and replaced by a spinner. Whether the text is updated in place or
     * the dialog is shown is decided by isShowing at call time, before the task runs. Exceptions
     * are swallowed.
     */
    public void showProgress(String title, String message) {
        this.title = title;
        this.message = message;
        try {
            if (!progressDialog.isIndeterminate()) {
                hideProgress();
                createProgressDialog(context, true);
            }
            if (progressDialog.isShowing()) {
                postToMainThread(updateDialogTask);
            } else {
                postToMainThread(showDialogTask);
            }
        } catch (Exception ex) {

        }
    }

    public void showProgressBar(String message) {
        showProgressBar("", message);
    }

    public void showProgressBar(String title, String message) {
        showProgressBar(title, message, 0);
    }

    /**
     * Bar counterpart of showProgress: a spinner dialog is replaced by a new horizontal one, then
     * the shared text, max and value are applied on the main thread.
     */
    public void showProgressBar() {
        try {
            if (progressDialog.isIndeterminate()) {
                hideProgress();
                createProgressDialog(context, false);
            }
            if (progressDialog.isShowing()) {
                postToMainThread(updateProgressTask);
            } else {
                postToMainThread(showProgressTask);
            }
        } catch (Exception ex) {

        }
    }

    public void showProgressBar(String message, int maxProgress) {
        showProgressBar("", message, maxProgress);
    }

    public void showProgressBar(int title, int message, int maxProgress) {
        showProgressBar(context.getString(title), context.getString(message), maxProgress);
    }

    /**
     * Starts a new bar run from zero. Example: showProgressBar("Upload", "Sending", 10) followed
     * by showProgressBarValue(3) ends with max 10 and progress 3.
     */
    public void showProgressBar(String title, String message, int maxProgress) {
        this.title = title;
        this.message = message;
        this.maxProgress = maxProgress;
        progressValue = 0;
        showProgressBar();
    }

    /**
     * Changes only the value and keeps the last title, message and max.
     */
    public void showProgressBarValue(int value) {
        this.progressValue = value;
        showProgressBar();
    }

    public void showProgressBarValue(int value, int message) {
        showProgressBarValue(value, context.getString(message));
    }

    public void showProgressBarValue(int value, String message) {
        this.message = message;
        showProgressBarValue(value);
    }

    // Once shown, the dialog hides itself after the given number of seconds.
    public void showTimedProgress(final String title, final String message, final int seconds) {
        hideProgress();
        this.title = title;
        this.message = message;
        // Built directly rather than through createProgressDialog, so this dialog gets its own
        // listener. Since it is indeterminate, a later showProgress keeps it, and each new show
        // schedules another timed dismissal.
        progressDialog = new ProgressDialog(context, R.style.AppTheme_Dialog);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                ProgressBar v = progressDialog.findViewById(android.R.id.progress);
                try {
                    int color = getCompanyColor(context);
                    v.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                } catch (Exception ex) {
                    SystemUtils.Companion.logException(ex);
                    return;
                }
                try {
                    // seconds is widened to long before multiplying, so 3 becomes 3000 ms. If
                    // tinting threw, the listener has already returned and no dismissal is
                    // scheduled.
                    new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, seconds * 1000L);
                } catch (Exception ex) {

                }
            }
        });
        postToMainThread(showDialogTask);
    }

    public void showTimedProgress(String message, int seconds) {
        showTimedProgress("", message, seconds);
    }

    /**
     * Marks the helper cancelled, then queues the dismissal behind any tasks already posted.
     */
    public void stopProgress() {
        cancelled = true;
        postToMainThread(dismissTask);
    }

    private void applyProgressValues() {
        progressDialog.setMax(maxProgress);
        progressDialog.setProgress(progressValue);
    }

    /**
     * Makes a new Handler on the context's main looper for each call. Posted actions run in order,
     * so callers on background threads can use it.
     */
    private void postToMainThread(Runnable action) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(action);
    }

    /**
     * A null or empty title leaves the dialog's current title in place, so showProgress(message)
     * after a titled call on the same dialog keeps the old title. The message is set even when it
     * is null.
     */
    private void updateDialogText() {
        if (title != null && !title.equals("")) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(message);
    }
}
