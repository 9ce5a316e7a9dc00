/*
 * Tracks downloading an outsider's UtilsDocument: updates give its step out of totalSteps,
 * completion gives the document and a file path string, and errors only a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface DownloadDocumentForOutsidersCallback {
    public void onDownloadDocumentProgressUpdate (UtilsDocument utilsDocument, int step, int totalSteps);
    public void onDownloadDocumentProgressCompleted (UtilsDocument utilsDocument, String filePath);
    public void onDownloadDocumentProgressError(String errorMsg);
}
