/*
 * Reports saving a new offline document, returning its new int id on success.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface SaveNewOfflineDocumentCallback {
    public void onSaveNewOfflineDocumentOk(int newDocId);
    public void onSaveNewOfflineDocumentError(String errorMsg);
}
