/*
 * Downloads a document's file on a background thread, stores it on disk, records it in the
 * database, then reports the result on the UI thread. downloadFile stores the callback and an
 * optional progress dialog, then runs downloadDocumentFile in the background. When that finishes,
 * it hides the dialog and calls either the completed or the error callback, depending on whether
 * the returned message is empty. Progress and error updates from the request are posted to the UI
 * thread through the async scope. The callback field is shared state, so a second download on the
 * same instance replaces it.
 */
package com.mobile.signengine.comm.helpers.tasks

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread


import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentCallback
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback
import com.mobile.signengine.comm.helpers.requests.GetDocumentFileRequest
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.helpers.databasehelpers.DataBaseHelper
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import java.io.File

internal class DownloadFileSOAPTask(val context:Context) {

    /**
     * Stays null unless some call to downloadFile passed showDialog true, in which case every
     * dialog call below is skipped.
     */
    internal var progressDialog: Dialogger? = null

    internal var downloadCallback: DownloadDocumentCallback?=null

    fun getProgress(): Dialogger? = progressDialog
    /**
     * Runs on the background thread and returns an empty string on success or an error message
     * otherwise; downloadFile treats the empty message as success. All UI work goes through
     * scope.uiThread.
     */
    private fun downloadDocumentFile(scope: AnkoAsyncContext<DownloadFileSOAPTask>, document: Document):String {
        val idDocument = document.idInt
        val sec = SignEnginePreferences.getSignEngineCredentials()
        var db: SQLiteDatabase? = null
        var documentFile: File? = null
        var errorMsg = ""
        try {
            val getDocRequest = GetDocumentFileRequest(context)
            val documento = getDocRequest.getDocumentFile(
                sec,
                idDocument.toString(),
                object : ProgressCallback {
                    // Called by the request while the download runs; the callback and dialog
                    // updates are posted to the UI thread, and any exception they throw there is
                    // ignored.
                    override fun onReceiveProgressUpdate(progress: Int, total: Int) {
                        fun bgTask(downloadFileSOAPTask: DownloadFileSOAPTask) {
                            try {
                                downloadCallback?.onDownloadDocumentProgressUpdate(
                                    idDocument,
                                    progress,
                                    total
                                )

                                progressDialog?.showProgressBar(document.fileDisplayName, total)
                                progressDialog?.showProgressBarValue(progress)

                            } catch (e: Exception) {
                            }
                        }

                        scope.uiThread(::bgTask)
                    }

                    override fun onReceiveProgressError(errorMsg: String) {
                        fun bgTask(downloadFileSOAPTask: DownloadFileSOAPTask) {
                            downloadCallback?.onDownloadDocumentProgressError(errorMsg)
                        }

                        scope.uiThread(::bgTask)
                    }
                }
            )
            // Any non-zero code is thrown as a file-not-found error into the catch below, which
            // returns that message.
            if (documento.code == 0) {
                val documentName: String = SystemUtils.generateUuid()
                val datosGenerales = SignEnginePreferences.getGeneralData()

                // The stored file name is a freshly generated UUID plus a suffix, so each download
                // gets a new file path.
                document.fileRealName = documentName + Application.GBF("")
                val pathPdf = document.getFilePath(context)

                SystemUtils.logWithContext(Application.GBF("") + pathPdf)
                // Opens a transaction for the new document. It is marked successful only after the
                // bytes are written, so if writing fails the transaction is ended unmarked in the
                // catch block and SQLite rolls it back.
                db = DocumentsBdHelper.getTransactionForNewDoc(
                    context,
                    datosGenerales, document, documentName
                )
                //guardo el fichero recuperado
                val pdffile = File(pathPdf)
                pdffile.parentFile?.mkdirs()
                pdffile.createNewFile()
                pdffile.writeBytes(documento?.getDocumentBytes()!!)
                // A partir de aquí, si algo falla se borra el fichero escrito
                documentFile = pdffile
                SystemUtils.logWithContext(Application.GBF(""))
                db.setTransactionSuccessful()
                DataBaseHelper.tryEndTransaction(db)
                // Encryption and the copy of the original happen after the commit. A failure here
                // rolls nothing back and deletes nothing, but its message is returned, so the
                // caller still receives the error callback.
                try {
                    //ciframos el fichero
                    FilesManager.encrypt(pathPdf, datosGenerales, idDocument)
                    //si el documento N está firmado creamos una copia del fichero pdf
                    if (!document.getIsFirmado(context)) {
                        val pdfOrigFIle = File(document.fileOriginalPath)
                        FilesManager.copy(
                            pdffile,
                            pdfOrigFIle
                        ) //copiamos la version original
                    }
                } catch (ex: Exception) {
                    errorMsg = ex.message ?: ex.toString()
                }
                // Saves the document, with its new fileRealName, back to the database even when
                // the encryption step recorded an error.
                val docArray = java.util.ArrayList<Document>()
                docArray.add(document)
                DocumentsBdHelper.updateDocsOnBD(
                    context,
                    docArray,
                    false,
                    null
                )
            } else {
                throw Exception(context.getString(R.string.errorFicheroNoEncontrado))
            }
        } catch (ex: Exception) {
            // Ends any open transaction without marking it successful and deletes the file if it
            // was already written, so a failed download leaves neither a committed row nor the
            // written file.
            DataBaseHelper.tryEndTransaction(db)
            DataBaseHelper.tryclosedb(db)
            if (documentFile != null) {
                try {
                    documentFile.delete()
                } catch (e: Exception) {
                }
            }
            return ex.message?:ex.toString()
        } finally {
            // Any transaction still open after either path is ended here and the database closed.
            if (db != null) {
                if (db.inTransaction()) {
                    db.endTransaction()
                    DataBaseHelper.tryEndTransaction(db)
                    DataBaseHelper.tryclosedb(db)
                }
            }
        }
        return errorMsg
    }

    /**
     * Looks the document up by id and delegates; position is passed through unchanged to the
     * completed callback.
     */
    fun downloadFile(callback: DownloadDocumentCallback, idDocument: Int, position: Int = 0, showDialog:Boolean =false) {
        downloadFile(callback,DocumentsBdHelper.getDocumentoPorId(context, idDocument.toLong()), position, showDialog)
    }

    fun downloadFile(callback: DownloadDocumentCallback, document: Document, position: Int = 0, showDialog:Boolean =false) {
        downloadCallback = callback
        if(showDialog){
            progressDialog = Dialogger(context)
        }
        // Does nothing when no dialog has been created.
        progressDialog?.showProgressBar(context.getString(R.string.downloading), "")
        fun bgTask(scope: AnkoAsyncContext<DownloadFileSOAPTask>) {
            val errorMsg = downloadDocumentFile(scope, document)
            fun uiTask(downloadFileSOAPTask: DownloadFileSOAPTask?) {
                progressDialog?.hideProgress()
                if (errorMsg.isEmpty()) {
                    callback.onDownloadDocumentProgressCompleted(document.idInt, position)
                } else {
                    callback.onDownloadDocumentProgressError(errorMsg)
                }
            }
            // Runs uiTask on the UI thread once the background work returns, using the message
            // captured above.
            scope.onComplete(::uiTask)
        }
        // Starts the background work with no exception handler.
        doAsync(null, ::bgTask)
    }
}
