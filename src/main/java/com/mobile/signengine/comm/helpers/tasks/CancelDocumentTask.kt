/*
 * Cancels a document on the server off the main thread, sending the saved credentials and the
 * document's integer id as a string. Back on the UI thread, a code of 0 logs the id, deletes the
 * local document through eliminar and reports success. A code of -700 or any other code logs the
 * id, code and message and calls the network-error or error callback. The local document is only
 * removed when the server returns 0, and an optional progress dialog wraps the request.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.CancelDocumentCallback
import com.mobile.signengine.comm.helpers.requests.CancelDocumentRequest
import com.mobile.signengine.model.Document
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

/**
 * showProgress is read once to show the dialog and again to hide it.
 */
class CancelDocumentTask(val context: Context, val cancelDocumentCallback: CancelDocumentCallback, val document: Document, var showProgress: Boolean = false) {

    private val dialogger: Dialogger by lazy {
        Dialogger(context)
    }

    fun getProgress(): Dialogger {
        return dialogger
    }

    fun execute() {
        doAsync {
            uiThread {
                if (showProgress) dialogger.showProgress(context.getString(R.string.comm_syncing))
            }
            // Credentials are read when the task runs, not when it is built, so the most recently
            // stored values are sent.
            val signEngineCredentials = SignEnginePreferences.getSignEngineCredentials()

            val cancelDocumentRequest = CancelDocumentRequest(context)
            // The id goes to the request as its decimal string, for example 42 becomes "42".
            val response = cancelDocumentRequest.cancelDocument(signEngineCredentials, document.getIdInt().toString())

            onComplete {
                if (showProgress) dialogger.hideProgress()
                when (response.code) {
                    // success
                    0 -> {
                        SystemUtils.logWithContext(Application.GBF("") + document.getIdInt())
                        // The local copy is removed before the callback, so onCancelDocumentOK
                        // gets a document that is already deleted on the device.
                        document.eliminar(context)
                        cancelDocumentCallback.onCancelDocumentOK(document)
                    }
                    // network error
                    -700 -> {
                        // Log text is built from Application.GBF pieces joined with the id, code
                        // and message.
                        SystemUtils.logWithContext(Application.GBF("") + document.getIdInt() + Application.GBF("") + response.code + Application.GBF("") + response.message)
                        cancelDocumentCallback.onCancelDocumentNetworkError()
                    }
                    else -> {
                        SystemUtils.logWithContext(Application.GBF("") + document.getIdInt() + Application.GBF("") + response.code + Application.GBF("") + response.message)
                        cancelDocumentCallback.onCancelDocumentError(response.message)
                    }
                }
            }
        }
    }

}
