/*
 * Uploads the clauses that SignEngineService reports as pending sync, one at a time, each through
 * a SyncOfflineClauseTask that reports back to this class as its SyncOfflineClauseCallback.
 * synchronize loads the queue and resets the counters, processNextClause takes the head and starts
 * its task, and each task callback either moves on to the next clause or, on a network error,
 * stops the run. finishSync closes the optional progress dialog and reports completion or error to
 * the caller's SyncOfflineClausesCallback. The SyncOfflineDataService gate is checked before
 * starting and reopened with allowSync when the run ends.
 */
package com.mobile.signengine.comm.helpers

import android.content.Context

import androidx.annotation.Keep

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.SignEngineService
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineClauseCallback
import com.mobile.signengine.comm.helpers.tasks.SyncOfflineClauseTask
import com.mobile.signengine.model.RespuestaClausula
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import java.util.ArrayList

class SyncClausesService(val context: Context) : SyncOfflineClauseCallback {
    private var pendingClauses: ArrayList<RespuestaClausula> = ArrayList()
    private var totalClauses: Int = 0
    private var currentIndex: Int = -1
    private var showProgress: Boolean = true
    private var callback: SyncOfflineClausesCallback? = null
    private var currentClause: RespuestaClausula? = null
    private var credentials: SignEngineCredentials
    private var progressDialog: Dialogger? = null
    private var hasError: Boolean = false

    init {
        SignEnginePreferences.initialize(context)
        credentials = SignEnginePreferences.getSignEngineCredentials()
    }

    @Keep
    fun synchronize(callback: SyncOfflineClausesCallback? = null, showProgress: Boolean = true) {
        this.callback = callback
        this.showProgress = showProgress
        // If the gate is closed, nothing is loaded and the caller gets only the already-syncing
        // error, with no dialog shown.
        if (SyncOfflineDataService.checkIfCanSync()) {
            this.callback = callback
            this.showProgress = showProgress
            credentials = SignEnginePreferences.getSignEngineCredentials()
            pendingClauses = SignEngineService.getSyncPendingClauses(context)
            currentClause = null
            totalClauses = pendingClauses.size
            // Counting starts at 1 and grows after each clause is taken, so with 3 pending clauses
            // the bar shows 1, 2 and then 3 out of 3.
            currentIndex = 1
            hasError = false
            if (totalClauses != 0) {
                SystemUtils.logWithContext("${Application.GBF("")}$totalClauses")
                if (showProgress) {
                    progressDialog = Dialogger(context)
                } else {
                    // When no progress is wanted, any dialog left over from an earlier run on this
                    // instance is hidden and dropped.
                    progressDialog?.hideProgress()
                    progressDialog = null
                }
                processNextClause()
            } else {
                SyncOfflineDataService.allowSync()
                finishSync(null)
            }
        } else {
            hasError = true
            callback?.onSyncClausesError(context.getString(R.string.comm_error_already_syncing))
        }
    }

    private fun processNextClause() {
        if (pendingClauses.size > 0) {
            progressDialog?.showProgressBar(context.getString(R.string.comm_syncing), context.getString(R.string.comm_sync_clause), totalClauses)
            progressDialog?.showProgressBarValue(currentIndex)
            currentClause = pendingClauses.first()
            // The head is removed before its task runs, so a clause that fails is not retried
            // within this run.
            pendingClauses.removeAt(0)
            currentIndex++
            SyncOfflineClauseTask(context, this, currentClause, credentials).execute()
        } else {
            SyncOfflineDataService.allowSync()
            finishSync(null)
        }
    }

    private fun finishSync(message: String?) {
        progressDialog?.hideProgress()
        progressDialog = null
        if (!hasError) {
            callback?.onSyncClausesCompleted()
        } else {
            callback?.onSyncClausesError(message ?: context.getString(R.string.comm_error_sync_clauses))
        }
    }

    /**
     * A failure on one clause is reported but does not stop the run; hasError stays set, so the
     * final report is an error once the queue drains.
     */
    override fun onSyncOfflineClauseError(message: String?) {
        hasError = true
        callback?.onSyncClauseError(currentClause!!, message)
        processNextClause()
    }

    /**
     * A network error drops the remaining clauses and reopens the gate here, because
     * processNextClause is not reached.
     */
    override fun onSyncOfflineClauseNetworkError() {
        hasError = true
        SyncOfflineDataService.allowSync()
        finishSync(context.getString(R.string.comm_error_no_connection))
    }

    override fun onSyncOfflineClauseOK() {
        callback?.onSyncClauseOK(currentClause!!)
        processNextClause()
    }
}
