/*
 * Reports syncing an offline clause: success and network failure carry no data, and an error
 * carries a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface SyncOfflineClauseCallback {
    public void onSyncOfflineClauseOK();
    public void onSyncOfflineClauseError(String errorMsg);
    public void onSyncOfflineClauseNetworkError();
}
