/*
 * Reads a certificate chain from a keystore file at a content Uri on a background thread, passes
 * it with the document and pending signature to the begin-signature request, and reports the
 * result through a callback on the UI thread. When showProgress is set, a progress dialog is shown
 * before the work and hidden on completion. Any exception becomes a message on a default response,
 * and the response code picks which of three callback methods runs.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context
import android.net.Uri
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.BeginElectronicNativeSignatureForOutsidersCallback
import com.mobile.signengine.comm.helpers.requests.BeginNativeElectronicSignatureForOutsidersRequest
import com.mobile.signengine.comm.helpers.responses.BeginNativeElectronicSignatureForOutsidersResponse
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.mobile.signengine.ui.helpers.Dialogger
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.Provider
import java.security.Security
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread
import org.spongycastle.jce.provider.BouncyCastleProvider

class BeginElectronicNativeSignatureForOutsidersTask(
    val context: Context,
    val endpoint: String,
    val param: String,
    val certUri: Uri,
    val password: String,
    val documento: UtilsDocument,
    val firmaPendiente: FirmaPendiente,
    val showProgress: Boolean = false
) {
    companion object {
        val TAG: String = Application.GBF("")
    }

    /**
     * Created only on first use, so no dialog object exists unless progress is shown or
     * getProgress is called.
     */
    private val dialogger by lazy { Dialogger(context) }

    fun getProgress(): Dialogger = dialogger

    fun execute(callback: BeginElectronicNativeSignatureForOutsidersCallback) {
        // Runs in the background; uiThread and onComplete post their blocks back to the UI thread
        doAsync {
            uiThread {
                if (showProgress) {
                    dialogger.showProgress(context.getString(R.string.comm_begin_electronic_native))
                }
            }

            // When an exception is caught, this default instance is kept and only its message is
            // set, so its own code decides which callback fires.
            var response: BeginNativeElectronicSignatureForOutsidersResponse =
                BeginNativeElectronicSignatureForOutsidersResponse()

            try {
                // === Leer certificado desde Uri ===
                val provider: Provider = BouncyCastleProvider()
                // Security.addProvider returns -1 without re-adding if a provider of that name is
                // already installed, so repeated runs do not stack providers.
                Security.addProvider(provider)
                val password = password.toCharArray()

                val ks = KeyStore.getInstance(Application.GBF(""), provider.name)
                ks.load(context.contentResolver.openInputStream(certUri), password)
                // Only the first alias is used; a keystore with no entries throws
                // NoSuchElementException, which the generic Exception branch turns into a message.
                val alias = ks.aliases().nextElement()

                val inputStream = context.contentResolver.openInputStream(certUri)
                val certChain = ks.getCertificateChain(alias)
                ks.load(inputStream, password)

                // === Enviar request (DELEGADO) ===
                val req = BeginNativeElectronicSignatureForOutsidersRequest(
                    context, endpoint, param, certChain, documento, firmaPendiente
                )
                response = req.beginNativeElectronicSignature()

            } catch (e: GeneralSecurityException) {
                response.setMessage(e.message)
            } catch (e: IOException) {
                // I/O failures such as an unreadable Uri get a fixed message from Application.GBF
                // instead of the exception text.
                response.setMessage(Application.GBF(""))
            } catch (e: Exception) {
                response.setMessage(e.message)
            }

            onComplete {
                if (showProgress) dialogger.hideProgress()
                // Code -700 goes to the network-error callback, and 0 goes to success, where guid
                // and hash must be non-null or the !! throws on the UI thread; every other code
                // goes to the error callback with the response message.
                when (response.getCode()) {
                    -700 -> callback.onBeginNativeElectronicSignatureForOutsidersNetworkError()
                    0 ->           // Entregar (documento, guid, hash)
                        callback.onBeginNativeElectronicSignatureForOutsidersOk(
                            documento,
                            response.guid!!,
                            response.hash!!
                        )

                    else -> callback.onBeginNativeElectronicSignatureForOutsidersError(response.getMessage())
                }
            }
        }
    }
}
