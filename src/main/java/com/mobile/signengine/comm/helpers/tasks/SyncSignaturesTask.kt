/*
 * Sends one offline-signed Document with the stored credentials on a background thread, then
 * applies the server's answer to the local database on the main thread and reports it through
 * SyncOfflineSignedDocCallback. Codes 0, 440 and 201 share one path. It deletes the local records
 * tied to the document and the temporary templates and clauses, removes the pending file, writes
 * back the server's copy of the document and asks for pending documents again. Code -700 and all
 * other codes instead save the response under the document id and report either a network error or
 * the server message.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context
import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.comm.SignEngineService
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback
import com.mobile.signengine.comm.helpers.requests.SyncSignaturesRequest
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.ServerResponse
import com.mobile.signengine.model.helpers.databasehelpers.ClausulasBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

class SyncSignaturesTask(
    val context: Context,
    val syncOfflineSignedDocCallback: SyncOfflineSignedDocCallback,
    val document: Document,
    var showProgress: Boolean = false
) {
    /**
     * The Dialogger is built lazily, so the dialog object is only created when progress is shown
     * or read through progress.
     */
    private val dialogger by lazy { Dialogger(context) }

    val progress: Dialogger
        get() = dialogger

    fun execute(){
        doAsync {
            // This block is posted to the main thread without waiting, so the request below may
            // start before the dialog is visible.
            uiThread {
                if (showProgress) {
                    dialogger.showProgress(context.getString(R.string.comm_syncing))
                }
            }

            // The credentials are read on the background thread, just before the blocking request
            // that uses them.
            val credentials = SignEnginePreferences.getSignEngineCredentials()
            val syncSignaturesRequest = SyncSignaturesRequest(context)
            val serverResponse = syncSignaturesRequest.syncSignatures(credentials, document)

            onComplete {

                if (showProgress) {
                    dialogger.hideProgress()
                }

                // Codes 440 and 201 from the companion constants are matched before else and share
                // the success handling, so they never reach the error branch.
                when (serverResponse.code) {

                    0 -> {
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idInt}")

                        // This clears the response and clause-answer rows keyed by this document's
                        // idInt, including any the error branches below saved on earlier attempts.
                        ServerResponseBDHelper.deleteServerResponsesByDocument(
                            context,
                            document.idInt
                        )

                        RespuestaClausulaBdHelper.deleteRespuestaClausulaByIdDocumento(
                            context,
                            document.idInt
                        )

                        // Temporary templates and clauses are removed for the whole store and not
                        // just for this document, because these calls take only the context.
                        PlantillasBdHelper.deleteTempPlantillas(context)
                        ClausulasBdHelper.deleteTempClausulas(context)
                        document.eliminar(context)
                        FilesManager.delete(
                            FilesManager.getPathPendientesSincronizacion() + document.fileRealName
                        )

                        val documents = ArrayList<Document>()
                        // A success response is expected to carry the server's copy of the
                        // document. The !! throws on the main thread if that copy is missing,
                        // after the local deletions above have already run.
                        documents.add(serverResponse.document!!)
                        DocumentsBdHelper.updateDocsOnBD(context, documents, false, null)

                        // This asks SignEngineService for pending documents again before the
                        // caller is notified.
                        SignEngineService.getSyncPendingDocuments(context);

                        syncOfflineSignedDocCallback.onSyncOfflineSignedDocOK()
                    }

                    -700 -> {
                        // The response is saved keyed by the document id; the success branches
                        // delete those rows through deleteServerResponsesByDocument.
                        ServerResponseBDHelper.updateServerResponse(
                            context,
                            ServerResponse(document.idInt, serverResponse)
                        )

                        SystemUtils.logWithContext("${Application.GBF("")}${document.idInt}${Application.GBF("")}${serverResponse.code}${Application.GBF("")}${serverResponse.message}")
                        syncOfflineSignedDocCallback.onSyncOfflineSignedDocNetworkError()
                    }

                    // Signature was already sent: handled the same way as a successful sync
                    RESPONSE_CODE_SIGNATURE_ALREADY_SENT, RESPONSE_CODE_SIGNATURE_ALREADY_SENT_2 -> {
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idInt}")
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idInt}")

                        ServerResponseBDHelper.deleteServerResponsesByDocument(
                            context,
                            document.idInt
                        )
                        RespuestaClausulaBdHelper.deleteRespuestaClausulaByIdDocumento(
                            context,
                            document.idInt
                        )

                        PlantillasBdHelper.deleteTempPlantillas(context)
                        ClausulasBdHelper.deleteTempClausulas(context)
                        document.eliminar(context)
                        FilesManager.delete(
                            FilesManager.getPathPendientesSincronizacion() + document.fileRealName
                        )

                        val documents = ArrayList<Document>()
                        documents.add(serverResponse.document!!)
                        DocumentsBdHelper.updateDocsOnBD(context, documents, false, null)

                        SignEngineService.getSyncPendingDocuments(context);

                        syncOfflineSignedDocCallback.onSyncOfflineSignedDocOK()
                    }

                    else -> {
                        ServerResponseBDHelper.updateServerResponse(
                            context,
                            ServerResponse(document.idInt, serverResponse)
                        )

                        SystemUtils.logWithContext("${Application.GBF("")}${document.idInt}${Application.GBF("")}${serverResponse.code}${Application.GBF("")}${serverResponse.message}")
                        // Unlike the -700 branch, this callback receives the server message.
                        syncOfflineSignedDocCallback.onSyncOfflineSignedDocError(serverResponse.message)
                    }
                }
            }
        }
    }

    companion object {
        const val RESPONSE_CODE_SIGNATURE_ALREADY_SENT = 440
        const val RESPONSE_CODE_SIGNATURE_ALREADY_SENT_2 = 201
    }
}
