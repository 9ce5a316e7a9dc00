/*
 * Builds the XML payload for an electronic signature from this data class's fields. getXML opens
 * an Android XmlSerializer document with a root element carrying one attribute. The private
 * writers then append user, document, certificate and optional GPS blocks, followed by the
 * instance name, a hash block, the Base64 screen capture and the signer block, in that order. All
 * element names come from Application.GBF lookups. Optional values that are null or empty produce
 * no element.
 */
package com.mobile.signengine.model

import android.util.Base64
import android.util.Xml
import app.util4.toIsoDateTimeWithOffset
import com.mobile.signengine.Application
import com.mobile.signengine.utilities.attribute
import com.mobile.signengine.utilities.document
import com.mobile.signengine.utilities.element
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlSerializer

data class ElectronicSignData(
    val user: User,
    val signerInfo: Signer,
    val isLocal:  Boolean,
    val signature: FirmaPendiente,
    val gpsLocation: GpsLocation? = null,
    val instanceName: String,
    val hash: String,
    val screenCapture: ByteArray,
    val certificatePassword: String
)
{
    /**
     * The company is always written; login and email are added only when non-null and non-empty,
     * so this block holds one to three children.
     */
    private fun writeUser(serializer: XmlSerializer) {
        serializer.element(Application.GBF("")) {
            element(Application.GBF(""), user.company)
            if(!user.login.isNullOrEmpty()){
                element(Application.GBF(""), user.login)
            }
            if(!user.email.isNullOrEmpty()){
                element(Application.GBF(""), user.email)
            }
        }

    }

    private fun writeSignerInfo(serializer: org.xmlpull.v1.XmlSerializer)
    {
        serializer.element(Application.GBF("")){
            // Each signer field is emitted only when non-null and non-empty, keeping the fixed
            // order name, surnames, id, email, phone.
            signerInfo.name?.let { if(it.isNotEmpty()){
                element(Application.GBF("") , it )
                }
            }
            signerInfo.firstSurname?.let {
                if(it.isNotEmpty()){
                element(Application.GBF("") , it)
                }
            }
            signerInfo.secondSurname?.let{
                if(it.isNotEmpty()){
                element(Application.GBF("") , it )
                }
            }
            signerInfo.id?.let{
                if(it.isNotEmpty()){
                element(Application.GBF("") , it )
                }
            }
            signerInfo.email?.let{
                if(it.isNotEmpty()){
                element(Application.GBF("") , it )
                }
            }
            signerInfo.phone?.let{
                if(it.isNotEmpty()){
                element(Application.GBF("") , it )
                }
            }
        }
    }

    private fun writeDocument(serializer: org.xmlpull.v1.XmlSerializer)
    {
        serializer.element(Application.GBF("")){
            // The document id is only sent for documents that are not local
            if(!isLocal){
                element(Application.GBF(""), signature.idDoc.toString())
            }
            element(Application.GBF(""), signature.orden.toString() )
        }
    }

    private fun writeCertificate(serializer: org.xmlpull.v1.XmlSerializer)
    {
        serializer.element(Application.GBF("")) {
            // The password goes into the payload as the text of its own element.
            element(Application.GBF(""),certificatePassword )
        }
    }

    private fun writeGpsLocation(serializer: org.xmlpull.v1.XmlSerializer)
    {
        // The whole block is skipped when gpsLocation is null; if all four inner values are null,
        // an empty block is still written.
        gpsLocation?.let { it ->
            serializer.element(Application.GBF("")) {
                if(it.precision != null) {
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // so 40.5 never becomes 40,5.
                    element(Application.GBF(""), String.format(Locale.US, Application.GBF(""), it.precision!!))
                }

                if(it.latitude != null) {
                    element(Application.GBF(""), String.format(Locale.US, Application.GBF(""), it.latitude!!))
                }

                if(it.longitude != null){
                    element(Application.GBF(""), String.format(Locale.US, Application.GBF(""), it.longitude!!))
                }


                if(it.utcDateTime != null)
                {
                    element(Application.GBF(""), it.utcDateTime!!.toIsoDateTimeWithOffset())
                }

            }
        }
    }


    /**
     * The call order inside the root fixes the order of child elements; serializer errors surface
     * as IOException.
     */
    @Throws(IOException::class)
    fun getXML(): String
    {
        val serializer = Xml.newSerializer()
        return serializer.document {
            element(Application.GBF("")) {

                // Written right after the root opens, because XmlSerializer accepts attributes
                // only before any child content.
                attribute(Application.GBF(""), Application.GBF(""))

                writeUser(this)
                writeDocument(this)
                writeCertificate(this)
                writeGpsLocation(this)

                element(Application.GBF(""), instanceName)

                element(Application.GBF("")){
                    // The hash block holds a fixed value first and then the hash string.
                    element(Application.GBF(""), Application.GBF(""))
                    element(Application.GBF(""), hash)
                }
                // With Base64.DEFAULT the encoded text contains line breaks; an empty capture
                // gives an empty element.
                element(Application.GBF(""), android.util.Base64.encodeToString(screenCapture, Base64.DEFAULT))
                writeSignerInfo(this)
            }
        }
    }

}
