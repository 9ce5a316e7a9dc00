/*
 * Fetches the attachment list for a given Document and reports the result to a
 * GetAttachmentsListCallback. execute runs the same sequence as the outsiders task. First, b_2.d
 * shows progress when showProgress is set. Next, the request is sent with the stored credentials.
 * Last, within b_2.c, the dialog is hidden and one callback is chosen by response code.
 */
package com.mobile.signengine.comm.helpers.tasks

import Pb.b_2

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.GetAttachmentsListCallback
import com.mobile.signengine.comm.helpers.requests.GetAttachmentsListRequest
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.AdjuntosBDHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

class GetAttachmentsListTask(
    val context: Context,
    val getAttachmentsListCallback: GetAttachmentsListCallback,
    var document: Document,
    var showProgress: Boolean = false) {

    /**
     * Built lazily, so no dialog object is made when progress is off and progress is never read.
     */
    private val dialogger: Dialogger by lazy {
        Dialogger(context)
    }

    val progress: Dialogger
        get() = dialogger

    fun execute() { b_2.b( this, null, { asyncContext ->
        b_2.d( asyncContext, {
            if (showProgress) {
                dialogger.showProgress(context.getString(R.string.comm_get_attachments))
            }
        })

        val signEngineCredentials: SignEngineCredentials = SignEnginePreferences.getSignEngineCredentials()
        val request = GetAttachmentsListRequest(this.context)
        val response = request.getAttachmentsList(
            signEngineCredentials, document)
        b_2.c( asyncContext, {
            if (showProgress) {
                dialogger.hideProgress()
            }
            // One callback per run: -700 goes to the network-error callback, 0 to success, and
            // every other code to the error callback with the response message.
            when (response.getCode()) {
                // No network connection
                -700 -> {
                    SystemUtils.logWithContext("${Application.GBF("")}${response.getCode()}${Application.GBF("")}${response.getMessage()}")
                    getAttachmentsListCallback.onGetAttachmentsListsNetworkError()
                }
                0 -> {
                    SystemUtils.logWithContext(Application.GBF(""))

                    val adjuntos = response.getAttachmentsList()
                    // Unlike the outsiders task, the list is not set on the document. It goes to
                    // AdjuntosBDHelper.updateAdjuntos with the context, and document reaches the
                    // callback unchanged.
                    AdjuntosBDHelper.updateAdjuntos(context, adjuntos)
                    getAttachmentsListCallback.onGetAttachmentsListsOK(document, adjuntos)
                }
                else -> {
                    SystemUtils.logWithContext("${Application.GBF("")}${response.getCode()}${Application.GBF("")}${response.getMessage()}")
                    getAttachmentsListCallback.onGetAttachmentsListError(
                        response.getMessage())
                }
            }
        } )
    } )}
}
