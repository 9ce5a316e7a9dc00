/*
 * Tracks a document download, declaring the action codes SIGN 0, DELETE 1 and PRINT 2 next to the
 * int action that updates and completion receive; completion also gives the document id.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface DownloadDocumentCallback {
    public final static int SIGN = 0;
    public final static int DELETE = 1;
    public final static int PRINT = 2;

    public void onDownloadDocumentProgressUpdate (int step, int totalSteps, int action);
    public void onDownloadDocumentProgressCompleted (int docId, int action);
    public void onDownloadDocumentProgressError(String errorMsg);
}
