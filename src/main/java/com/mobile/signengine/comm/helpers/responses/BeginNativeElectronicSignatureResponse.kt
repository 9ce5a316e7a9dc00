package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class BeginNativeElectronicSignatureResponse @JvmOverloads constructor(
	/**
	 * 0 en casos OK
	 * -1 en error inicial
	 * -3 en error de excepción
	 */
	code: Int = CODIGO_ERROR_INICIAL,
	/**
	 * Mensaje obtenido del servidor
	 */
	message: String = "",
	exception: Exception? = null,
	var hash: String? = null,
	var guid: String? = null
) : Response(), Serializable {


	companion object { // Errores genericos:
		val CODIGO_OK = 0

		val CODIGO_ERROR_INICIAL = -1

		val CODIGO_ERROR_CALL = -3

		private val defaultText = Application.GBF("")
	}

	init { this.code = code; this.message = message; this.exception = exception }


	/**
	 * Generalmente, los hijos de esta entidad usan esta funcion para asignar los valores de los 
	 * campos declarados basandose en los resultados de la llamada al webService
	 */
	override fun processResponseObject(soapObject: SoapObject) {

		if (soapObject.getPropertyCount() == 0)
			return
		
		// Seteamos el código:
		try {
			code = Integer.parseInt(soapObject.t(Application.GBF("")))
		} catch (e: Exception) {
			code = CODIGO_ERROR_CALL
		}
		
		// Seteamos el mensaje de respuesta:
		try {
			message = soapObject.t(Application.GBF("")).toString()
		} catch (e: Exception) {
			message = ""
		}
		if (message!! == Application.GBF("")) {
			message = ""
		}
		val estructuraEntrada = soapObject.u(Application.GBF("")) as SoapObject
		hash = estructuraEntrada.t(Application.GBF(""))
		guid = estructuraEntrada.t(Application.GBF(""))
	}
}
