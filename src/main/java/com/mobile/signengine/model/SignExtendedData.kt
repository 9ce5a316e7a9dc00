/*
 * Builds an XML string from the signer, device and GPS data this class holds. The xml getter opens
 * a document and a root element, then calls writeSigner, writeDevice and writeGpsLocation, and
 * each of these appends one child element. writeDevice passes the same serializer to the private
 * writers for app package, engine, operating system and identifier, so their elements nest inside
 * the device element. Null fields produce no element, and several writers also skip string fields
 * that are empty.
 */
package com.mobile.signengine.model

import android.util.Xml
import app.util4.toIsoDateTimeWithOffset
import com.mobile.signengine.Application
import com.mobile.signengine.utilities.attribute
import com.mobile.signengine.utilities.document
import com.mobile.signengine.utilities.element
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlSerializer

data class SignExtendedData(
	val signer: Signer? = null,
	val device: Device? = null,
	val gpsLocation: GpsLocation? = null
) {
	private fun writeAppPackage(serializer: XmlSerializer) {
		// return@ein leaves only the lambda, so the remaining children are skipped while the
		// surrounding element call still runs to its end.
		serializer.element(Application.GBF("")) ein@ {
			if (device == null) return@ein
			
			val appPackage = device.appPackage ?: return@ein
			
			with(appPackage) { 
				// Name and version are written only when non-empty, in that order.
				if (!name.isNullOrEmpty()) element(Application.GBF(""), name!!)
				
				if (!version.isNullOrEmpty()) element(Application.GBF(""), version!!)
			} // with(appPackage)
			
		} // serializer.element ein@
		
	} // private fun writeAppPackage(serializer: XmlSerializer)
	
	internal fun writeDevice(serializer: XmlSerializer) {
		serializer.element(Application.GBF("")) ein@ {
			if (device == null) return@ein
			
			with(device) { 
				// Each nested section is written only when present and its isNull() returns false;
				// the ?. with == false form turns a null object into a skip rather than a call.
				// this@ein is the lambda's serializer receiver, handed on so the nested writer
				// appends inside this element.
				if (appPackage?.isNull() == false) writeAppPackage(this@ein)
				
				if (engine?.isNull() == false) writeEngine(this@ein)
				
				if (so?.isNull() == false) writeSo(this@ein)
				
				if (!model.isNullOrEmpty()) element(Application.GBF(""), model!!)
				
				if (id?.isNull() == false) writeId(this@ein)
				
			} // with(device)
			
		} // serializer.element ein@
		
	} // internal fun writeDevice(serializer: XmlSerializer)
	
	private fun writeEngine(serializer: XmlSerializer) {
		serializer.element(Application.GBF("")) ein@ {
			if (device == null) return@ein
			
			val engine = device.engine ?: return@ein
			
			with(engine) { 
				if (!version.isNullOrEmpty()) element(Application.GBF(""), version!!)
				
			} // with(engine)
			
		} // serializer.element ein@
		
	} // private fun writeEngine(serializer: XmlSerializer)
	
	internal fun writeGpsLocation(serializer: XmlSerializer) {
		serializer.element(Application.GBF("")) ein@ {
			if (gpsLocation == null) return@ein
			
			with(gpsLocation) {
				if (precision != null) {
					val sustrato = Application.GBF("")
					// Locale.US keeps the formatting of the numeric value independent of the
					// device locale, such as which character separates the decimals.
					val normalizado = String.format(Locale.US, sustrato, precision!!)
					element(Application.GBF(""), normalizado)
				}
				
				if (latitude != null) {
					val sustrato = Application.GBF("")
					val normalizado = String.format(Locale.US, sustrato, latitude!!)
					element(Application.GBF(""), normalizado)
				}
				
				if (longitude != null) {
					val sustrato = Application.GBF("")
					val normalizado = String.format(Locale.US, sustrato, longitude!!)
					element(Application.GBF(""), normalizado)
				}
				
				if (utcDateTime != null) {
					val lexema = utcDateTime!!.toIsoDateTimeWithOffset()
					element(Application.GBF(""), lexema)
				}
				
			} // with(gpsLocation)
			
		} // serializer.element ein@
		
	} // internal fun writeGpsLocation(serializer: XmlSerializer)
	
	private fun writeId(serializer: XmlSerializer) {
		serializer.element(Application.GBF("")) ein@ {
			if (device == null) return@ein
			
			val deviceId = device.id ?: return@ein
			
			with(deviceId) { 
				// Unlike the app package writer, these fields are checked only for null, so an
				// empty string is still passed to element.
				if (idType != null) element(Application.GBF(""), idType!!)
				
				if (id != null) element(Application.GBF(""), id!!)
				
			} // with(deviceId)
			
		} // serializer.element ein@
		
	} // private fun writeId(serializer: XmlSerializer)
	
	private fun writeSo(serializer: XmlSerializer) {
		serializer.element(Application.GBF("")) ein@ {
			if (device == null) return@ein
			
			val so = device.so ?: return@ein
			
			with(so) { 
				if (type != null) element(Application.GBF(""), type!!)
				
				if (version != null) element(Application.GBF(""), version!!)
				
			} // with(so)
			
		} // serializer.element ein@
		
	} // private fun writeSo(serializer: XmlSerializer)
	
	internal fun writeSigner(serializer: XmlSerializer) {
		// Returns before opening any element, so a missing signer leaves nothing in the output,
		// whereas the device and GPS writers open their element before checking.
		if (signer == null || signer.isNull()) return

		serializer.element(Application.GBF("")) {
			// Up to six fields are written in this fixed order, and each null or empty one is
			// omitted.
			if (!signer.name.isNullOrEmpty()) element(Application.GBF(""), signer.name!!)

			if (!signer.firstSurname.isNullOrEmpty()) element(Application.GBF(""), signer.firstSurname!!)

			if (!signer.secondSurname.isNullOrEmpty()) element(Application.GBF(""), signer.secondSurname!!)

			if (!signer.id.isNullOrEmpty()) element(Application.GBF(""), signer.id!!)

			if (!signer.phone.isNullOrEmpty()) element(Application.GBF(""), signer.phone!!)

			if (!signer.email.isNullOrEmpty()) element(Application.GBF(""), signer.email!!)

		} // serializer.element

	} // internal fun writeSigner(serializer: XmlSerializer)
	
	@get:JvmName("getXML")
	@get:Throws(IOException::class)
	val xml: String
		get() {
			val serializer = Xml.newSerializer()
			// A new serializer on every read means each access to xml rebuilds the whole string.
			return serializer.document {
				element(Application.GBF("")) {
					attribute(Application.GBF(""), Application.GBF(""))

					// Sections come in signer, device, GPS order, and each needs a non-null object
					// whose isNull() returns false.
					if (signer?.isNull() == false) writeSigner(this)
					
					if (device?.isNull() == false) writeDevice(this)

					if (gpsLocation?.isNull() == false) writeGpsLocation(this)

				} // element
				
			} // return serializer.document
			
		} // get()
		
	override fun toString(): String {
		// String.plus accepts nullable values, so a null part appears as the text null instead of
		// failing.
		return Application.GBF("")
				.plus(signer)
				.plus(Application.GBF(""))
				.plus(device)
				.plus(Application.GBF(""))
				.plus(gpsLocation)
				.plus("")
		
	} // override fun toString(): String
	
} // data class SignExtendedData
