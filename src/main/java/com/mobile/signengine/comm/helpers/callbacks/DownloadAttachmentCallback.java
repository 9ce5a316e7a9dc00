/*
 * Tracks downloading an Adjunto: updates give the current step out of totalSteps, completion gives
 * the Adjunto, and errors give a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Adjunto;

public interface DownloadAttachmentCallback {
    public void onDownloadAttachmentProgressUpdate(Adjunto adjunto, int step, int totalSteps);
    public void onDownloadAttachmentProgressCompleted(Adjunto adjunto);
    public void onDownloadAttachmentProgressError(String errorMsg);
}
