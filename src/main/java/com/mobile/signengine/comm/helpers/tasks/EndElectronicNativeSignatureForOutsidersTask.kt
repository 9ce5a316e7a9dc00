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
import com.mobile.signengine.R
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.TSAClient
import com.mobile.signengine.comm.helpers.callbacks.EndNativeElectronicSignatureForOutsidersCallback
import com.mobile.signengine.comm.helpers.requests.EndNativeElectronicSignatureForOutsidersRequest
import com.mobile.signengine.comm.helpers.responses.EndNativeElectronicSignatureForOutsidersResponse
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.FilesManager
import com.welrotix.utilities.SystemUtils
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Security
import org.spongycastle.jce.provider.BouncyCastleProvider

class EndElectronicNativeSignatureForOutsidersTask(
        val context: Context,
        val endpoint: String,
        val param: String,
        val certUri: Uri,
        val password: String,
        val documento: UtilsDocument,
        val guid: String,
        val hash: String,
        val firmaPendiente: FirmaPendiente,
        val showProgress: Boolean = false
) {

    companion object {
        private val constantValue = Application.GBF("")

        // Codigo ok.
        val CODIGO_OK = 200

        // Codigo error de transmisión de datos.
        val CODIGO_ERROR_TRANSMISION = 406

        // Codigo no documento.
        val CODIGO_NO_DOCUMENTO = 404

        // Codigo usuario no valido.
        val CODIGO_USUARIO_NO_VALIDO = 401

        // Codigo peticion no valida.
        val CODIGO_PETICION_NO_VALIDA = 400

        // Setting up SpongyCastle as a security provider for the device.
        init {
            try {
                Security.insertProviderAt(BouncyCastleProvider(), 1)
            } catch (e: Exception) {
                // Making the report.
                SystemUtils.logError(Application.GBF(""), e)
            }
        }
    }

    /**
     * Dialogger.
     */
    private val dialogger: Dialogger by lazy { Dialogger(context) }

    /**
     * Getting the progress dialogger.
     */
    val progress: Dialogger
        get() = dialogger

    /**
     * Executing the task.
     */
    fun execute(callback: EndNativeElectronicSignatureForOutsidersCallback) {
        // Running asynchronously.
        doAsync {
            uiThread  {
                // Checking the progress.
                if (showProgress) {
                    progress.showProgress(context.getString(R.string.comm_end_electronic_native))
                }
            }

            // Getting the response.
            var response = EndNativeElectronicSignatureForOutsidersResponse()

            try {
                // Generating the SpongyCastle provider object.
                val provider = BouncyCastleProvider()

                // Adding the provider.
                Security.addProvider(provider)

                // Getting the password as char array.
                val passwordArr = password.toCharArray()

                // Getting the keyStore type.
                val ks = KeyStore.getInstance(Application.GBF(""), provider.name)

                // Getting the certificate input stream.
                val certIs = context.contentResolver.openInputStream(certUri)

                // Loading the certificate input stream.
                ks.load(certIs, passwordArr)

                // Getting the alias.
                val alias = ks.aliases().nextElement()

                // Getting the private key.
                val pk = ks.getKey(alias, passwordArr) as PrivateKey

                // SDK >= 28.
                val privateKeySigner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PrivateKeySigner(pk, Application.GBF(""), null)
                } else {
                    // Generating the private key signer.
                    PrivateKeySigner(pk, Application.GBF(""), Application.GBF(""))
                }

                // Loading the certificate chain.
                val chain = ks.getCertificateChain(alias)

                // Prepare PDF signature information.
                val signatureHashAlgorithm = privateKeySigner.digestAlgorithm

                // Preparing the digest.
                val digest = BouncyCastleDigest()

                // Instance of the crypto standard.
                val digestAlgorithm = MakeSignature.CryptoStandard.CMS

                // Prepare PKCS7 signature.
                val pkcs7 = PdfPKCS7(
                        null,
                        chain,
                        signatureHashAlgorithm,
                        null,
                        digest,
                        false
                )

                // Getting the hash.
                val hashByteArr = Base64.decode(hash, Base64.DEFAULT)

                // Computing signature.
                val sh = pkcs7.getAuthenticatedAttributeBytes(
                        hashByteArr,
                        null,
                        null,
                        digestAlgorithm
                )

                // Signing the values.
                val extSignature = privateKeySigner.sign(sh)

                // Setting the external signature.
                pkcs7.setExternalDigest(extSignature, null, privateKeySigner.signatureAlgorithm)

                // Creating the TSA client.
                val tsaClient = TSAClient(
                        context = context,
                        guid = guid,
                        hashAlgorithm = signatureHashAlgorithm,
                        endPoint = endpoint
                )

                // Generate the PKCS7 encoded.
                val encodedSignature = pkcs7.getEncodedPKCS7(hashByteArr, tsaClient, null, null, digestAlgorithm)

                // Encoding the signature as Base64.
                val sigVal = Base64.encodeToString(encodedSignature, Base64.DEFAULT)

                // Getting the response.
                response = EndNativeElectronicSignatureForOutsidersRequest(
                        context,
                        endpoint,
                        param,
                        documento,
                        firmaPendiente,
                        guid,
                        sigVal
                ).endNativeElectronicSignature()
            } catch (e: GeneralSecurityException) {
                response.message = e.message
            } catch (e: Exception) {
                response.message = e.message
            }

            onComplete  {
                // Hiding the progress.
                if (showProgress) {
                    progress.hideProgress()
                }

                when(response.code) {
                    -700 -> {
                        // Network error.
                        callback.onEndNativeElectronicSignatureForOutsidersNetworkError()
                    }
                    0 -> {
                        FilesManager.delete(documento.downloadedPath)

                        // Closing the task.
                        callback.onEndNativeElectronicSignatureForOutsidersOk(documento)
                    }
                    else -> {
                        // Error message.
                        callback.onEndNativeElectronicSignatureForOutsidersError(response.message)
                    }
                }
            }
        }
    }
}
