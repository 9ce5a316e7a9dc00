/*
 * Uploads the signed documents that SignEngineService reports as pending sync, one per step,
 * choosing a task for each document and receiving its result through the
 * SyncOfflineSignedDocCallback methods. synchronize loads and counts the queue,
 * processNextDocument takes the head and starts the matching task, and the callbacks either
 * advance the queue or end the run. finishSync dismisses the optional Dialogger and reports
 * overall completion or error to the caller's SyncOfflineDocumentsCallback. The
 * SyncOfflineDataService gate is checked before the run and reopened with allowSync when the queue
 * empties or a network error occurs.
 */
package com.mobile.signengine.comm.helpers

import android.content.Context

import androidx.annotation.Keep

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.SignEngineService
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineGeneratedSignedDocTask
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineSignedDocTask
import com.mobile.signengine.comm.helpers.tasks.SyncSignaturesTask
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import java.util.ArrayList

class SyncDocumentsService(val context: Context) : SyncOfflineSignedDocCallback {
    private var pendingDocuments: ArrayList<Document> = ArrayList()
    private var totalDocuments: Int = 0
    private var currentIndex: Int = -1
    private var showProgress: Boolean = true
    private var callback: SyncOfflineDocumentsCallback? = null
    private var currentDocument: Document? = null
    private var credentials: SignEngineCredentials
    private var progressDialog: Dialogger? = null
    private var hasError: Boolean = false

    init {
        SignEnginePreferences.initialize(context)
        credentials = SignEnginePreferences.getSignEngineCredentials()
    }

    @Keep
    fun synchronize(callback: SyncOfflineDocumentsCallback? = null, showProgress: Boolean = true) {
        this.callback = callback
        this.showProgress = showProgress
        // When the gate is closed, nothing is loaded and only the caller hears of it, with no
        // dialog and no call to finishSync.
        if (SyncOfflineDataService.checkIfCanSync()) {
            pendingDocuments = SignEngineService.getSyncPendingDocuments(context)
            currentDocument = null
            totalDocuments = pendingDocuments.size
            // Starts at 1 and grows after each document is taken, so with 2 pending documents the
            // bar shows 1 and then 2 out of 2.
            currentIndex = 1
            hasError = false
            if (totalDocuments != 0) {
                SystemUtils.logWithContext("${Application.GBF("")}$totalDocuments")
                if (showProgress) {
                    progressDialog = Dialogger(context)
                } else {
                    // When no progress is wanted, any dialog left from an earlier run on this
                    // instance is hidden and dropped.
                    progressDialog?.hideProgress()
                    progressDialog = null
                }
                processNextDocument()
            } else {
                SyncOfflineDataService.allowSync()
                finishSync(null)
            }
        } else {
            hasError = true
            callback?.let { it.onSyncDocumentsError(context.getString(R.string.comm_error_already_syncing)) }
        }
    }

    private fun processNextDocument() {
        if (pendingDocuments.size > 0) {
            progressDialog?.showProgressBar(context.getString(R.string.comm_syncing), context.getString(R.string.comm_sync_document), totalDocuments)
            progressDialog?.showProgressBarValue(currentIndex)
            currentDocument = pendingDocuments.first()
            // Removing the head before its task starts means a document that fails is skipped
            // rather than retried in this run.
            pendingDocuments.removeAt(0)
            currentIndex++
            // La tarea de sincronizacion depende del motor de firma y de si el documento se genero offline
            if (currentDocument!!.engine == Document.SPHERESIGN)
                SyncSignaturesTask(context, this, currentDocument!!).execute()
            else
                if (currentDocument!!.generadoOffline)
                    SyncOfflineGeneratedSignedDocTask(context, this, currentDocument, credentials).execute()
                else
                    SyncOfflineSignedDocTask(context, this, currentDocument, credentials).execute()
        } else {
            SyncOfflineDataService.allowSync()
            finishSync(null)
        }
    }

    private fun finishSync(message: String?) {
        progressDialog?.hideProgress()
        progressDialog = null
        if (!hasError) {
            callback?.onSyncDocumentsCompleted()
        } else {
            callback?.onSyncDocumentsError(message ?: context.getString(R.string.comm_error_sync_data))
        }
    }

    /**
     * Ends the run without calling allowSync, unlike the network error path, and the remaining
     * documents stay unsent.
     */
    override fun onSyncOfflineSignedDocAlreadySyncing() {
        hasError = true
        finishSync(context.getString(R.string.comm_error_already_syncing))
    }

    /**
     * currentDocument was set before the task started, so it is the document that failed; the run
     * then carries on, and hasError makes the final report an error.
     */
    override fun onSyncOfflineSignedDocError(message: String?) {
        hasError = true
        callback?.onSyncDocumentError(currentDocument!!, message)
        processNextDocument()
    }

    /**
     * A network error abandons the remaining documents and reopens the gate here, because
     * processNextDocument is not reached.
     */
    override fun onSyncOfflineSignedDocNetworkError() {
        hasError = true
        SyncOfflineDataService.allowSync()
        finishSync(context.getString(R.string.comm_error_no_connection))
    }

    override fun onSyncOfflineSignedDocOK() {
        callback?.onSyncDocumentOK(currentDocument!!)
        processNextDocument()
    }
}
