package com.mobile.signengine.comm.helpers.tasks

import Pb.TaskScope
import Pb.launch
import Pb.onComplete
import Pb.runOnMain

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.DownloadAttachmentCallback
import com.mobile.signengine.model.Adjunto
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.UnknownHostException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads one attachment to its filePathForOutsiders path and reports progress, completion or an
 * error message to a DownloadAttachmentCallback, optionally shown in a Dialogger progress bar.
 */
class DownloadAttachmentForOutsidersTask(val context: Context) {

    /**
     * downloadAttachmentForOutsiders sets this before the worker starts, and the progress updates
     * read it.
     */
    private lateinit var callback: DownloadAttachmentCallback
    private var attachment: Adjunto? = null
    /**
     * downloadAttachmentForOutsiders assigns it only when showDialog is true; while it is null,
     * every dialog call below is skipped.
     */
    internal var dialogger: Dialogger? = null

    /**
     * Returns an empty string on success or an error text otherwise. Blocking I/O runs here, and
     * UI updates are posted through scope.runOnMain.
     */
    private fun downloadAttachment(scope: TaskScope, _attachment: Adjunto): String {

        var urlRaw: String
        var url: String
        val maxBufferSize = 1024
        var file: File? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        val client = OkHttpClient()
        var response: Response? = null
        // The written file is removed unless the transfer loop ran to its end
        var deleteFile = true
        var result = ""
        try {

            SystemUtils.logEmpty()
            val pathOutsiders = _attachment.filePathForOutsiders
            // Removes every case-sensitive occurrence of the Application.GBF string from the
            // attachment URL before requesting it.
            urlRaw = _attachment.url.replace(Application.GBF(""), "", false)
            url = urlRaw
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            val call = client.newCall(request)
            SystemUtils.logWithContext(Application.GBF(""))
            // This is a blocking call; an unresolvable host throws UnknownHostException, which is
            // mapped below to the no-connection message.
            response = call.execute()
            SystemUtils.logWithContext(Application.GBF(""))
            file = File(pathOutsiders)

            // The file is created before the status is checked, so a non-200 response leaves an
            // empty file that the cleanup step deletes.
            file.parentFile.mkdirs()
            file.createNewFile()
            outputStream = FileOutputStream(file)

            // Only status 200 is written; any other code yields the not-found message.
            if (response.code == 200) {

                inputStream = response.body!!.byteStream()

                val fileLenght = response.body!!.contentLength().toInt()
                SystemUtils.logWithContext(Application.GBF("") + fileLenght)

                val buffer = ByteArray(maxBufferSize)
                var read: Int
                var totalRead = 0
                // Reading stops at the end of the stream or when the download is cancelled
                while (inputStream.read(buffer).also { read = it } != -1 && !FilesManager.stopDownload) {

                    totalRead += read
                    // Each chunk posts the running total to the main thread, and exceptions there
                    // are swallowed so they never end the transfer. For example, a 2500-byte body
                    // read in 1024-byte chunks reports totals such as 1024, 2048 and 2500.
                    scope.runOnMain {

                        try {

                            callback.onDownloadAttachmentProgressUpdate(_attachment, totalRead, fileLenght)
                            dialogger?.showProgressBar(_attachment.nombre, fileLenght)
                            dialogger?.showProgressBarValue(totalRead)

                        } catch (e: Exception) {
                        }
                    }
                    outputStream.write(buffer, 0, read)
                }

                // This runs once the loop exits, at end of stream or through stopDownload, so the
                // file is kept.
                deleteFile = false

            } else {

                result = context.getString(R.string.errorFicheroNoEncontrado)
            }

        } catch (e: UnknownHostException) {

            result = context.getString(R.string.comm_error_no_connection)

        } catch (e: Exception) {

            result = e.message ?: e.toString()
        }

        dialogger?.hideProgress()

        // Each close and the delete has its own try, so a null or failing stream does not skip the
        // later steps.
        try {

            outputStream!!.close()

        } catch (e: Exception) {
        }

        try {

            inputStream!!.close()

        } catch (e: Exception) {
        }

        try {

            // The file is removed after a non-200 response or after any exception thrown before
            // the loop finished.
            if (deleteFile && file != null && file.exists()) {

                file.delete()
            }

        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Stores the callback and attachment, shows the dialog if requested, runs the download inside
     * launch and delivers the outcome through scope.onComplete.
     */
    fun downloadAttachmentForOutsiders(callback: DownloadAttachmentCallback, attachment: Adjunto, showDialog: Boolean) {

        SystemUtils.logEmpty()

        this.callback = callback
        this.attachment = attachment

        if (showDialog) {

            this.dialogger = Dialogger(context, true)
        }

        dialogger?.showProgressBar(context.getString(R.string.downloading), "")

        launch { scope: TaskScope ->

            val thiz = this
            val attachment = attachment
            val callback = callback
            val result = downloadAttachment(scope, attachment)
            scope.onComplete {

                thiz.dialogger?.hideProgress()

                // An empty result means success; any other text goes unchanged to the error
                // callback.
                if (result.isEmpty()) {

                    callback.onDownloadAttachmentProgressCompleted(attachment)

                } else {

                    callback.onDownloadAttachmentProgressError(result)
                }
            }
        }
    }
}
