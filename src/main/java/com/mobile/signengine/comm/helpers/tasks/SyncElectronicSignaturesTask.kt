/*
 * Sends one pending offline signature of a document to the server on a background thread, then
 * turns the response code into local database changes and a single callback on the supplied
 * AllowSignatureWithCloudCertificateCallback. Code -700 is reported as a network error, 0 as
 * success, and any other code as a server error. In both failure branches the response is stored
 * against the document's idInt. On success the pending signature is removed, the document's state
 * is recomputed and saved, and the saved copy is read back to choose between the OK, partially-OK
 * and error callbacks.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.AllowSignatureWithCloudCertificateCallback
import com.mobile.signengine.comm.helpers.requests.SyncSignaturesRequest
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.FirmaBiometricaOffline
import com.mobile.signengine.model.ServerResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.welrotix.utilities.SystemUtils

import java.util.ArrayList

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

/**
 * Envía al servidor una firma pendiente de un documento y actualiza su estado local
 * según la respuesta recibida.
 */
class SyncElectronicSignaturesTask(
    val context: Context,
    val allowSignatureWithCloudCertificateCallback: AllowSignatureWithCloudCertificateCallback,
    val document: Document,
    val offlineSignature: FirmaBiometricaOffline,
    val credentials: SignEngineCredentials,
    var showProgress: Boolean = false
) {
    /**
     * Built lazily on first access through progress, which only happens when showProgress is true,
     * so no dialog is created otherwise.
     */
    private val progressDialog: Dialogger by lazy {
        Dialogger(context)
    }

    fun execute() {
        // The request runs on the background thread while the dialog and all result handling are
        // posted to the UI thread, so the dialog may appear after the request has already started.
        doAsync {
            uiThread {
                if (showProgress)
                    progress.showProgress(context.getString(R.string.enviando_pin_certificado))
            }

            // Blocks the background thread until the server answers; the returned code and message
            // drive every branch below.
            val response = SyncSignaturesRequest(context).syncElectronicSignature(
                credentials,
                document,
                offlineSignature
            )
            onComplete {
                if (showProgress)
                    progress.hideProgress()

                // For example, code 0 takes the success path and -700 the network-error path,
                // while a code such as 500 falls to the else branch and reaches the callback with
                // the server's own message.
                when (response.code) {
                    -700 -> {
                        // Keeping the failed response keyed by idInt lets it be read later for
                        // this document; the success path clears these entries instead.
                        ServerResponseBDHelper.updateServerResponse(
                            context,
                            ServerResponse(document.idInt, response)
                        )
                        SystemUtils.logWithContext("""${Application.GBF("")}${document.idInt}${Application.GBF("")}${response.code}${Application.GBF("")}${response.message}""")
                        allowSignatureWithCloudCertificateCallback.onSignDocumentWithCloudCertificateNetworkError()
                    }
                    0 -> {
                        SystemUtils.logWithContext("""${Application.GBF("")}""")
                        // The signature is deleted before the pending list is reloaded, so the
                        // reloaded list no longer contains it.
                        PendingSignaturesBDHelper.deleteItem(context, offlineSignature)
                        document.listaFirmasPendientes =
                            PendingSignaturesBDHelper.getPendingSignaturesFromBD(
                                context,
                                document.idInt
                            )

                        document.setContadorFirmasNext()
                        ServerResponseBDHelper.deleteServerResponsesByDocument(
                            context,
                            document.idInt
                        )
                        // If faltanFirmas() still reports true after the counter has moved on, the
                        // document is saved as partially signed, otherwise as fully signed.
                        document.estado =
                            if (document.faltanFirmas()) Document.ESTADO_FIRMADO_PARCIAL
                            else Document.ESTADO_FIRMADO
                        val list = ArrayList<Document>()
                        list.add(document)
                        DocumentsBdHelper.updateDocsOnBD(context, list, false, null)

                        // Se vuelve a leer el documento guardado para decidir el resultado
                        val documentoPorId =
                            DocumentsBdHelper.getDocumentoPorId(context, document.idInt.toLong())
                        // A missing saved copy becomes a local -404 response with a message from
                        // GBF, which is stored like a server failure and reported as a certificate
                        // error.
                        if (documentoPorId == null) {
                            SystemUtils.logWithContext("""${Application.GBF("")}${document.idInt}${Application.GBF("")}""")
                            response.message = Application.GBF("")
                            response.code = -404
                            ServerResponseBDHelper.updateServerResponse(
                                context, ServerResponse(document.idInt, response)
                            )

                            allowSignatureWithCloudCertificateCallback.onSignDocumentWithCloudCertificateError(
                                context.getString(R.string.label_error_certificate)
                            )

                        } else {
                            if (documentoPorId.faltanFirmas()) {
                                SystemUtils.logWithContext("""${Application.GBF("")}${document.idInt}""")
                                // The callback receives the stored copy before eliminar removes it
                                // locally.
                                allowSignatureWithCloudCertificateCallback.onSignDocumentWithCloudCertificatePartiallyOkDocumentDeleted(
                                    documentoPorId
                                )
                                documentoPorId.eliminar(context)
                                DocumentsBdHelper.updateDocsOnBD(
                                    context,
                                    list,
                                    false,
                                    null
                                )

                            } else {
                                SystemUtils.logWithContext("""${Application.GBF("")}${document.idInt}""")
                                allowSignatureWithCloudCertificateCallback.onSignDocumentWithCloudCertificateOK(
                                    documentoPorId
                                )
                                documentoPorId.eliminar(context)
                            }
                        }
                    }
                    else -> {
                        // Any code other than 0 and -700 is stored and passed to the error
                        // callback with the server's message unchanged.
                        SystemUtils.logWithContext("""${Application.GBF("")}${document.idInt}${Application.GBF("")}${response.code}${Application.GBF("")}${response.message}""")
                        ServerResponseBDHelper.updateServerResponse(
                            context,
                            ServerResponse(document.idInt, response)
                        )
                        allowSignatureWithCloudCertificateCallback.onSignDocumentWithCloudCertificateError(
                            response.message
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the lazily created dialog.
     */
    val progress: Dialogger
        get() = progressDialog
}
