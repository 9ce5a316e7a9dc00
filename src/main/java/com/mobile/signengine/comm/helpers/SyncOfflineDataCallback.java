package com.mobile.signengine.comm.helpers;

import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.RespuestaClausula;

public interface SyncOfflineDataCallback {

    // DOCUMENT SYNC OK
    void onSyncDataOfflineDocumentOK(Document documento);
    // DOCUMENT ERROR
    void onSyncDataOfflineDocumentError(Document documento, String msg);

    // CLAUSE SYNC OK
    void onSyncDataOfflineClauseOK(RespuestaClausula clausula);
    // CLAUSE ERROR
    void onSyncDataOfflineClauseError(RespuestaClausula clausula, String msg);

    // PROCESS COMPLETED
    void onSyncDataOfflineCompleted();
    // PROCESS ERROR
    void onSyncDataOfflineError(String msg);
}
