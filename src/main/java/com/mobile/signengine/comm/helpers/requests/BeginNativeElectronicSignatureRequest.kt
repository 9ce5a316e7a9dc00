/*
 * Builds and sends the SOAP call that starts a native electronic signature for the given
 * SignEngineCredentials, taking the endpoint from the stored company endpoints instead of from the
 * caller. The init block sets the context and inherited text fields, and the chain is
 * Base64-encoded into a SoapObject. Ten values are paired with ten parameter names, and a network
 * check decides whether WSRequest.call runs. The values carry the credentials, the document's id
 * and the pending signature's order. Exceptions are reported through the returned response's code
 * and exception rather than thrown.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import android.util.Base64

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.BeginNativeElectronicSignatureResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import java.security.cert.Certificate

import org.ksoap2.serialization.SoapObject

class BeginNativeElectronicSignatureRequest(
    context: Context,
    val signEngineCredentials: SignEngineCredentials,
    val chain: Array<Certificate>, val documento: Document,
    val firmaPendiente: FirmaPendiente
) : Request() {

    init {
        this.context = context
        quaternaryText = Application.GBF("")
        primaryText = Application.GBF("")
        tertiaryText = Application.GBF("")
    }


    private val soapNamespace: String = Application.GBF("")

    private val certificateKey: String = Application.GBF("")

    private val soapAction: String = Application.GBF("")

    private val methodName: String = Application.GBF("")

    private val elementName: String = Application.GBF("")

    private val fieldNameOne: String = Application.GBF("")

    /**
     * The first five names come from inherited fields and the last five are resolved here; both
     * paramValues arrays below also hold ten entries in this same index order.
     */
    private val paramNames = arrayOf<String>(
        quinaryText, //0
        senaryText, //1
        septenaryText, //2
        octonaryText, //3
        nonaryText, //4
        Application.GBF(""), //5
        Application.GBF(""), //6
        Application.GBF(""), //7
        Application.GBF(""), //8
        Application.GBF(""), //9

    )

    /**
     * The returned code is -700 without network and -800 after any caught exception; otherwise it
     * is whatever processResponseObject left on the response.
     */
    fun beginNativeElectronicSignature(): BeginNativeElectronicSignatureResponse {
        var response = BeginNativeElectronicSignatureResponse()


        try {
            val list = ArrayList<ByteArray>()
            val soapObject = SoapObject()

            // Each certificate is encoded in chain order and given to soapObject.n under the same
            // certificateKey; an empty chain leaves soapObject without any such call.
            for (cert in chain) {
                val encoded = cert.encoded
                list.add(encoded)

                val value = Base64.encodeToString(encoded, Base64.DEFAULT)
                soapObject.n(certificateKey, value)
            }

            // The two branches below differ only at index 2; the other nine slots receive the same
            // values.
            var paramValues: Array<Any>

            // With a user name the encrypted password is sent, otherwise the plain one
            if (signEngineCredentials.user != "") {

                // Index 3 is the inherited secondaryText, 5 the certificate SoapObject, 6 the
                // document's idInt and 7 firmaPendiente.orden, while slots 4, 8 and 9 stay empty
                // strings.
                paramValues = arrayOf(
                    signEngineCredentials.company,
                    signEngineCredentials.user,
                    signEngineCredentials.encryptedPassword,
                    secondaryText, "",
                    soapObject,
                    documento.idInt,
                    firmaPendiente.orden,
                    "",
                    ""
                )

            } else {
                // Only an exactly empty user reaches this branch; a user made of a single space
                // still takes the encrypted branch above.
                paramValues =
                    arrayOf(
                        signEngineCredentials.company,
                        signEngineCredentials.user,
                        signEngineCredentials.password,
                        secondaryText, "",
                        soapObject,
                        documento.idInt,
                        firmaPendiente.orden,
                        "",
                        ""

                    )
            }


            // The endpoint is looked up inside the method rather than at construction, so each
            // call uses whatever SignEnginePreferences returns at that moment.
            var epFirma = SignEnginePreferences.getCompanyEndpoints().epFirmaElectronica


            val wsRequest = WSRequest(
                quaternaryText, epFirma,
                tertiaryText, primaryText,
                paramNames, paramValues,
                context!!
            )


            // The check comes after the request is built, so certificate or construction failures
            // never reach it and end as -800 in the outer handler.
            val hasNetwork = SystemUtils.isNetworkConnected(context!!)

            if (!hasNetwork) {
                response = BeginNativeElectronicSignatureResponse(-700)
            } else {
                // Errors from the call or from processing its reply set -800 here on the same
                // response object.
                try {
                    SystemUtils.logWithContext(Application.GBF(""))

                    val wsResponse = wsRequest.call()

                    SystemUtils.logWithContext(Application.GBF(""))

                    response.processResponseObject(wsResponse)
                    SystemUtils.logWithContext(
                        Application.GBF("") + response.code + Application.GBF("") + response.message + ""
                    )
                } catch (ex: Exception) {
                    response.code = -800
                    response.exception = ex
                }

            }

        } catch (ex: Exception) {
            // This handler covers certificate encoding, the endpoint lookup, WSRequest
            // construction and a null context.
            response.code = -800
            response.exception = ex
        }

        return response
    }
}
