/*
 * Reports syncing offline signed documents, with an extra outcome for a sync reported as already
 * running.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface SyncOfflineSignedDocCallback {
    public void onSyncOfflineSignedDocOK();
    public void onSyncOfflineSignedDocError(String errorMsg);
    public void onSyncOfflineSignedDocNetworkError();
    public void onSyncOfflineSignedDocAlreadySyncing();
}
