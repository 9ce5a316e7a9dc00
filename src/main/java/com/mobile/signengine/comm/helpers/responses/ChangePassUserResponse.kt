package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import org.ksoap2.serialization.SoapObject

class ChangePassUserResponse : Response() {
	private val defaultText = Application.GBF("")

	/**
	 * Generalmente, los hijos de esta entidad usan esta funcion para asignar los valores de los campos 
	 * declarados basandose en los resultados de la llamada al webService
	 */
	override fun processResponseObject(soapObject: SoapObject) {
		try {
			if (soapObject.getPropertyCount() == 0)
				return
			
			// Seteamos el código:
			code = try {
				Integer.parseInt(soapObject.t(Application.GBF("")))
			} catch ( e: Exception ) {
				-500
			}
			
			// Seteamos el mensaje de respuesta:
			message = try {
				soapObject.t(Application.GBF("")).toString()
			} catch ( e: Exception ) {
				""
			}
			if (message == Application.GBF(""))
				message = ""
		} catch (e: Exception) {
			// No pude procesar los resultados
			code = -800
			exception = e
		}
		
	}
}
