package com.mobile.signengine.comm.helpers;

import com.mobile.signengine.model.Document;

public interface SyncOfflineDocumentsCallback {
    // document content synched
    void onSyncDocumentOK(Document documento);
    // error syncing document content
    void onSyncDocumentError(Document documento, String message);
    // ALL PENDING DOCUMENTS SYNC PROCESS COMPLETED
    void onSyncDocumentsCompleted();
    // PENDING DOCUMENTS SYNC PROCESS NOT COMPLETED - general error
    void onSyncDocumentsError(String message);
}
