/*
 * Tracks downloading several Plantilla objects: updates add the template's index and the template
 * count to the step progress, while completion and error match the single-template callback.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Plantilla;

public interface DownloadTemplatesCallback {
    public void onDownloadTemplatesProgressUpdate(Plantilla template, int step, int totalSteps, int templateIndex, int totalTemplates);
    public void onDownloadTemplatesProgressCompleted(Plantilla template);
    public void onDownloadTemplatesProgressError(String errorMsg);
}
