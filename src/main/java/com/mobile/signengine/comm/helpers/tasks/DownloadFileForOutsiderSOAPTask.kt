/*
 * Downloads a document on a background thread and writes it to a uniquely named file in an
 * app-private directory. After writing, it encrypts the file in place and reports back to a
 * DownloadDocumentForOutsidersCallback on the main thread. downloadFile stores the callback, key
 * and text in fields, then runs downloadDocument through TaskRunner. While the request runs,
 * progress updates are posted to the main thread, where they update the callback and the optional
 * progress dialog. The background result is a string: empty means success, and any other value is
 * the error message.
 */
package com.mobile.signengine.comm.helpers.tasks

import Pb.TaskRunner
import Pb.TaskScope
import android.content.Context
import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentForOutsidersCallback
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback
import com.mobile.signengine.comm.helpers.requests.GetDocumentFileForOutsiderRequest
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils
import java.io.File

class DownloadFileForOutsiderSOAPTask(private val appContext: Context) {
    val context get() = appContext
    /**
     * Created only when downloadFile is called with showProgress; otherwise stays null and every
     * progress call is skipped.
     */
    var progress: Dialogger? = null
        private set
    private var callback: DownloadDocumentForOutsidersCallback? = null
    private var documentKey: String = ""
    private var auxiliaryText: String = ""

    /**
     * Fields must be assigned before the background task starts, because downloadDocument and the
     * progress callback read documentKey and callback from them.
     */
    fun downloadFile(
        callb: DownloadDocumentForOutsidersCallback,
        key: String,
        document: UtilsDocument,
        auxiliaryTxt: String,
        showProgress: Boolean = false
    ) {
        callback = callb
        documentKey = key
        auxiliaryText = auxiliaryTxt
        if (showProgress) {
            progress = Dialogger(appContext, true)
        }
        progress?.showProgressBar(appContext.getString(R.string.downloading), "")

        TaskRunner.runAsync(this) {
            val r = downloadDocument(taskContext = it, document, auxiliaryTxt)
            TaskRunner.runOnMain(it) {
                progress?.hideProgress()
                // An empty result means success; any other value is the error text returned by
                // downloadDocument.
                if (r == "") {
                    callb.onDownloadDocumentProgressCompleted(document, downloadedFilePath)
                } else {
                    callb.onDownloadDocumentProgressError(r)
                }
            }
        }
    }

    /**
     * Written on the background thread and read in the main-thread completion block, which runs
     * only after downloadDocument has returned.
     */
    private var downloadedFilePath: String = ""
    /**
     * Returns "" on success, or the message of the first exception caught.
     */
    private fun downloadDocument(
        taskContext: TaskScope,
        document: UtilsDocument,
        auxiliaryTxt: String
    ): String {
        //Método sincrono para ejecutarse siempre en segundo plano
        var res = ""
        var newFile: File? = null
        try {
            val request = GetDocumentFileForOutsiderRequest(appContext)
            val response =
                request.getDocumentFileForOutsider(
                    documentKey,
                    auxiliaryTxt,
                    object : ProgressCallback {
                        override fun onReceiveProgressUpdate(currentProgress: Int, maxProgress: Int) {
                            // Progress arrives on the request's thread, so callback and dialog
                            // updates are posted to the main thread.
                            TaskRunner.postOnMain(taskContext) {
                                try {
                                    callback?.onDownloadDocumentProgressUpdate(
                                        document,
                                        currentProgress,
                                        maxProgress
                                    )
                                    progress?.showProgressBar(
                                        document.nombre,
                                        maxProgress
                                    )
                                    progress?.showProgressBarValue(currentProgress)
                                } catch (ignored: Exception) {
                                }
                            }
                        }

                        override fun onReceiveProgressError(error: String) {
                            TaskRunner.postOnMain(taskContext) {
                                callback?.onDownloadDocumentProgressError(error)
                            }
                        }

                    })
            // A non-zero code is turned into an exception so the outer catch records the message;
            // newFile is still null here, so nothing is deleted.
            if (response.code != 0) {
                res = appContext.getString(R.string.errorFicheroNoEncontrado)
                throw Exception(res)
            }
            // A fresh UUID name gives each download its own file rather than overwriting an
            // earlier one.
            val filename = SystemUtils.generateUuid()
            downloadedFilePath = downloadDirPath() + filename + Application.GBF("")
            SystemUtils.logWithContext(
                Application.GBF("") + downloadedFilePath
            )
            val file = File(downloadedFilePath)
            file.parentFile?.mkdirs() //Crea los directorios padres si no están creados
            file.createNewFile() //Crea fichero si no existe

            file.writeBytes(response.getDocumentBytes()!!)
            newFile = file
            SystemUtils.logWithContext(
                Application.GBF("")
            )
            // The inner catch reports an encryption failure but leaves the written file in place,
            // since deletion happens only in the outer catch.
            try {
                document.downloadedPath = downloadedFilePath
                // toInt() throws NumberFormatException for a non-numeric idDocumento, which this
                // inner catch records.
                FilesManager.encrypt(downloadedFilePath, null, document.idDocumento.toInt())
            } catch (ex: Exception) {
                res = ex.message ?: ex.toString()
            }
        } catch (ex: Exception) {
            res = ex.message ?: ex.toString()
            // newFile is set only after writeBytes succeeds, so this cleanup runs only for
            // failures after the write.
            newFile?.let {
                try {
                    it.delete()
                } catch (ignored: Exception) {
                }
            }
        }
        return res
    }

    /**
     * Context.getDir creates the directory if it does not exist.
     */
    private fun downloadDirPath(): String =
        appContext.getDir(
            Application.GBF(""),
            Context.MODE_APPEND
        ).absolutePath + Application.GBF("")
}
