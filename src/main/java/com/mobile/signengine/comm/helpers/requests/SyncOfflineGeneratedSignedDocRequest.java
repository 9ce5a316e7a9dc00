/*
 * Builds and sends the SOAP request that uploads a document's offline signatures, signature tag
 * positions, stored draft field values, the decrypted PDF and, for GDPR documents, clause answers,
 * to the sync endpoint stored in SignEnginePreferences. generateRequestDump assembles the same
 * twenty positional parameters but only returns the WSRequest dump, prefixed with text for each
 * item that failed. syncOfflineGeneratedSignedDoc builds the request, checks connectivity, calls
 * the service and, on code 0, deletes the document's stored offline signatures. A failed call
 * triggers at most one endpoint refresh per instance, tracked by the endpointsRefreshed field,
 * followed by a full rebuild and retry.
 */
package com.mobile.signengine.comm.helpers.requests;

import org.ksoap2.serialization.SoapPrimitive;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineGeneratedSignedDocResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.DraftValue;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.TagFirma;
import com.mobile.signengine.model.helpers.databasehelpers.DraftValuesBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.FirmaOfflineBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.Utils;
import com.mobile.signengine.utilities.UtilsString;
import com.welrotix.utilities.SystemUtils;
import com.welrotix.utilities.SystemUtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapObject;

/**
 * Uses tertiaryText and quaternaryText inherited from Request as the third and first WSRequest
 * arguments; only tertiaryText is set in this class.
 */
public class SyncOfflineGeneratedSignedDocRequest extends Request {

