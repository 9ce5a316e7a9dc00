/*
 * Runs the offline data sync as WorkManager background work: doWork logs, runs
 * SyncOfflineDataService.synchronize on the worker thread and reports success, while onStopped
 * only logs.
 */
package com.mobile.signengine.utilities.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.SyncOfflineDataService
import com.welrotix.utilities.SystemUtils

class SyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        SystemUtils.logMessage(Application.GBF(""))

        // Runs to completion inside doWork; when it returns, success is reported whatever it did,
        // so no retry is requested.
        SyncOfflineDataService(applicationContext)
            .synchronize()
        return ListenableWorker.Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        SystemUtils.logMessage(Application.GBF(""))
    }
}
