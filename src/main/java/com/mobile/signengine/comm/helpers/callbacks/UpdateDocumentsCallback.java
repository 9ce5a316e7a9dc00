/*
 * Tracks updating documents in the database: updates give step, totalSteps and a totalAdded count,
 * and errors give a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface UpdateDocumentsCallback {
    public void onUpdateDocumentsOnBdProgressUpdate(int step, int totalSteps, int totalAdded);
    public void onUpdateDocumentsOnBdProgressCompleted();
    public void onUpdateDocumentsOnBdProgressError(String errorMsg);
}
