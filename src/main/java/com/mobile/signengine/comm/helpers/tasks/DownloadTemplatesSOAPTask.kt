/*
 * Downloads template files for Plantilla records and writes each one to its file path, either a
 * single given template or every active, not-yet-downloaded template from the local database. Both
 * public methods store their callback, optionally create a Dialogger, run the work on a background
 * thread with doAsync, then hide the dialog and call the completion callback on the UI thread. The
 * shared downloadFile helper posts per-chunk progress to the UI thread, routed by its showProgress
 * flag to the single or batch callback. During a batch, downloadedCount and totalCount are shared
 * state read by those progress updates.
 */
package com.mobile.signengine.comm.helpers.tasks

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import android.content.Context
import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplateCallback
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplatesCallback
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback
import com.mobile.signengine.comm.helpers.requests.GetTemplateFileRequest
import com.mobile.signengine.model.Plantilla
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils
import java.io.File

class DownloadTemplatesSOAPTask(
        val context: Context,
        val signEngineCredentials: SignEngineCredentials
) {
    /**
     * Kept across calls: when showDialog is false, a dialog created by an earlier call is reused.
     */
    var progress: Dialogger? = null
        private set
    private var downloadTemplateCallback: DownloadTemplateCallback? = null
    private var downloadTemplatesCallback: DownloadTemplatesCallback? = null

    private var downloadedCount = 0
    private var totalCount = 0

    fun downloadTemplate(callback: DownloadTemplateCallback, plantilla: Plantilla, showDialog: Boolean = false) {
        downloadTemplateCallback = callback

        if (showDialog) {
            progress = Dialogger(context)
        }

        progress?.showProgressBar(plantilla.nombre)
        doAsync {
            // Passing true sends progress updates to the single-template callback and dialog
            // layout.
            downloadFile(plantilla, true)

            uiThread {
                progress?.hideProgress()
                callback.onDownloadTemplateProgressCompleted(plantilla)
            }
        }
    }

    fun downloadTemplates(callback: DownloadTemplatesCallback, showDialog: Boolean = false) {
        downloadTemplatesCallback = callback

        if (showDialog) {
            progress = Dialogger(context)
        }

        progress?.showProgressBar(context.getString(R.string.downloading), "")
        doAsync {
            val plantillasToDownload = ArrayList<Plantilla>()
            val generalData = SignEnginePreferences.getGeneralData()

            for (plantilla in PlantillasBdHelper.getPlantillasFromBD(context)) {
                // Only templates that are active and not marked downloaded according to the
                // general data are queued.
                if (!plantilla.isDescargada(generalData) && plantilla.isActivo) {
                    plantillasToDownload.add(plantilla)
                }
            }

            downloadedCount = 0
            totalCount = plantillasToDownload.size
            for (plantilla in plantillasToDownload) {
                // Incremented before the download, so it is the 1-based position of the current
                // template; with three queued, updates during the second show "2/3".
                downloadedCount += 1
                downloadFile(plantilla, false)
            }

            // Runs after the loop whatever happened to each file, since downloadFile returns
            // quietly on any error.
            uiThread {
                progress?.hideProgress()
                callback.onDownloadTemplatesProgressCompleted(null)
            }
        }
    }

    /**
     * Declared on AnkoAsyncContext so the progress callback can call uiThread.
     */
    private fun AnkoAsyncContext<DownloadTemplatesSOAPTask>.downloadFile(plantilla: Plantilla, showProgress: Boolean) {
        var deleteFile = false
        var file: File? = null

        try {
            val getTemplateFileRequest = GetTemplateFileRequest(context)
            val templateFileResult = getTemplateFileRequest.getTemplateFile(signEngineCredentials, plantilla.id,
                    object : ProgressCallback {
                        override fun onReceiveProgressError(errorMsg: String?) {
                            // Only records the error; it is checked once getTemplateFile returns.
                            deleteFile = true
                        }

                        override fun onReceiveProgressUpdate(progres: Int, total: Int) {
                            try {
                                // Each update is posted to the UI thread, and any exception from
                                // posting is ignored.
                                uiThread {
                                    if (showProgress) {
                                        // Report Progress to single progress bar
                                        downloadTemplateCallback?.onDownloadTemplateProgressUpdate(plantilla, progres, total)

                                        progress?.showProgressBar(plantilla.nombre, total)
                                        progress?.showProgressBarValue(progres)
                                    } else {
                                        // Report Progress to multiple progress bars
                                        downloadTemplatesCallback?.onDownloadTemplatesProgressUpdate(plantilla, progres, total, downloadedCount, totalCount)

                                        progress?.showProgressBar(plantilla.nombre, "$downloadedCount/$totalCount", total)
                                        progress?.showProgressBarValue(progres)
                                    }
                                }
                            } catch (ex: Exception) { }
                        }
                    })

            // A nonzero result code or a reported error counts as failure; throwing lands in the
            // catch below, which returns without writing the file.
            if (templateFileResult.code != 0 || deleteFile) {
                deleteFile = true
                throw Exception()
            }

            val filePath = plantilla.getFilePath()
            SystemUtils.logWithContext(Application.GBF("") + filePath)
            file = File(filePath)

            // Missing parent folders are created first so createNewFile can succeed.
            file.parentFile?.mkdirs()

            file.createNewFile()
            // If the bytes are null, the resulting exception is caught and the method returns.
            file.writeBytes(templateFileResult.getTemplateBytes()!!)

        } catch (ex: Exception) {
            return
        }

        try {
            if (deleteFile) {
                file?.delete()
            }
        } catch (ex: Exception) {
            SystemUtils.logError(Application.GBF(""), ex)
        }
    }
}
