/*
 * Fetches the attachment list for the document in OutsidersDataHolder.documentoEnCurso and reports
 * the result to a GetAttachmentsListForOutsidersCallback. execute gives b_2.b a lambda that does
 * three things in order. It first passes b_2.d a block that shows the optional progress dialog. It
 * then sends the request with the saved credentials. Last, it passes b_2.c a block that hides the
 * dialog and picks one callback by response code.
 */
package com.mobile.signengine.comm.helpers.tasks

import Pb.b_2

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.GetAttachmentsListForOutsidersCallback
import com.mobile.signengine.comm.helpers.requests.GetAttachmentsListForOutsidersRequest
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.outsiders.OutsidersDataHolder
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

class GetAttachmentsListForOutsidersTask(
    val context: Context,
    val getAttachmentsListForOutsidersCallback: GetAttachmentsListForOutsidersCallback,
    var showProgress: Boolean = false) {

    /**
     * Built only on first use, so no Dialogger exists unless showProgress is true or progress is
     * read.
     */
    private val dialogger: Dialogger by lazy {
        Dialogger(context)
    }

    val progress: Dialogger
        get() = dialogger

    fun execute() { b_2.b( this, null, { asyncContext ->
        val documento = OutsidersDataHolder.documentoEnCurso!!

        b_2.d( asyncContext, {
            if (showProgress) {
                dialogger.showProgress(context.getString(R.string.comm_get_attachments))
            }
        })

        val signEngineCredentials: SignEngineCredentials = SignEnginePreferences.getSignEngineCredentials()
        val request = GetAttachmentsListForOutsidersRequest(this.context)
        val response = request.getAttachmentsListFotOutsiders(
            signEngineCredentials, documento)
        b_2.c( asyncContext, {
            if (showProgress) {
                dialogger.hideProgress()
            }
            // Exactly one callback runs per execute: -700 gives the network-error callback, 0
            // gives success, and any other code gives the error callback with the response
            // message.
            when (response.getCode()) {
                // No network connection
                -700 -> {
                    SystemUtils.logWithContext("${Application.GBF("")}${response.getCode()}${Application.GBF("")}${response.getMessage()}")
                    getAttachmentsListForOutsidersCallback.onGetAttachmentsListsForOutsidersNetworkError()
                }
                0 -> {
                    SystemUtils.logWithContext(Application.GBF(""))
                    val adjuntos = response.getAttachmentsList()
                    // The list is set on the holder's own document object, so later readers of
                    // documentoEnCurso see it; that same object then goes to the callback.
                    documento.setAdjuntos(adjuntos)
                    getAttachmentsListForOutsidersCallback.onGetAttachmentsListsForOutsidersOK(documento, adjuntos)
                }
                else -> {
                    SystemUtils.logWithContext("${Application.GBF("")}${response.getCode()}${Application.GBF("")}${response.getMessage()}")
                    getAttachmentsListForOutsidersCallback.onGetAttachmentsListForOutsidersError(response.getMessage())
                }
            }
        } )
    } )}
}