	private String logTag = SyncOfflineGeneratedSignedDocRequest.class.getSimpleName();
	private Context context;
	private final String stringConstantL = Application.GBF("");
	private final String stringConstantM = Application.GBF("");
	private final String stringConstantQ = Application.GBF("");	
	private final String stringConstantR = Application.GBF("");
	private final String stringConstantS = Application.GBF("");
	private final String stringConstantT = Application.GBF("");
	private final String stringConstantU = Application.GBF("");
	private final String stringConstantV = Application.GBF("");
	private final String stringConstantW = Application.GBF("");
	private final String stringConstantX = Application.GBF("");
	private final String stringConstantY = Application.GBF("");
	private final String stringConstantZ = Application.GBF("");
	private final String stringConstantA = Application.GBF("");
	private final String stringConstantB = Application.GBF("");
	private final String stringConstantC = Application.GBF("");
	private final String stringConstantD = Application.GBF("");
	private final String stringConstantE = Application.GBF("");
	private final String stringConstantF = Application.GBF("");
	private final String stringConstantG = Application.GBF("");
	private final String stringConstantH = Application.GBF("");
	private final String stringConstantI = Application.GBF("");
	private final String stringConstantJ = Application.GBF("");
	private final String stringConstantK = Application.GBF("");
	private final String stringConstantL0 = Application.GBF("");
	private final String stringConstantM0 = Application.GBF("");
	private final String stringConstantN = Application.GBF("");
	private final String stringConstantO = Application.GBF("");
	private final String stringConstantP = Application.GBF("");
	private final String stringConstantQ0 = Application.GBF("");
	private final String stringConstantR0 = Application.GBF("");
	private final String stringConstantS0 = Application.GBF("");
	private final String stringConstantT0 = Application.GBF("");
	private final String stringConstantU0 = Application.GBF("");
	private final String stringConstantV0 = Application.GBF("");
	private final String stringConstantW0 = Application.GBF("");
	private final String stringConstantX0 = Application.GBF("");
	private final String stringConstantY0 = Application.GBF("");
	private final String stringConstantZ0 = Application.GBF("");
	private final String stringConstantA1 = Application.GBF("");
	private final String stringConstantB1 = Application.GBF("");
	private final String stringConstantC1 = Application.GBF("");
	private final String stringConstantD1 = Application.GBF("");
	private final String stringConstantE1 = Application.GBF("");
	private final String stringConstantF1 = Application.GBF("");
	private final String stringConstantG1 = Application.GBF("");
	private final String stringConstantH1 = Application.GBF("");
	private final String stringConstantI1 = Application.GBF("");
	private final String stringConstantJ1 = Application.GBF("");
	private final String stringConstantK1 = Application.GBF("");
	private final String stringConstantL1 = Application.GBF("");
	private final String stringConstantM1 = Application.GBF("");
	private final String stringConstantN1 = Application.GBF("");
	private final String stringConstantO1 = Application.GBF("");
	private final String stringConstantP1 = Application.GBF("");
	private final String stringConstantQ1 = Application.GBF("");
	private final String stringConstantR1 = Application.GBF("");
	/**
	 * The twenty names pair by position with the twenty-element requestParamValues arrays built in
	 * both methods, so a parameter added or moved here must be added or moved in the same slot of
	 * both arrays.
	 */
	private final String[] requestParamNames = new String[] {
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""), Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF(""),
			Application.GBF("")};
	private SignEngineCredentials credentials;
	/**
	 * Set on the first failed call in syncOfflineGeneratedSignedDoc and never cleared, so one
	 * instance refreshes endpoints at most once; a new request object is needed to allow another
	 * refresh.
	 */
	private boolean endpointsRefreshed;
	
	/**
	 * The context is kept for the database helpers, file paths, the network check and string
	 * resources used by both methods.
	 */
	public SyncOfflineGeneratedSignedDocRequest(Context context) {
		super();
		this.context = context;
		this.tertiaryText = Application.GBF("");
	}
	
	/**
	 * Returns printedObj, two line separators, then the WSRequest dump. Each item loop and the PDF
	 * step catch their own exceptions and append a line with the 1-based item index and message,
	 * so one bad item is left out of the dump instead of aborting it; an exception elsewhere
	 * leaves result empty. Nothing is sent and no connectivity check is made.
	 */
	public String generateRequestDump(SignEngineCredentials credentials, Document doc) {
		SystemUtils.Companion.logEmpty();
		String result = "";
		String printedObj = "";
		try {			
			ArrayList<FirmaBiometricaOffline> offlineObjs = doc.getListaFirmasOffline(context);
			// With no offline signatures, the text gets one line and result stays empty, so the
			// output is that line followed by four line separators.
			if(offlineObjs.size() == 0) {
				printedObj += Application.GBF("") + System.lineSeparator();
				return printedObj + System.lineSeparator() + System.lineSeparator() + result;
			}
			
			//creamos la subclase param_firmas_offline objeto de Firmas.
			SoapObject param_firmas_offline = new SoapObject();
			// i numbers items from 1 for the error lines and is reset before each later loop; it
			// is incremented after the catch, so numbering continues past failed items.
			int i = 1;
			for(FirmaBiometricaOffline offlineObj : offlineObjs) {
				try {
					SoapObject aFirmaOffline = new SoapObject();
					aFirmaOffline.f(Application.GBF(""), Application.GBF(""));
					aFirmaOffline.n(Application.GBF(""), offlineObj.getOrden());
					aFirmaOffline.n(Application.GBF(""), "");
					aFirmaOffline.n(Application.GBF(""), -1);
					aFirmaOffline.n(Application.GBF(""), 0);
					aFirmaOffline.n(Application.GBF(""), 0);
					aFirmaOffline.n(Application.GBF(""), "");
					aFirmaOffline.n(Application.GBF(""), doc.getMailDestino());
					
					SoapObject std_price = null;
					// Both branches put seven entries into std_price and two into aFirmaOffline,
					// so every signature node has the same shape; without a biometric state the
					// account, id, instance and provider slots carry placeholders and only the URI
					// comes from the signature.
					if(offlineObj.getOfflineBiometricState() != null) {
						std_price = new SoapObject();
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), offlineObj.getAccount());
						std_price.n(Application.GBF(""), offlineObj.getId());
						std_price.n(Application.GBF(""), offlineObj.getInstance());
						SoapPrimitive stateHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.d(offlineObj.getOfflineBiometricState()));
						std_price.n(Application.GBF(""), stateHeader);
						std_price.n(Application.GBF(""), offlineObj.getProviderParameter());
						std_price.n(Application.GBF(""), offlineObj.getUri());

						aFirmaOffline.n(Application.GBF(""), false);
						SoapPrimitive screenshootHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""), Base64.d(offlineObj.getScreenshoot()));
						aFirmaOffline.n(Application.GBF(""), screenshootHeader);
					}
					else {
						std_price = new SoapObject();
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), Application.GBF(""));
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), "");
						std_price.n(Application.GBF(""), offlineObj.getUri());
						
						aFirmaOffline.n(Application.GBF(""), true);
						aFirmaOffline.n(Application.GBF(""), "");
					}				
					
					// std_price is added as the last entry of each signature node, after the
					// branch-specific entries.
					aFirmaOffline.n(Application.GBF(""), std_price);
					param_firmas_offline.n(Application.GBF(""), aFirmaOffline);				
				}
				catch(Exception e) {
					printedObj += Application.GBF("") + i + Application.GBF("") + e.getMessage() + System.lineSeparator();
				}
				i++;
			}
			
			//creamos la subclase Param_Tags_Firma
			SoapObject param_tag_firma = new SoapObject();
			i = 1;
			List<TagFirma> tagsFirma = doc.getTagsFirma(context);
			for(TagFirma tag : tagsFirma) {
				try {
					SoapObject tag_firma = new SoapObject();
					// The page is passed as getPage returns it, while the coordinates and sizes
					// are turned into strings with String.valueOf.
					tag_firma.o(Application.GBF(""), Application.GBF(""), tag.getPage());
					tag_firma.o(Application.GBF(""), Application.GBF(""), Application.GBF("") + tag.getOrdenFirma());
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getX()));
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getY()));
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getPageWidth()));
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getPageHeight()));
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getWidth()));
					tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getHeight()));
					param_tag_firma.n(Application.GBF(""), tag_firma);
				}
				catch(Exception e) {
					printedObj += Application.GBF("") + i + Application.GBF("") + e.getMessage() + System.lineSeparator();
				}
				i++;
			}
			
			//creamos la subclase param_valores_plantilla
			SoapObject param_datos_plantilla = new SoapObject();
			i = 1;
			DraftValuesBdHelper dvh = new DraftValuesBdHelper();
			// Draft values are read by the document's local id, while the PDF and clause answers
			// further down use getIdInt.
			List<DraftValue> draftValues = dvh.getStoredData(context, doc.getLocalIdInt());
			for(DraftValue draftValue : draftValues) {
				try {
					SoapObject draftVal = new SoapObject();
					draftVal.n(Application.GBF(""), draftValue.getTipoCampoExt());
					draftVal.n(Application.GBF(""), draftValue.getNombreCampo());
					draftVal.n(Application.GBF(""), SystemUtilsKt.removeGroupSeparator(draftValue.getValorCampoExt()));
					param_datos_plantilla.n(Application.GBF(""), draftVal);
				}
				catch(Exception e) {
					printedObj += Application.GBF("") + i + Application.GBF("") + e.getMessage() + System.lineSeparator();
				}
				i++;
			}
			
			//creamos la cabecera de seguridad con el documento pdf
			SoapPrimitive pdfHeader = null;
			// If decryption or reading fails, pdfHeader stays null and the dump is still built
			// with a null third parameter; the error text records the reason.
			try {
				GeneralData gbd = SignEnginePreferences.getGeneralData();
				String filePath = FilesManager.decrypt(doc.getFilePath(context), gbd, doc.getIdInt());
				byte[] contenidoPdf = FilesManager.readFile(filePath);
				pdfHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""),
						Base64.d(contenidoPdf));
			} catch (Exception e) {
				printedObj += Application.GBF("") + e.getMessage() + System.lineSeparator();
			}

			//creamos la subclase de clausulas
			SoapObject param_clausulas = new SoapObject();
			// Clause answers are loaded only for GDPR documents; otherwise param_clausulas is
			// still passed, empty.
			if(doc.isGDPR()) {
				List<RespuestaClausula> respuestasClausulas = RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(context, doc.getIdInt());
				i = 1;
				for(RespuestaClausula respuestaClausula : respuestasClausulas) {				
					try {
						SoapObject valor_clausula = new SoapObject();
						valor_clausula.n(Application.GBF(""), respuestaClausula.getOrden());
						valor_clausula.n(Application.GBF(""), Base64.d(respuestaClausula.getCaptura()));
						param_clausulas.n(Application.GBF(""), valor_clausula);
					}
					catch(Exception e) {
						printedObj += Application.GBF("") + i + Application.GBF("") + e.getMessage() + System.lineSeparator();
					}
					i++;
				}
			}
			
			// The sixth slot is an empty string here, where syncOfflineGeneratedSignedDoc puts
			// credentials.getEncryptedPassword(), so the password is not placed in the dump; the
			// ids and display name are also passed without replaceNullChars.
			Object[] requestParamValues = new Object[] {
					param_firmas_offline,
					param_tag_firma,
					pdfHeader,
					credentials.getCompany(),
					credentials.getUser(),
					"",
					Application.GBF(""),
					"",
					Utils.getMarcaTerminal(),
					Utils.getModeloTerminal(),
					doc.getTitulo1(),
					doc.getTitulo2(),
					doc.getMailDestino(),
					doc.getIdExterno(),
					UtilsString.normalize(doc.getFileDisplayName()),
					doc.getIdPlantillaOrigen(),
					doc.getIdTransaccion(),
					doc.getIdUnico(context),
					param_datos_plantilla,
					param_clausulas					
			};
			
			// The endpoint is read from SignEnginePreferences at this moment, so the dump reflects
			// whichever endpoints are currently stored.
			WSRequest wsRequest = new WSRequest(this.quaternaryText,
					SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(),
					this.tertiaryText, Application.GBF(""),
					this.requestParamNames, requestParamValues, context);	
			// result replaces its empty default only when every step up to here succeeded.
			result = wsRequest.getRequestDump();
		}
		catch(Exception e) {
			printedObj += Application.GBF("") + e.getMessage() + System.lineSeparator();
		}
		return printedObj + System.lineSeparator() + System.lineSeparator() + result;
	}
		
	/**
	 * Runs in two try blocks: the first builds the request, returning -800 with the exception on
	 * any failure or a -700 response with the no-connection message when offline; the second calls
	 * the service. Unlike generateRequestDump, one failing item aborts the whole build. A document
	 * with no offline signatures returns code 440 before anything is built.
	 */
	public SyncOfflineGeneratedSignedDocResponse syncOfflineGeneratedSignedDoc(SignEngineCredentials credentials, Document doc) {
		SystemUtils.Companion.logEmpty();
		SyncOfflineGeneratedSignedDocResponse sodrRes = new SyncOfflineGeneratedSignedDocResponse();
		ArrayList<FirmaBiometricaOffline> offlineObjs;
		WSRequest wsRequest;
		try {			
			offlineObjs = doc.getListaFirmasOffline(context);
			if(offlineObjs.size() == 0) {
				sodrRes.setCode(440);
				return sodrRes;
			}
			this.credentials = credentials;
			SystemUtils.Companion.logMessage(Application.GBF("") + offlineObjs.size());
			
			// creamos la subclase param_firmas_offline objeto de Firmas.
			SoapObject param_firmas_offline = new SoapObject();
			// A failure on one signature here reaches the outer catch and yields -800 for the
			// whole document rather than skipping that signature.
			for (FirmaBiometricaOffline offlineObj : offlineObjs) {
				SoapObject aFirmaOffline = new SoapObject();
				aFirmaOffline.f(Application.GBF(""), Application.GBF(""));
				aFirmaOffline.n(Application.GBF(""), offlineObj.getOrden());
				aFirmaOffline.n(Application.GBF(""), "");
				aFirmaOffline.n(Application.GBF(""), -1);
				aFirmaOffline.n(Application.GBF(""), 0);
				aFirmaOffline.n(Application.GBF(""), 0);
				aFirmaOffline.n(Application.GBF(""), "");
				aFirmaOffline.n(Application.GBF(""), doc.getMailDestino());
				
				SoapObject std_price = null;
				// The node layout matches generateRequestDump so that dumps describe what is sent;
				// changes to either builder must be made in both.
				if (offlineObj.getOfflineBiometricState() != null) {
					std_price = new SoapObject();
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), offlineObj.getAccount());
					std_price.n(Application.GBF(""), offlineObj.getId());
					std_price.n(Application.GBF(""), offlineObj.getInstance());
					SoapPrimitive stateHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""),
							Base64.d(offlineObj.getOfflineBiometricState()));
					std_price.n(Application.GBF(""), stateHeader);
					std_price.n(Application.GBF(""), offlineObj.getProviderParameter());
					std_price.n(Application.GBF(""), offlineObj.getUri());

					aFirmaOffline.n(Application.GBF(""), false);
					SoapPrimitive screenshootHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""),
							Base64.d(offlineObj.getScreenshoot()));
					aFirmaOffline.n(Application.GBF(""), screenshootHeader);
				} else {
					std_price = new SoapObject();
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), Application.GBF(""));
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), "");
					std_price.n(Application.GBF(""), offlineObj.getUri());

					aFirmaOffline.n(Application.GBF(""), true);
					aFirmaOffline.n(Application.GBF(""), "");

				}

				aFirmaOffline.n(Application.GBF(""), std_price);
				param_firmas_offline.n(Application.GBF(""), aFirmaOffline);
				SystemUtils.Companion.logMessage(Application.GBF(""));
			}

			// creamos la subclase Param_Tags_Firma
			SoapObject param_tag_firma = new SoapObject();

			List<TagFirma> tagsFirma = doc.getTagsFirma(context);
			for (TagFirma tag : tagsFirma) {
				SoapObject tag_firma = new SoapObject();
				tag_firma.o(Application.GBF(""), Application.GBF(""), tag.getPage());
				tag_firma.o(Application.GBF(""), Application.GBF(""), Application.GBF("") + tag.getOrdenFirma());
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getX()));
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getY()));
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getPageWidth()));
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getPageHeight()));
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getWidth()));
				tag_firma.o(Application.GBF(""), Application.GBF(""), String.valueOf(tag.getHeight()));
				param_tag_firma.n(Application.GBF(""), tag_firma);
				SystemUtils.Companion.logMessage(Application.GBF(""));
			}

			// creamos la subclase param_valores_plantilla
			SoapObject param_datos_plantilla = new SoapObject();
			DraftValuesBdHelper dvh = new DraftValuesBdHelper();
			List<DraftValue> draftValues = dvh.getStoredData(context, doc.getLocalIdInt());
			for (DraftValue draftValue : draftValues) {
				SoapObject draftVal = new SoapObject();
				draftVal.n(Application.GBF(""), draftValue.getTipoCampoExt());
				draftVal.n(Application.GBF(""), draftValue.getNombreCampo());
				draftVal.n(Application.GBF(""), SystemUtilsKt.removeGroupSeparator(draftValue.getValorCampoExt()));
				param_datos_plantilla.n(Application.GBF(""), draftVal);
				SystemUtils.Companion.logMessage(Application.GBF(""));
			}

			// creamos la cabecera de seguridad con el documento pdf
			SystemUtils.Companion.logMessage(Application.GBF(""));
			// The PDF is decrypted using the general data and document id and then read whole into
			// memory; a missing or undecryptable file ends the build with -800, so nothing is sent
			// without the PDF.
			GeneralData gbd = SignEnginePreferences.getGeneralData();
			String filePath = FilesManager.decrypt(doc.getFilePath(context), gbd, doc.getIdInt());

			SystemUtils.Companion.logMessage(Application.GBF(""));
			byte[] contenidoPdf = FilesManager.readFile(filePath);

			SoapPrimitive pdfHeader = new SoapPrimitive(Application.GBF(""), Application.GBF(""),
					Base64.d(contenidoPdf));

			// creamos la subclase de clausulas
			SoapObject param_clausulas = new SoapObject();
			if (doc.isGDPR()) {
				List<RespuestaClausula> respuestasClausulas = RespuestaClausulaBdHelper
						.getRespuestasClausulasByDocumento(context, doc.getIdInt());
				for (RespuestaClausula respuestaClausula : respuestasClausulas) {
					SoapObject valor_clausula = new SoapObject();
					valor_clausula.n(Application.GBF(""), respuestaClausula.getOrden());
					valor_clausula.n(Application.GBF(""), Base64.d(respuestaClausula.getCaptura()));
					param_clausulas.n(Application.GBF(""), valor_clausula);
					SystemUtils.Companion.logMessage(Application.GBF(""));
				}
			}

			// Slot six carries credentials.getEncryptedPassword(); the external id, normalized
			// display name and transaction id go through replaceNullChars before sending.
			Object[] requestParamValues = new Object[] {
					param_firmas_offline,
					param_tag_firma,
					pdfHeader, 
					credentials.getCompany(), 
					credentials.getUser(),
					credentials.getEncryptedPassword(), Application.GBF(""),
					"",
					Utils.getMarcaTerminal(), 
					Utils.getModeloTerminal(), 
					doc.getTitulo1(),	
					doc.getTitulo2(),
					doc.getMailDestino(), 
					SystemUtilsKt.replaceNullChars(doc.getIdExterno()),
					SystemUtilsKt.replaceNullChars(UtilsString.normalize(doc.getFileDisplayName())),
					doc.getIdPlantillaOrigen(), 
					SystemUtilsKt.replaceNullChars(doc.getIdTransaccion()),
					doc.getIdUnico(context),
					param_datos_plantilla,
					param_clausulas
			};

			// Creamos el objeto para consumir el servicio.
			// Creamos el sobre SOAP llamando al metodo que se invoca y                                   
			// agregando los parametros de entrada.	                                                         
			wsRequest = new WSRequest(this.quaternaryText,
					SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(),
					this.tertiaryText, Application.GBF(""),
					this.requestParamNames, requestParamValues, context);
			// Connectivity is checked only after the whole request is built, so a build failure
			// reports -800 even when the device is offline.
			if(!SystemUtils.Companion.isNetworkConnected(context)) {
				sodrRes = new SyncOfflineGeneratedSignedDocResponse(-700);	
				sodrRes.setMessage(context.getString(R.string.comm_error_no_connection));
				SystemUtils.Companion.logMessage(Application.GBF(""));
				return sodrRes; 
			}
		}
		catch(Exception e) {
			// This catch must return: that is what guarantees wsRequest is assigned when the
			// second try block starts.
			SystemUtils.Companion.logError(Application.GBF(""), e);
			sodrRes.setCode(-800);
			sodrRes.setException(e);
			return sodrRes;
		}
		try {
			SystemUtils.Companion.logMessage(Application.GBF(""));
			// The endpoint was fixed when wsRequest was built, so a retry after an endpoint
			// refresh has to rebuild the request rather than reuse this one.
			SoapObject soapObjRes = wsRequest.call();
			SystemUtils.Companion.logMessage(Application.GBF(""));
			sodrRes.processResponseObject(soapObjRes);
			SystemUtils.Companion.logMessage(Application.GBF("") + sodrRes.getCode() + Application.GBF("") + sodrRes.getMessage());
			// Only code 0 clears local state: the in-memory list is emptied, the document's stored
			// offline signatures are deleted by id, and the list is re-read only for the log line;
			// any other code keeps them for a later sync.
			if(sodrRes.getCode() == 0) {
				doc.setListaFirmasOffline(new ArrayList<>());
				FirmaOfflineBdHelper.deleteDocOfflineSignatures(context, doc.getIdInt());
				offlineObjs = doc.getListaFirmasOffline(context);
				SystemUtils.Companion.logMessage(Application.GBF("") + offlineObjs.size());
			}
			return sodrRes;
		}
		catch(Exception e) {
			try {
				SystemUtils.Companion.logError(Application.GBF(""), e);
				// Si falla la llamada, se refrescan una sola vez los endpoints y se reintenta
				if(!endpointsRefreshed) {
					SystemUtils.Companion.logMessage(Application.GBF(""));
					// The flag is set before the endpoint fetch, so even a failed fetch uses up
					// the single refresh for this instance.
					endpointsRefreshed = true;
					this.credentials = credentials;
					GetEndPointsEmpresaRequest gepr = new GetEndPointsEmpresaRequest(context);
					GetEndPointsEmpresaResponse eper = gepr.getEndPointsEmpresa(credentials);
					// With a non-zero fetch code no code is set here, and sodrRes is returned as
					// it stood when the exception was thrown.
					if(eper.getCode() == 0) {
						SystemUtils.Companion.logMessage(Application.GBF(""));
						EndPointsEmpresa epe = new EndPointsEmpresa(eper.endPointSynDevices, 
								eper.endPointFirma,
								eper.endPointFirmaElectronica);
						SignEnginePreferences.setCompanyEndpoints(context, epe);
						SystemUtils.Companion.logMessage(Application.GBF(""));
						// The recursive call rebuilds everything, re-reading the offline
						// signatures and the endpoint just stored; since endpointsRefreshed is now
						// true, a second call failure takes the else branch and returns -500.
						return syncOfflineGeneratedSignedDoc(credentials, doc);
					}
				}
				else {
					SystemUtils.Companion.logException(e);
					sodrRes.setCode(-500);
					// The exception message is copied only when it starts with a specific prefix;
					// other messages leave the response message unchanged.
					if(e.getMessage() != null && e.getMessage().startsWith(Application.GBF("")))
						sodrRes.setMessage(e.getMessage());
					sodrRes.setException(e);
				}
			}
			catch(Exception ex) {
				// An exception raised while refreshing endpoints ends with -800 and that exception
				// attached to the response.
				SystemUtils.Companion.logError(Application.GBF(""), ex);
				sodrRes.setCode(-800);
				sodrRes.setException(ex);
			}
		}		
		return sodrRes;
	}	
}
