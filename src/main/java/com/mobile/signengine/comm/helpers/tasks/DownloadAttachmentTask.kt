/*
 * Downloads one attachment's file from its stored URL to its local path on a background thread,
 * and reports progress and the result through a callback. The public entry looks up the attachment
 * record and can show a progress dialog. It then runs the private download routine off the main
 * thread and, when that finishes, hides the dialog and calls either the completion or the error
 * callback. The routine returns an empty string on success or an error message otherwise, and that
 * string alone picks the callback. The callback, dialog and attachment are kept in fields so the
 * background loop can post progress to them.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.DownloadAttachmentCallback
import com.mobile.signengine.model.Adjunto
import com.mobile.signengine.model.helpers.databasehelpers.AdjuntosBDHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

class DownloadAttachmentTask(val context: Context) {
    private var dialogger: Dialogger? = null
    /**
     * Assigned at the start of downloadAttachment, before any background work, because
     * downloadFile reads it from its progress loop.
     */
    private lateinit var callback: DownloadAttachmentCallback
    private var adjunto : Adjunto? = null

    fun downloadAttachment(callback: DownloadAttachmentCallback, idDocumento:Int, idAdjunto:Long, showDialog:Boolean){
        SystemUtils.logEmpty()
        this.callback = callback
        adjunto = AdjuntosBDHelper.getAdjuntoByIdAdjunto(context, idDocumento, idAdjunto)
        // When showDialog is false, no dialog is created and every dialogger call below does
        // nothing.
        if(showDialog) dialogger = Dialogger(context,true)
        dialogger?.showProgressBar( context.getString(R.string.downloading),"")
        if(adjunto!=null){
            doAsync {
                val resultBT = downloadFile(this, adjunto!!)
                onComplete {
                    dialogger?.hideProgress()
                    // An empty result means success; any text, including an exception's message,
                    // is treated as an error.
                    if(resultBT.isEmpty()){
                        callback.onDownloadAttachmentProgressCompleted(adjunto!!)
                    }else{
                        callback.onDownloadAttachmentProgressError(resultBT)
                    }
                }

            }
        }else {
            // When no record matches the document and attachment ids, the error is reported at
            // once and no background work starts.
            this.callback.onDownloadAttachmentProgressError("")
        }
    }

    private fun downloadFile(scope: AnkoAsyncContext<DownloadAttachmentTask>, adjunto:Adjunto):String {
        var result=""
        val client = OkHttpClient()
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        // Only set once the body has been read to the end; otherwise the file is removed
        var correct = false
        var destFile:File? = null
        try {
            SystemUtils.logEmpty()
            val filePath = adjunto.filePath
            val url = adjunto.url.replace(Application.GBF(""),"")
            val request = Request.Builder().url(url).get().build()
            val call = client.newCall(request)
            SystemUtils.logWithContext(Application.GBF(""))
            val response = call.execute()
            SystemUtils.logWithContext(Application.GBF(""))
            destFile = File(filePath)
            try {
                // The file is created before the status code is checked, so a non-200 response
                // leaves an empty file; the cleanup at the end deletes it because correct stays
                // false.
                destFile.parentFile.mkdirs()
                destFile.createNewFile()
                fileOutputStream = FileOutputStream(destFile)
                if (response.code == 200) {
                    inputStream =  response.body!!.byteStream()
                    // OkHttp returns -1 when the length is unknown, so the total passed to
                    // progress updates can be -1.
                    val length = response.body!!.contentLength().toInt()
                    SystemUtils.logWithContext(Application.GBF("") + length)
                    var currentSize = 0
                    val data = ByteArray(1024)
                    var read: Int
                    while (true) {
                        read = inputStream.read(data)
                        // A stop request through FilesManager.stopDownload ends the loop the same
                        // way as end of stream does.
                        if(read != -1 && !FilesManager.stopDownload) {
                            currentSize += read
                            // A progress update is posted for every chunk read. For example, three
                            // full reads of a 3000-byte body report 1024, 2048 and 3000. Errors
                            // from the UI updates are swallowed so they cannot abort the download.
                            scope.uiThread {
                                try {
                                    callback.onDownloadAttachmentProgressUpdate(adjunto, currentSize, length)
                                    dialogger?.showProgressBar(adjunto.nombre, length)
                                    dialogger?.showProgressBarValue(currentSize)
                                } catch (e: Exception) {
                                }
                            }
                            fileOutputStream.write(data, 0, read)
                        }else{
                            break
                        }
                    }
                    correct = true
                }else {
                    result = context.getString(R.string.errorFicheroNoEncontrado)
                }
            } catch (e: UnknownHostException) {
                result = context.getString(R.string.comm_error_no_connection)
            }catch (e: Exception) {
                result = e.message ?: e.toString()
            }
        } catch (e: UnknownHostException) {
            result = context.getString(R.string.comm_error_no_connection)
        }catch (e: Exception) {
            result = e.message ?: e.toString()
        }
        dialogger?.hideProgress()
        try {
            fileOutputStream?.close()
        } catch (e: Exception) {
        }
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
        try {
            // The partial or empty file is removed whenever the body was not read through, such as
            // after a non-200 status or an exception partway through the stream.
            if (!correct && destFile!= null && destFile!!.exists()) {
                destFile.delete()
            }
        } catch (e: Exception) {
        }
        return result
    }
}
