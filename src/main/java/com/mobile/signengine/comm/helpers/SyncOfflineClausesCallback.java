package com.mobile.signengine.comm.helpers;

import com.mobile.signengine.model.RespuestaClausula;

public interface SyncOfflineClausesCallback {
    // clause response data synced
    void onSyncClauseOK(RespuestaClausula clausula);
    // error syncing clause response data
    void onSyncClauseError(RespuestaClausula clausula, String message);
    // ALL PENDING CLAUSES SYNC PROCESS COMPLETED
    void onSyncClausesCompleted();
    // PENDING CLAUSES SYNC PROCESS NOT COMPLETED - general error
    void onSyncClausesError(String message);
}
