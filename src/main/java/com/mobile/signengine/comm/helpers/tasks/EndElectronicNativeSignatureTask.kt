/*
 * Finishes an electronic signature on the device. It opens a password-protected key store from a
 * content URI and signs CMS authenticated attributes built over a Base64 digest with the private
 * key and certificate chain of the store's first alias. It adds a timestamp and sends the Base64
 * PKCS#7 to the server. The work runs in an Anko doAsync block, and an optional progress dialog is
 * shown through uiThread and hidden in onComplete. The response code decides whether the local
 * document and its stored server responses are deleted or the response is saved, and which
 * callback is called.
 */
package com.mobile.signengine.comm.helpers.tasks

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread
import signing.PrivateKeySigner

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64

import com.itextpdf.text.pdf.security.BouncyCastleDigest
import com.itextpdf.text.pdf.security.MakeSignature
import com.itextpdf.text.pdf.security.PdfPKCS7
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.TSAClient
import com.mobile.signengine.comm.helpers.callbacks.EndNativeElectronicSignatureCallback
import com.mobile.signengine.comm.helpers.requests.EndNativeElectronicSignatureRequest
import com.mobile.signengine.comm.helpers.responses.EndNativeElectronicSignatureResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.ServerResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Security

import org.spongycastle.jce.provider.BouncyCastleProvider

class EndElectronicNativeSignatureTask(
        val context: Context,
        val signEngineCredentials: SignEngineCredentials,
        val certUri: Uri,
        val password: String,
        val documento: Document,
        val guid: String,
        val hash: String,
        val firmaPendiente: FirmaPendiente,
        val showProgress: Boolean = false
) {

    /**
     * Lazy, so the Dialogger is only built when progress is shown or read; progress returns this
     * same instance.
     */
    private val dialogger by lazy { Dialogger(context) }

    val progress: Dialogger
        get() = dialogger

    /**
     * Returns at once; the callback is only called from the onComplete block, after signing and
     * the request finish.
     */
    fun execute(callback: EndNativeElectronicSignatureCallback) {

        doAsync {

            uiThread {
                if (showProgress) dialogger.showProgress(context.getString(R.string.comm_end_electronic_native))
            }

            // If anything throws before the request, this default response is kept with only the
            // exception message set, and the when below branches on its default code.
            var response = EndNativeElectronicSignatureResponse()

            try{
                val provider = BouncyCastleProvider()
                Security.addProvider(provider)
                val chPass = password.toCharArray()
                val ks = KeyStore.getInstance(Application.GBF(""), provider.name)
                // The same password unlocks both the store and the private key.
                ks.load(context.contentResolver.openInputStream(certUri), chPass)
                // Only the first alias is used; an empty store makes nextElement throw, which the
                // generic catch turns into a message.
                val alias = ks.aliases().nextElement()
                val pk = ks.getKey(alias, chPass) as PrivateKey

                val external: PrivateKeySigner
                // Android 9 (API 28) and newer pass null as the third argument; older releases
                // pass a value from Application.GBF.
                external = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PrivateKeySigner(pk, Application.GBF(""), null)
                } else {
                    PrivateKeySigner(pk, Application.GBF(""), Application.GBF(""))
                }
                val chain = ks.getCertificateChain(alias)
                val digestAlgorithm = external.digestAlgorithm
                // No private key is given to PdfPKCS7, so it only assembles the container while
                // the signature itself comes from the external signer.
                val helper = PdfPKCS7(null, chain, digestAlgorithm, null, BouncyCastleDigest(), false)
                val getBytes = Base64.decode(hash, Base64.DEFAULT)
                // These DER signed attributes embed the decoded digest and are the bytes the
                // private key actually signs, not the document.
                val cms = helper.getAuthenticatedAttributeBytes(getBytes, null, null, MakeSignature.CryptoStandard.CMS)
                val sgn = external.sign(cms)
                // Stores the raw signature with its algorithm so getEncodedPKCS7 can put it into
                // the SignerInfo.
                helper.setExternalDigest(sgn, null, external.signatureAlgorithm)
                val ts = TSAClient(context, guid, digestAlgorithm)
                // The same digest is passed again, and the TSAClient is asked for a timestamp
                // token that goes into the container.
                val signature = helper.getEncodedPKCS7(getBytes, ts, null, null, MakeSignature.CryptoStandard.CMS)
                // Base64.DEFAULT wraps lines, so the string sent holds newlines.
                val pkcs7Signature = Base64.encodeToString(signature, Base64.DEFAULT)

                val request = EndNativeElectronicSignatureRequest(context, signEngineCredentials, documento, firmaPendiente, guid, pkcs7Signature)
                response = request.endNativeElectronicSignature()

            }catch (e: GeneralSecurityException) {
                // Both catches only record the message, which may be null.
                response.message = e.message
            } catch (e: Exception) {
                response.message = e.message
            }

            // Anko runs this on the main thread, so the dialog and callbacks touch the UI safely.
            onComplete {
                if (showProgress) dialogger.hideProgress()
                // -700 marks a network error and 0 success; any other code is treated as a server
                // error with its message.
                when (response.code) {
                    -700    -> {
                        ServerResponseBDHelper.updateServerResponse(context, ServerResponse(documento.idInt, response))
                        callback.onEndNativeElectronicSignatureNetworkError()
                    }
                    0 -> {
                        // On success the stored responses, the document record and its file in the
                        // pending-sync folder are all removed before the callback gets the
                        // document.
                        ServerResponseBDHelper.deleteServerResponsesByDocument(context, documento.idInt)
                        documento.eliminar(context)
                        FilesManager.delete(FilesManager.getPathPendientesSincronizacion() + documento.fileRealName)
                        callback.onEndNativeElectronicSignatureOk(documento)
                    }
                    else                              -> {
                        ServerResponseBDHelper.updateServerResponse(context, ServerResponse(documento.idInt, response))
                        callback.onEndNativeElectronicSignatureError(response.message)
                    }
                }
            }
        }
    }

    companion object {
        val CODIGO_OK = 200
        val CODIGO_ERROR_TRANSMISION = 406
        val CODIGO_NO_DOCUMENTO = 404
        val CODIGO_USUARIO_NO_VALIDO = 401
        val CODIGO_PETICION_NO_VALIDA = 400

        private val tag = Application.GBF("")

        /**
         * Runs once when the class is loaded and puts BouncyCastle first in the provider list; a
         * failure is only logged.
         */
        init {
            try {
                Security.insertProviderAt(BouncyCastleProvider(), 1)
            } catch (e: Exception) {
                SystemUtils.logException(tag, e)
            }
        }
    }
}
