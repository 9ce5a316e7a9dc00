/*
 * Builds and sends one SOAP call that starts a native electronic signature, using an endpoint and
 * a single string parameter supplied by the caller. The init block stores the context and sets
 * inherited text fields. beginNativeElectronicSignature then Base64-encodes every certificate of
 * the chain into a SoapObject and pairs four parameter names with four values. It passes them to
 * WSRequest and calls the service only when SystemUtils reports a network connection. Exceptions
 * come back through the returned response's code and exception fields rather than being thrown.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import android.util.Base64

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.BeginNativeElectronicSignatureForOutsidersResponse
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.welrotix.utilities.SystemUtils

import java.security.cert.Certificate

import org.ksoap2.serialization.SoapObject

class BeginNativeElectronicSignatureForOutsidersRequest(
    context: Context,
    val endPoint: String,
    val param: String,
    val chain: Array<Certificate>, val documento: UtilsDocument,
    val firmaPendiente: FirmaPendiente
) : Request() {

    /**
     * Context is copied into the inherited property because the constructor parameter is not
     * itself a property; the three text fields set here become WSRequest's first, third and fourth
     * arguments.
     */
    init {
        this.context = context
        quaternaryText = Application.GBF("")
        primaryText = Application.GBF("")
        tertiaryText = Application.GBF("")
    }


    private val soapNamespace: String = Application.GBF("")

    private val soapAction: String = Application.GBF("")

    private val certificateKey: String = Application.GBF("")

    private val methodName: String = Application.GBF("")

    private val elementName: String = Application.GBF("")

    private val fieldNameOne: String = Application.GBF("")

    private val fieldNameTwo: String = Application.GBF("")

    private val paramNames = arrayOf<String>(
        Application.GBF(""), //0
        Application.GBF(""), //1
        Application.GBF(""), //2
        Application.GBF(""), //3
    )

    /**
     * The response carries -700 when there is no network and -800 when any exception is caught;
     * otherwise it holds the state processResponseObject left from the service reply.
     */
    fun beginNativeElectronicSignature(): BeginNativeElectronicSignatureForOutsidersResponse {

        var response = BeginNativeElectronicSignatureForOutsidersResponse()

        try {
            val list = ArrayList<ByteArray>()
            val soapObject = SoapObject()

            // Certificates are handled in chain order, each passed to soapObject.n under the same
            // certificateKey, so a chain of three makes three calls with that key and an empty
            // chain makes none.
            for (cert in chain) {
                val encoded = cert.encoded
                list.add(encoded)

                // Base64.DEFAULT wraps the encoded text into lines and ends it with a newline.
                val value = Base64.encodeToString(encoded, Base64.DEFAULT)
                soapObject.n(certificateKey, value)
            }

            // The four values line up by index with the four paramNames: param, the certificate
            // object, then two empty strings.
            val paramValues = arrayOf(
                param,
                soapObject, "", "",

                )

            //Create the wsRequest
            val wsRequest = WSRequest(
                quaternaryText, endPoint,
                tertiaryText, primaryText,
                paramNames, paramValues,
                context!!
            )


            // The check runs after the request is built, so an exception while building skips it
            // and reaches the outer handler.
            val hasNetwork = SystemUtils.isNetworkConnected(context!!)

            if (!hasNetwork) {
                response = BeginNativeElectronicSignatureForOutsidersResponse(-700)
            } else {
                // Failures of the call or of processing its reply set -800 on the same response
                // object that processResponseObject may already have changed.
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
            // This catches exceptions from certificate encoding, request construction or a null
            // context, all before any network call.
            response.code = -800
            response.exception = ex
        }

        return response
    }
}
