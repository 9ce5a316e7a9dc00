/*
 * Starts a native electronic signature off the main thread. It opens the certificate file at
 * certUri with the given password through the BouncyCastle provider, takes the certificate chain
 * of the store's first alias, and sends that chain with the document and pending signature through
 * BeginNativeElectronicSignatureRequest. If any step throws, the error message is put on an empty
 * response instead. Back on the UI thread through onComplete, the response code selects the
 * outcome: on success the stored server responses for the document are deleted, on any other code
 * the response is stored, and one of three callback methods is called.
 */
package com.mobile.signengine.comm.helpers.tasks

import android.content.Context
import android.net.Uri

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.callbacks.BeginElectronicNativeSignatureCallback
import com.mobile.signengine.comm.helpers.requests.BeginNativeElectronicSignatureRequest
import com.mobile.signengine.comm.helpers.responses.BeginNativeElectronicSignatureResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.ServerResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper
import com.mobile.signengine.ui.helpers.Dialogger

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.Security

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * showProgress defaults to false, so no progress dialog appears unless the caller asks for one.
 */
class BeginElectronicNativeSignatureTask(val context: Context, val signEngineCredentials: SignEngineCredentials, val certUri: Uri, val password: String, val documento: Document, val firmaPendiente: FirmaPendiente, val showProgress: Boolean = false) {

    companion object {
        val TAG = Application.GBF("")
    }

    /**
     * The dialog helper is only built on first use, from execute or from getProgress.
     */
    private val dialogger: Dialogger by lazy {
        Dialogger(context)
    }

    fun getProgress(): Dialogger {
        return dialogger
    }

    fun execute(callback: BeginElectronicNativeSignatureCallback) {
        doAsync {
            uiThread {
                if (showProgress) dialogger.showProgress(context.getString(R.string.comm_begin_electronic_native))
            }
            // The catch blocks only set a message, so a failed attempt keeps the code this default
            // instance carries, and the when below dispatches on it.
            var response = BeginNativeElectronicSignatureResponse()
            try {
                val provider = BouncyCastleProvider()
                // If a provider with the same name is already registered, addProvider leaves it in
                // place, and the lookup by provider.name still finds one.
                Security.addProvider(provider)

                val password = password.toCharArray()
                val ks = KeyStore.getInstance(Application.GBF(""), provider.name)
                // A wrong password or an unreadable file ends here with an IOException or a
                // GeneralSecurityException, handled below.
                ks.load(context.contentResolver.openInputStream(certUri), password)
                // Only the first alias is used, and an empty store throws here, which falls to the
                // general Exception branch.
                val alias = ks.aliases().nextElement()

                val inputStream = context.contentResolver.openInputStream(certUri)
                val certChain = ks.getCertificateChain(alias)
                ks.load(inputStream, password)

                response = BeginNativeElectronicSignatureRequest(context, signEngineCredentials, certChain, documento, firmaPendiente).beginNativeElectronicSignature()
            } catch (e: GeneralSecurityException) {
                response.message = e.message
            } catch (e: IOException) {
                // I/O failures get a fixed message from Application.GBF instead of the exception
                // text.
                response.message = Application.GBF("")
            } catch (e: Exception) {
                response.message = e.message
            }
            onComplete {
                if (showProgress) dialogger.hideProgress()
                when (response.code) {
                    // success
                    0 -> {
                        ServerResponseBDHelper.deleteServerResponsesByDocument(context, documento.getIdInt())
                        // A success response without a guid or hash throws at these assertions.
                        callback.onBeginNativeElectronicSignatureOk(documento, response.guid!!, response.hash!!)
                    }
                    // network error
                    -700 -> {
                        // The failed response is stored under the document id, the same as in the
                        // other error branch.
                        ServerResponseBDHelper.updateServerResponse(context, ServerResponse(documento.getIdInt(), response))
                        callback.onBeginNativeElectronicSignatureNetworkError()
                    }
                    else -> {
                        ServerResponseBDHelper.updateServerResponse(context, ServerResponse(documento.getIdInt(), response))
                        callback.onBeginNativeElectronicSignatureError(response.message)
                    }
                }
            }
        }
    }

}
