package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.SyncSignaturesResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.EndPointsEmpresa
import com.mobile.signengine.model.FirmaBiometricaOffline
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.DraftValuesBdHelper
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.SignEnginePreferences
import com.mobile.signengine.utilities.Utils
import com.welrotix.utilities.SystemUtils
import com.welrotix.utilities.removeGroupSeparator
import org.kobjects.base64.Base64
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapPrimitive

/**
 * Envía al servidor las firmas guardadas de un documento (firmas biométricas con la clave y los
 * datos cifrados, o una firma electrónica) y devuelve la respuesta de la sincronización.
 */
class SyncSignaturesRequest(context: Context) : Request() {

	private val docRequestParamNames = arrayOf(Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""))

	private val gdprRequestParamNames = arrayOf(Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""))

	private val outsiderParamNames = arrayOf(Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""))

	private val electronicParamNames = arrayOf(quinaryText, senaryText, septenaryText, octonaryText, nonaryText, Application.GBF(""), Application.GBF(""), Application.GBF(""))

	init {
		this.context = context
		tertiaryText = Application.GBF("")
		quaternaryText = Application.GBF("")
	}

	private var endpointsRefreshed = false

	// Tras el primer fallo de la llamada se vuelven a pedir los endpoints de la empresa para reintentar una vez
	private fun retryWithNewEndpoints(response: SyncSignaturesResponse, credentials: SignEngineCredentials): Boolean {
		if (response.code != -500 || endpointsRefreshed) return false
		endpointsRefreshed = true
		val endPoints = GetEndPointsEmpresaRequest(context).getEndPointsEmpresa(credentials)
		if (endPoints.code != 0) return false
		SignEnginePreferences.setCompanyEndpoints(context, EndPointsEmpresa(endPoints.endPointSynDevices, endPoints.endPointFirma, endPoints.endPointFirmaElectronica))
		return true
	}

	private fun signatureElement(firma: FirmaBiometricaOffline): SoapObject {
		val firmaElement = SoapObject()
		firmaElement.n(Application.GBF(""), firma.orden)
		firmaElement.n(Application.GBF(""), firma.omitida)

		val firmaDatos = SoapObject()
		firmaDatos.n(Application.GBF(""), firma.signatureKey ?: "")
		firmaDatos.n(Application.GBF(""), firma.signatureData ?: "")

		firmaElement.n(Application.GBF(""), firma.nombreFirmante ?: "")
		firmaElement.n(Application.GBF(""), firma.apellido1Firmante ?: "")
		firmaElement.n(Application.GBF(""), firma.apellido2Firmante ?: "")
		firmaElement.n(Application.GBF(""), firma.dniFirmante ?: "")
		firmaElement.n(Application.GBF(""), firma.emailFirmante ?: "")
		firmaElement.n(Application.GBF(""), firmaDatos)
		return firmaElement
	}

	private fun content(filePath: String): SoapPrimitive =
		SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.encode(FilesManager.readFile(filePath)))

	private fun send(wsRequest: WSRequest, response: SyncSignaturesResponse): SyncSignaturesResponse {
		if (!SystemUtils.isNetworkConnected(context)) {
			response.code = -700
			response.message = context.getString(R.string.comm_error_no_connection)
			return response
		}
		try {
			response.processResponseObject(wsRequest.call())
			SystemUtils.logMessage(Application.GBF("") + response.code + Application.GBF("") + response.message)
		} catch (e: Exception) {
			SystemUtils.logError(Application.GBF(""), e)
			response.code = -500
			response.exception = e
		}
		return response
	}

	fun syncSignatures(credentials: SignEngineCredentials, document: Document): SyncSignaturesResponse {
		SystemUtils.logEmpty()
		val response = SyncSignaturesResponse(document)
		try {
			val firmasOffline = document.getListaFirmasOffline(context)
			if (firmasOffline.isEmpty()) {
				response.code = SyncSignaturesResponse.RESPONSE_CODE_SIGNATURE_ALREADY_SENT
				return response
			}
			val firmasElement = SoapObject()
			for (firma in firmasOffline) firmasElement.n(Application.GBF(""), signatureElement(firma))

			var wsRequest = WSRequest(namespace, SignEnginePreferences.getCompanyEndpoints().epSyncDevices, tertiaryText, Application.GBF(""), docRequestParamNames,
				arrayOf(firmasElement, credentials.company, credentials.user, credentials.encryptedPassword, Application.GBF(""), "", Utils.getMarcaTerminal(), Utils.getModeloTerminal(), document.idInt), context)

			if (document.isGDPR) {
				val draftValuesElement = SoapObject()
				for (draftValue in DraftValuesBdHelper().getStoredData(context, document.localIdInt)) {
					draftValuesElement.n(Application.GBF(""), SoapObject()
						.n(Application.GBF(""), draftValue.tipoCampoExt)
						.n(Application.GBF(""), draftValue.nombreCampo)
						.n(Application.GBF(""), draftValue.valorCampoExt.removeGroupSeparator()))
				}
				val rowsElement = SoapObject()
				for (respuesta in RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(context, document.idInt)) {
					rowsElement.n(Application.GBF(""), SoapObject()
						.n(Application.GBF(""), respuesta.orden)
						.n(Application.GBF(""), Base64.encode(respuesta.captura)))
				}
				val filePath = FilesManager.decrypt(document.getFilePath(context), SignEnginePreferences.getGeneralData(), document.idInt)
				wsRequest = WSRequest(namespace, SignEnginePreferences.getCompanyEndpoints().epSyncDevices, Application.GBF(""), Application.GBF(""), gdprRequestParamNames,
					arrayOf(firmasElement, credentials.company, credentials.user, credentials.encryptedPassword, Application.GBF(""), content(filePath), document.idInt, draftValuesElement, rowsElement), context)
			}
			send(wsRequest, response)
			return if (retryWithNewEndpoints(response, credentials)) syncSignatures(credentials, document) else response
		} catch (e: Exception) {
			SystemUtils.logException(e)
			response.code = -800
			response.exception = e
		}
		return response
	}

	fun syncSignatures(outsiderDocument: UtilsDocument): SyncSignaturesResponse {
		SystemUtils.logEmpty()
		val response = SyncSignaturesResponse()
		try {
			val firmasElement = SoapObject().n(Application.GBF(""), signatureElement(outsiderDocument.offlineSignature))
			val wsRequest = WSRequest(namespace, outsiderDocument.endPoint, Application.GBF(""), Application.GBF(""), outsiderParamNames,
				arrayOf(firmasElement, content(outsiderDocument.path), outsiderDocument.param ?: "", "", Utils.getMarcaTerminal(), Utils.getModeloTerminal(), outsiderDocument.idDocumento), context)
			return send(wsRequest, response)
		} catch (e: Exception) {
			SystemUtils.logException(e)
			response.code = -800
			response.exception = e
		}
		return response
	}

	fun syncElectronicSignature(credentials: SignEngineCredentials, document: Document, offlineSignature: FirmaBiometricaOffline): SyncSignaturesResponse {
		SystemUtils.logEmpty()
		val response = SyncSignaturesResponse(document)
		try {
			val wsRequest = WSRequest(quaternaryText, SignEnginePreferences.getCompanyEndpoints().epFirmaElectronica, Application.GBF(""), primaryText, electronicParamNames,
				arrayOf(credentials.company, credentials.user, credentials.encryptedPassword, secondaryText, "", document.idInt, offlineSignature.orden, signatureElement(offlineSignature)), context)
			send(wsRequest, response)
			return if (retryWithNewEndpoints(response, credentials)) syncElectronicSignature(credentials, document, offlineSignature) else response
		} catch (e: Exception) {
			SystemUtils.logException(e)
			response.code = -800
			response.exception = e
		}
		return response
	}
}
