/*
 * Downloads template files over HTTP and saves each one at its local path, on a background thread
 * started with Anko doAsync. There are two public entry points: one downloads a single template
 * and the other downloads every active template that is not yet downloaded. Each stores the
 * caller's callback, can create a Dialogger, runs downloadTemplateFile for each template and
 * reports completion on the UI thread. downloadTemplateFile streams the response in 1024-byte
 * chunks and posts progress to the UI thread after each read. The batch loop and these progress
 * updates share currentOrder and totalTemplates.
 */
package com.mobile.signengine.comm.helpers.tasks

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplateCallback
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplatesCallback
import com.mobile.signengine.model.Plantilla
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadTemplatesTask(val context: Context, val signEngineCredentials: SignEngineCredentials) {
    /**
     * Only HTTP 200 counts as a successful response, and any other status code goes down the error
     * path.
     */
    private val expectedStatusCode = HttpURLConnection.HTTP_OK

    /**
     * Stays null unless a caller passes showProgressDialog, and once created it is reused by later
     * calls on this instance.
     */
    var dialogger: Dialogger ?= null
    var downloadTemplatesCallback: DownloadTemplatesCallback ?= null
    var downloadTemplateCallback: DownloadTemplateCallback ?= null

    /**
     * One-based position of the template being fetched in a batch; the third of five templates
     * shows "3/5".
     */
    var currentOrder = 0
    var totalTemplates = 0

    fun getProgress(): Dialogger ?= dialogger

    /**
     * Exceptions are caught inside downloadTemplateFile, so the completion callback runs whether
     * or not the file was written.
     */
    fun downloadTemplate(downloadTemplateCallback: DownloadTemplateCallback, plantilla: Plantilla, showProgressDialog: Boolean = false) {
        this.downloadTemplateCallback = downloadTemplateCallback

        if (showProgressDialog) {
            dialogger = Dialogger(context)
        }

        dialogger ?.showProgressBar(plantilla.nombre)

        doAsync {
            downloadTemplateFile(this, plantilla, true)

            uiThread {
                dialogger ?.hideProgress()

                downloadTemplateCallback.onDownloadTemplateProgressCompleted(plantilla)
            }
        }
    }

    /**
     * Completion is always reported with null, after every pending template has been attempted.
     */
    fun downloadTemplates(downloadTemplatesCallback: DownloadTemplatesCallback, showProgressDialog: Boolean = false) {
        this.downloadTemplatesCallback = downloadTemplatesCallback

        if (showProgressDialog) {
            dialogger = Dialogger(context)
        }

        dialogger ?.showProgressBar(context.getString(R.string.downloading), "")

        doAsync {
            val plantillasToDownload = ArrayList<Plantilla>()
            val generalData = SignEnginePreferences.getGeneralData()

            // plantillasToDownload
            for (plantilla in PlantillasBdHelper.getPlantillasFromBD(context)) {
                // Si NO estan descargados y están activos
                if (!plantilla.isDescargada(generalData) && plantilla.isActivo) {
                    plantillasToDownload.add(plantilla)
                }
            }

            // Reset on each batch so progress labels restart from the first template.
            currentOrder = 0
            totalTemplates = plantillasToDownload.size

            for (plantilla in plantillasToDownload) {
                // Incremented before the download, so the first template reports 1 and the last
                // reports totalTemplates.
                currentOrder++

                downloadTemplateFile(this, plantilla, false)
            }

            uiThread {
                dialogger ?.hideProgress()

                downloadTemplatesCallback.onDownloadTemplatesProgressCompleted(null)
            }
        }
    }


    /**
     * fromTemplate set to true routes progress to the single-template callback and dialog format,
     * and false routes it to the batch ones.
     */
    private fun downloadTemplateFile(asyncContext: AnkoAsyncContext<DownloadTemplatesTask>, plantilla: Plantilla, fromTemplate: Boolean) {
        val client = OkHttpClient()

        var isError = false
        var outputFile: File? = null
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null

        try {
            SystemUtils.logEmpty()

            var filePath = plantilla.filePath
            var endpoint = FilesManager.getTemplateRequestURL(plantilla.id.toLong(), signEngineCredentials)

            // Removes every occurrence of the string returned by Application.GBF from the endpoint
            // before the request is built.
            endpoint = endpoint.replace(Application.GBF(""), "")

            val request = Request.Builder()
                .url(endpoint)
                .get()
                .build()
            val call = client.newCall(request)

            SystemUtils.logWithContext(Application.GBF(""))
            // Synchronous call that blocks the background thread until the response headers
            // arrive.
            val response = call.execute()
            SystemUtils.logWithContext(Application.GBF(""))

            SystemUtils.logWithContext(Application.GBF("") + filePath)
            // The file is created before the status check, so a non-200 response leaves an empty
            // file that the finally block deletes.
            outputFile = File(filePath)
            outputFile.parentFile.mkdirs()
            outputFile.createNewFile()

            outputStream = FileOutputStream(outputFile)

            // Setting isError makes the finally block delete the file, and the throw skips the
            // read loop.
            if (response.code != expectedStatusCode) {
                isError = true
                throw Exception()
            }

            val body = response.body
            inputStream = body!!.byteStream()

            val totalBytes = response.body!!.contentLength().toInt()
            val data = ByteArray(1024)
            var total: Long = 0
            var count: Int

            do {
                count = inputStream.read(data)

                // A read of -1 means end of stream, and stopDownload is checked on every chunk, so
                // a stop request takes effect within one chunk.
                if ((count == -1) || FilesManager.stopDownload) {
                    break
                }

                // Running byte count; after three full reads it is 3072.
                total += count

                try {
                    asyncContext.uiThread {
                        if (fromTemplate) {
                            downloadTemplateCallback?.onDownloadTemplateProgressUpdate(plantilla, total.toInt(), totalBytes)
                            dialogger?.showProgressBar(plantilla.nombre, totalBytes)
                            dialogger?.showProgressBarValue(total.toInt())
                        } else {
                            downloadTemplatesCallback?.onDownloadTemplatesProgressUpdate(plantilla, total.toInt(), totalBytes, currentOrder, totalTemplates)
                            dialogger?.showProgressBar(plantilla.nombre, "$currentOrder/$totalTemplates", totalBytes)
                            dialogger?.showProgressBarValue(total.toInt())
                        }
                    }
                } catch (e: Exception) {

                }

                // Writes only the count bytes actually read, because the last chunk is usually
                // shorter than the buffer.
                outputStream.write(data, 0, count)
            } while (true)

            // Reaching here through stopDownload hands the file path to FilesManager.delete rather
            // than keeping it.
            if (FilesManager.stopDownload) {
                FilesManager.delete(filePath)
            } else {
                SystemUtils.logWithContext(Application.GBF("") + filePath)
            }
        } catch (e: Exception) {
            // Si la descarga falla se elimina el fichero incompleto
            try {
                outputFile!!.delete()
            } catch (e: Exception) {

            }
        } finally {
            try {
                // isError is set only for a non-200 status, while other failures are handled in
                // the catch block.
                if (isError) {
                    outputFile?.delete()
                }

                // Streams are closed in finally so that both the success path and the failure path
                // release them.
                outputStream!!.close()
                inputStream?.close()
            } catch (e: Exception) {

            }
        }
    }
}
