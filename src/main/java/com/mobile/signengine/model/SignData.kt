/*
 * SignData gathers everything recorded for one signature and turns it into an XML string. The xml
 * getter creates an Android XmlSerializer and, through the document, element and attribute
 * helpers, writes a root element with one attribute. Inside the root it writes, in this order: the
 * user block, the document block, an optional GPS block, the instance name, a block holding a
 * constant value and the hash, three Base64 payloads, and finally the signer block. The private
 * extension writers run only on the serializer that the getter passes in. Every element and
 * attribute name comes from an Application.GBF call.
 */
package com.mobile.signengine.model

import android.util.Base64
import android.util.Xml
import app.util4.toIsoDateTimeWithOffset
import com.mobile.signengine.Application
import com.mobile.signengine.utilities.attribute
import com.mobile.signengine.utilities.document
import com.mobile.signengine.utilities.element
import java.util.Locale
import org.xmlpull.v1.XmlSerializer

/**
 * As a data class, the generated equals and hashCode compare the three ByteArray properties by
 * reference, not by their contents.
 */
data class SignData(val user: User,
					val signerInfo: Signer,
					val isLocal: Boolean,
					val signature: FirmaPendiente,
					val gpsLocation: GpsLocation? = null,
					val instanceName: String,
					val hash: String,
					val screenCapture: ByteArray,
					val birData: ByteArray,
					val signGraph: ByteArray) {
	private fun XmlSerializer.writeDocumentXml() {
		element(Application.GBF("Resd9AhhEI9HvqZkTdy0RWo7SB7hek0g81AkzGAGJ/E=")) {
			// The inner element, called with the same GBF argument as its parent, is written only
			// for non-local signatures. The order element is always written.
			if (!isLocal) element(Application.GBF("Resd9AhhEI9HvqZkTdy0RWo7SB7hek0g81AkzGAGJ/E="), signature.idDoc.toString())
			element(Application.GBF("Y2EBw0mz6OAf7M/fZlfj/HOmUa6g7SJ2l+ZkMOB9/BE="), signature.orden.toString())
		}
	}

	private fun XmlSerializer.writeGpsLocationXml() {
		// When gpsLocation is null, the whole block is left out, and so is each null field inside
		// it.
		gpsLocation?.let { gpsLocation ->
			element(Application.GBF("SYPSFcjxJWzPlYw4rraMV75hI5cMAZIYexDEfMy687c=")) {
				// Locale.US is passed so the numeric text is the same whatever the device locale
				// is.
				if (gpsLocation.precision != null) element(Application.GBF("aGn/udZKMafDjKTDaR2tKA=="), String.format(Locale.US, Application.GBF("AlFzG8rMG8PpSQOKaAtL3g=="), gpsLocation.precision!!))
				if (gpsLocation.latitude != null) element(Application.GBF("7SOHa8Rd5j4lnPAP5aqSQw=="), String.format(Locale.US, Application.GBF("AlFzG8rMG8PpSQOKaAtL3g=="), gpsLocation.latitude!!))
				if (gpsLocation.longitude != null) element(Application.GBF("Xte0ghzQb77Hil+y3oxMkA=="), String.format(Locale.US, Application.GBF("AlFzG8rMG8PpSQOKaAtL3g=="), gpsLocation.longitude!!))
				if (gpsLocation.utcDateTime != null) element(Application.GBF("3SyuYuoWN84XXPd83V/q5w=="), gpsLocation.utcDateTime!!.toIsoDateTimeWithOffset())
			}
		}
	}

	private fun XmlSerializer.writeSignerInfoXml() {
		element(Application.GBF("k2/ZYk4TS4Efsp4nv8t/I50AtZdR8caXshOZjPCgHsY=")) {
			// The isNotEmpty() == true test leaves out both null and empty values, so a blank name
			// produces no element at all.
			if (signerInfo.name?.isNotEmpty() == true) element(Application.GBF("VHpfTZS1DTTBqmySSBks8g=="), signerInfo.name!!)
			if (signerInfo.firstSurname?.isNotEmpty() == true) element(Application.GBF("9rj7uzHUNsoR5ydc7bmWQw=="), signerInfo.firstSurname!!)
			if (signerInfo.secondSurname?.isNotEmpty() == true) element(Application.GBF("i2D/qUvpWT+T95sHQwEVWw=="), signerInfo.secondSurname!!)
			if (signerInfo.id?.isNotEmpty() == true) element(Application.GBF("5rg4eoLkwDp/u5TZ9uIDHA=="), signerInfo.id!!)
			if (signerInfo.email?.isNotEmpty() == true) element(Application.GBF("g2o5iQpIuUSDflMp/ut5K4R7OuF1aw3ZTckoi6CsMzI="), signerInfo.email!!)
			if (signerInfo.phone?.isNotEmpty() == true) element(Application.GBF("3AFD1kJEOnxANrcfG6banw=="), signerInfo.phone!!)
		}
	}

	private fun XmlSerializer.writeUserXml() {
		element(Application.GBF("f066N3jtm42wEvNK3dtO0NOlPAy/lui7GyQZD7V7O5Y=")) {
			// The company is written every time, while login and email are left out when they are
			// null or empty.
			element(Application.GBF("k+I51Umkoi3bhPjQU3kLmw=="), user.company)
			if (user.login?.isNotEmpty() == true) element(Application.GBF("s3OT2qA1pNx6QmuwtCwqqw=="), user.login)
			if (user.email?.isNotEmpty() == true) element(Application.GBF("F63ukBZrpNiokf8V3A2FDYZtpOpVD0JC7kcx7wMlB18="), user.email)
		}
	}

	@get:JvmName("getXML")
	val xml: String
		get() {
			// Each read of xml builds a fresh serializer and a new string, so nothing is cached
			// between calls.
			val serializer = Xml.newSerializer()
			return serializer.document {
				element(Application.GBF("+Fy5HcVzLgRfrfIY144dNNCsMhU/zXuXzPpPjwx8pRY=")) {
					attribute(Application.GBF("LwEB7UcmZBY9q84wjYQTwQ=="), Application.GBF("gTRZKh5Zb/bQB7qMtSl1+MXR9WBXvjvIAQytHK2GE9s="))
					writeUserXml()
					writeDocumentXml()
					writeGpsLocationXml()
					element(Application.GBF("TC3E3s6qIkeGg/cML/9/iQ=="), instanceName)
					element(Application.GBF("IU3dmcBtirZrjdqySKSQ8g==")) {
						element(Application.GBF("l1+pDPugKMAB/GXKAdHfFA=="), Application.GBF("KpDhXqTg9qYpH37zYrzeQOl56IhhbF2L409ma0qqUfY="))
						element(Application.GBF("Y7sskwsSSMPRnq4tY0fvjw=="), hash)
					}
					// Flag 0 is Base64.DEFAULT, which adds line breaks to the encoded text.
					element(Application.GBF("A19/Rd1jY2OmAcZ7V0/od3XJGUedmnkCoxuihAS+vSc="), Base64.encodeToString(screenCapture, 0))
					element(Application.GBF("hhd/CvpuHnB61XIFCNYo9A=="), Base64.encodeToString(birData, 0))
					element(Application.GBF("suEtr70lzBM9UFoihiNrKw=="), Base64.encodeToString(signGraph, 0))
					writeSignerInfoXml()
				}
			}
		}

	/**
	 * contentToString prints every byte of the three arrays, so the length of this string grows
	 * with the size of the captures.
	 */
	override fun toString(): String {
		return Application.GBF("PZU1BVRFIHxdBWkuLbAJSejPWESbJjnHjSuqLePZGeE=") + "$user" + Application.GBF("lJK8oGvmRrAs6fkvVlB8wz38xJvPwM7R6HtiT9k9JrQ=") + "$signerInfo" + Application.GBF("sINWaYRs5S1aRh2b4COGqw==") + "$isLocal" + Application.GBF("OwLBU3k0Ww3dobKAzlqbkA==") + "$signature" + Application.GBF("nrP/Zzg2ZxuWbwUj1yAqtw==") + "$gpsLocation" + Application.GBF("dmKcV3NGS8gJa6l8gPqlcA==") + "$instanceName" + Application.GBF("OasgaLU6+7Ec0ZUnFItVnw==") + "$hash" + Application.GBF("/Gxz8vv79Nrr0vqaZk4nJFpjFWzGvzpw9M2Znf5WI70=") + "${screenCapture.contentToString()}" + Application.GBF("StQIo4SPBk2UuwEGxzKyBA==") + "${birData.contentToString()}" + Application.GBF("BJ8MI4l5qydP60ZtBPFdRQ==") + "${signGraph.contentToString()}" + Application.GBF("sKdDGjo1KVyEu4I4WedhBg==")
	}
}
