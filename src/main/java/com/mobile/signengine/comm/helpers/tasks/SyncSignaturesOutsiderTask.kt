/*
 * Sends one outsider-signed document to the server on a background thread and reports the result
 * on the main thread through SyncOutsiderSignatureCallback. execute() may show a progress dialog,
 * calls SyncSignaturesRequest, stores the response on the document, then branches on its code.
 * Code 0 deletes the pending file and reports success, -700 goes to the network-error callback,
 * and any other code goes to the general error callback.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context
import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.callbacks.SyncOutsiderSignatureCallback
import com.mobile.signengine.comm.helpers.requests.SyncSignaturesRequest
import com.mobile.signengine.model.ServerResponse
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

class SyncSignaturesOutsiderTask(
    val context: Context,
    val syncOfflineSignedDocCallback: SyncOutsiderSignatureCallback,
    val document: UtilsDocument,
    var showProgress: Boolean = false
) {
    /**
     * The Dialogger is built on first use, so none exists unless progress is shown or read through
     * progress.
     */
    private val dialogger by lazy { Dialogger(context) }

    val progress: Dialogger
        get() = dialogger


    fun execute(){
        doAsync {
            uiThread {
                // showProgress is read here and again after the request, so changing it while the
                // task runs can leave the dialog open or try to hide one that was never shown.
                if (showProgress) {
                    dialogger.showProgress(context.getString(R.string.comm_syncing))
                }
            }

            val syncSignaturesRequest = SyncSignaturesRequest(context)
            val serverResponse = syncSignaturesRequest.syncSignatures(document)

            onComplete {
                // The response is attached before any branch runs, so both error callbacks receive
                // the document with its response already set.
                document.setResponse(serverResponse)

                if (showProgress) {
                    dialogger.hideProgress()
                }

                when (serverResponse.code) {

                    0 -> {
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idDocumento}")

                        // Only the success branch removes the queued file; for any other code it
                        // stays in the pending folder.
                        FilesManager.delete(
                            FilesManager.getPathPendientesSincronizacion() + document.nombre
                        )
                        syncOfflineSignedDocCallback.onSyncOutsiderSignatureOK()
                    }

                    -700 -> {
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idDocumento}${Application.GBF("")}${serverResponse.code}${Application.GBF("")}${serverResponse.message}")

                        syncOfflineSignedDocCallback.onSyncOutsiderSignatureNetworkError(document, ServerResponse(-1, serverResponse));
                    }

                    else -> {
                        SystemUtils.logWithContext("${Application.GBF("")}${document.idDocumento}${Application.GBF("")}${serverResponse.code}${Application.GBF("")}${serverResponse.message}")

                        syncOfflineSignedDocCallback.onSyncOutsiderSignatureError(document, ServerResponse(-1, serverResponse));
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
