/*
 * Runs an offline sync in two fixed stages, documents then clauses, and reports the outcome to one
 * SyncOfflineDataCallback. synchronize resets the failure state and starts SyncDocumentsService
 * with this object as its listener. When the document stage completes or fails, the clause stage
 * starts. When the clause stage ends, finish picks the completed or error callback. Per-item
 * results are forwarded to the caller as they arrive, and a companion AtomicBoolean shared by all
 * instances marks a sync as in progress.
 */
package com.mobile.signengine.comm.helpers

import android.content.Context

import androidx.annotation.Keep

import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.RespuestaClausula
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Use this service to synchronize Signature Engine documents and clauses
 */
class SyncOfflineDataService(private val context: Context) : SyncOfflineDocumentsCallback,
    SyncOfflineClausesCallback {

    companion object {
        /**
         * The flag is shared by every instance in the process, so at most one caller at a time can
         * claim it through checkIfCanSync.
         */
        private val syncInProgress = AtomicBoolean(false)

        fun checkIfCanSync(): Boolean {
            SystemUtils.logWithContext(Application.GBF("") + !syncInProgress.get())
            // This succeeds only when the flag was false, and it sets the flag to true in the same
            // atomic step, so two concurrent callers cannot both get true.
            val result = syncInProgress.compareAndSet(false, true)
            isSyncing()
            return result
        }

        fun allowSync() {
            syncInProgress.set(false)
            SystemUtils.logWithContext(Application.GBF("") + !syncInProgress.get())
        }

        fun forceSync() {
            // The flag is cleared only if it is set; when it is already false, nothing changes.
            syncInProgress.compareAndSet(true, false)
            SystemUtils.logWithContext(Application.GBF("") + !syncInProgress.get())
        }

        fun isSyncing(): Boolean {
            SystemUtils.logWithContext(Application.GBF("") + syncInProgress.get())
            return syncInProgress.get()
        }
    }

    private var credentials: SignEngineCredentials

    private var callback: SyncOfflineDataCallback? = null

    private var documentsFailed = false
    private var clausesFailed = false

    private var errorMessage: String? = null
    private var refresh = true

    init {
        SignEnginePreferences.initialize(context)
        credentials = SignEnginePreferences.getSignEngineCredentials()
    }

    private fun finish() {
        // When both stages failed, the generic sync message replaces any stage message. With a
        // single failure, the stored message is kept, and that stage's resource string is used
        // only when the stored message is null.
        if (documentsFailed || clausesFailed) {
            if (documentsFailed) {
                if (clausesFailed) {
                    errorMessage = context.getString(R.string.comm_error_sync_data)
                } else {
                    errorMessage = errorMessage
                        ?: context.getString(R.string.comm_error_sync_documents)
                }
            } else {
                errorMessage =
                    errorMessage ?: context.getString(R.string.comm_error_sync_clauses)
            }

            callback?.onSyncDataOfflineError(errorMessage)
        } else {
            callback?.onSyncDataOfflineCompleted()
        }
    }

    private fun syncClauses() {
        val service = SyncClausesService(context)
        service.synchronize(this, refresh)
    }

    private fun syncDocuments() {
        val service = SyncDocumentsService(context)
        service.synchronize(this, refresh)
    }

    fun getContext(): Context {
        return context
    }

    @Keep
    fun synchronize(
        callback: SyncOfflineDataCallback? = null,
        refresh: Boolean = true
    ) {
        // The listener is stored per call, so a later synchronize replaces the listener used by
        // callbacks from an earlier run that is still in flight.
        this.callback = callback
        this.refresh = refresh

        documentsFailed = false
        clausesFailed = false

        errorMessage = ""

        // This reads the shared flag without changing it.
        if (!isSyncing()) {
            syncDocuments()
        } else {
            callback?.onSyncDataOfflineError(context.getString(R.string.comm_error_already_syncing))
        }
    }

    override fun onSyncClauseError(clausula: RespuestaClausula, message: String?) {
        callback?.onSyncDataOfflineClauseError(clausula, message)
    }

    override fun onSyncClauseOK(clausula: RespuestaClausula) {
        callback?.onSyncDataOfflineClauseOK(clausula)
    }

    override fun onSyncClausesCompleted() {
        finish()
    }

    override fun onSyncClausesError(message: String?) {
        clausesFailed = true
        // This overwrites any message left by the document stage, and finish may then replace it.
        errorMessage = message
        finish()
    }

    override fun onSyncDocumentError(document: Document, message: String?) {
        callback?.onSyncDataOfflineDocumentError(document, message)
    }

    override fun onSyncDocumentOK(document: Document) {
        callback?.onSyncDataOfflineDocumentOK(document)
    }

    override fun onSyncDocumentsCompleted() {
        syncClauses()
    }

    override fun onSyncDocumentsError(message: String) {
        documentsFailed = true
        errorMessage = message
        // A failed document stage still runs the clause stage; finish reads documentsFailed later.
        syncClauses()
    }

}
