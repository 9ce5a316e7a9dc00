/*
 * Tracks downloading one Plantilla: each update names the template with its step and totalSteps,
 * completion passes the template, and errors pass a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Plantilla;

public interface DownloadTemplateCallback {
    public void onDownloadTemplateProgressUpdate(Plantilla template, int step, int totalSteps);
    public void onDownloadTemplateProgressCompleted(Plantilla template);
    public void onDownloadTemplateProgressError(String errorMsg);
}
