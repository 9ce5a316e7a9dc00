/*
 * Turns one SOAP object into a serializable pair of field name and value. It reads each property
 * by key, converts it to text and passes it through UtilsString.getString.
 */
package com.mobile.signengine.model.outsiders

import com.mobile.signengine.Application
import com.mobile.signengine.utilities.UtilsString
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class UtilsDocumentDraftValue(soapObject: SoapObject) : Serializable {
    val nombreCampo: String
    val valorCampo: String

    init {
        nombreCampo = UtilsString.getString(soapObject.u(Application.GBF("")).toString())
        valorCampo = UtilsString.getString(soapObject.u(Application.GBF("")).toString())
    }
}
