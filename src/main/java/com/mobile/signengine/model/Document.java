package com.mobile.signengine.model;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTagsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.FirmaOfflineBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.UtilsString;
import com.welrotix.utilities.SystemUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;

import org.ksoap2.serialization.SoapObject;

/**
 * Documento del motor de firma, tal como se guarda en la base de datos local.
 */
public class Document {

	public enum FlujoFirma { SECUENCIAL, ALEATORIA }

	public static final int ESTADO_PENDIENTE_FIRMA = 0;
	public static final int ESTADO_FIRMADO_PARCIAL = 1;
	public static final int ESTADO_FIRMADO = 2;

	public static final String SPHERESIGN = "SPHERESIGN";
	public static final String SEALSING = "SEALSING";

	private int idInt;
	private int localIdInt;
	private String titulo1;
	private String titulo2;
	private String fileDisplayName;
	private String fileRealName;
	private int numFirmas;
	private int idTipoDocumento;
	private int estado;
	private int numFirmaActual;
	private String tipoDocumento;
	private FlujoFirma flujoFirma = FlujoFirma.SECUENCIAL;
	private boolean tieneFirmasOnline;
	private boolean generadoOffline;
	private int idPlantillaOrigen;
	private String idExterno;
	private String idTransaccion;
	private String idUnico;
	private boolean requiereDobleAutenticacion;
	private String pin;
	private boolean userValidatedPin;
	private boolean leerCompleto;
	private boolean esGDPR;
	private String mailDestino;
	private String engine;
	private boolean online;
	private boolean tieneAdjuntos;
	private ArrayList<FirmaPendiente> listaFirmasPendientes = new ArrayList<>();
	private ArrayList listaFirmasOffline = new ArrayList();
	private ArrayList<DraftValue> valoresAdicionales = new ArrayList<>();

	public Document() {}

	/** Documento tal como lo devuelve el servicio, con sus firmas pendientes y sus valores adicionales. */
	public Document(SoapObject doc) throws Exception {
		idInt = UtilsString.getInt(doc.v(Application.GBF("")));
		localIdInt = idInt;
		titulo1 = UtilsString.getString(doc.v(Application.GBF("")));
		titulo2 = UtilsString.getString(doc.v(Application.GBF("")));
		fileDisplayName = UtilsString.getString(doc.v(Application.GBF("")));
		fileRealName = UtilsString.getString(doc.v(Application.GBF("")));
		numFirmas = UtilsString.getInt(doc.v(Application.GBF("")));
		idTipoDocumento = UtilsString.getInt(doc.v(Application.GBF("")));
		tipoDocumento = UtilsString.getString(doc.v(Application.GBF("")));
		estado = UtilsString.getInt(doc.v(Application.GBF("")));
		numFirmaActual = UtilsString.getInt(doc.v(Application.GBF("")));
		flujoFirma = doc.v(Application.GBF("")).equalsIgnoreCase(Application.GBF("")) ? FlujoFirma.SECUENCIAL : FlujoFirma.ALEATORIA;
		idExterno = UtilsString.getString(doc.v(Application.GBF("")));
		idTransaccion = UtilsString.getString(doc.v(Application.GBF("")));
		requiereDobleAutenticacion = UtilsString.getBooleanFromString(doc.v(Application.GBF("")));
		leerCompleto = UtilsString.getBooleanFromString(doc.v(Application.GBF("")));
		esGDPR = UtilsString.getBooleanFromString(doc.v(Application.GBF("")));
		mailDestino = UtilsString.getString(doc.v(Application.GBF("")));
		engine = UtilsString.getString(doc.v(Application.GBF("")));
		tieneAdjuntos = UtilsString.getInt(doc.v(Application.GBF(""))) > 0;
		online = true;

		if (doc.y(Application.GBF(""))) {
			SoapObject firmas = (SoapObject) doc.u(Application.GBF(""));
			for (int i = 0; i < firmas.getPropertyCount(); i++) {
				SoapObject so = (SoapObject) firmas.getProperty(i);
				FirmaPendiente firma = new FirmaPendiente(idInt, UtilsString.getInt(so.v(Application.GBF(""))), UtilsString.getInt(so.v(Application.GBF(""))),
						UtilsString.getBooleanFromString(so.v(Application.GBF(""))), UtilsString.getString(so.v(Application.GBF(""))),
						UtilsString.getString(so.v(Application.GBF(""))), 0);
				firma.setModoFirma(FirmaPendiente.getModoFirmaEscenario(so.v(Application.GBF(""))));
				firma.setLiteralFirma(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setNombreFirmante(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setApellido1Firmante(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setApellido2Firmante(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setDniFirmante(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setEmailFirmante(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setEmailDestino(UtilsString.getString(so.v(Application.GBF(""))));
				firma.setAdjuntos(UtilsString.getInt(so.v(Application.GBF(""))));
				listaFirmasPendientes.add(firma);
			}
		}

		if (doc.y(Application.GBF(""))) {
			SoapObject valores = (SoapObject) doc.u(Application.GBF(""));
			for (int i = 0; i < valores.getPropertyCount(); i++) {
				valoresAdicionales.add(new DraftValue(idInt, (SoapObject) valores.getProperty(i)));
			}
		}
	}

	public int getIdInt() { return idInt; }
	public void setIdInt(int idInt) { this.idInt = idInt; }
	public int getLocalIdInt() { return localIdInt; }
	public void setLocalIdInt(int localIdInt) { this.localIdInt = localIdInt; }
	public String getTitulo1() { return titulo1; }
	public void setTitulo1(String titulo1) { this.titulo1 = titulo1; }
	public String getTitulo2() { return titulo2; }
	public void setTitulo2(String titulo2) { this.titulo2 = titulo2; }
	public String getFileDisplayName() { return fileDisplayName; }
	public void setFileDisplayName(String fileDisplayName) { this.fileDisplayName = fileDisplayName; }
	public String getFileRealName() { return fileRealName; }
	public void setFileRealName(String fileRealName) { this.fileRealName = fileRealName; }
	public int getNumFirmas() { return numFirmas; }
	public void setNumFirmas(int numFirmas) { this.numFirmas = numFirmas; }
	public int getIdTipoDocumento() { return idTipoDocumento; }
	public void setIdTipoDocumento(int idTipoDocumento) { this.idTipoDocumento = idTipoDocumento; }
	public int getEstado() { return estado; }
	public void setEstado(int estado) { this.estado = estado; }
	public int getNumFirmaActual() { return numFirmaActual; }
	public void setNumFirmaActual(int numFirmaActual) { this.numFirmaActual = numFirmaActual; }
	public int getPosicionFirmaActual() { return numFirmaActual; }
	public String getTipoDocumento() { return tipoDocumento; }
	public void setTipoDocumento(String tipoDocumento) { this.tipoDocumento = tipoDocumento; }
	public FlujoFirma getFlujoFirma() { return flujoFirma; }
	public void setFlujoFirma(FlujoFirma flujoFirma) { this.flujoFirma = flujoFirma; }
	public boolean getTieneFirmasOnline() { return tieneFirmasOnline; }
	public void setTieneFirmasOnline(boolean tieneFirmasOnline) { this.tieneFirmasOnline = tieneFirmasOnline; }
	public Boolean getGeneradoOffline() { return generadoOffline; }
	public void setGeneradoOffline(boolean generadoOffline) { this.generadoOffline = generadoOffline; }
	public int getIdPlantillaOrigen() { return idPlantillaOrigen; }
	public void setIdPlantillaOrigen(int idPlantillaOrigen) { this.idPlantillaOrigen = idPlantillaOrigen; }
	public String getIdExterno() { return idExterno; }
	public void setIdExterno(String idExterno) { this.idExterno = idExterno; }
	public String getIdTransaccion() { return idTransaccion; }
	public void setIdTransaccion(String idTransaccion) { this.idTransaccion = idTransaccion; }
	public void setIdUnico(String idUnico) { this.idUnico = idUnico; }
	public boolean requiereDobleAutenticacion() { return requiereDobleAutenticacion; }
	public void setRequiereDobleAutenticacion(boolean requiereDobleAutenticacion) { this.requiereDobleAutenticacion = requiereDobleAutenticacion; }
	public String getPin() { return pin; }
	public void setPin(String pin) { this.pin = pin; }
	public boolean getUserValidatedPin() { return userValidatedPin; }
	public void setUserValidatedPin(boolean userValidatedPin) { this.userValidatedPin = userValidatedPin; }
	public boolean getLeerCompleto() { return leerCompleto; }
	public void setLeerCompleto(boolean leerCompleto) { this.leerCompleto = leerCompleto; }
	public boolean isGDPR() { return esGDPR; }
	public void setEsGDPR(boolean esGDPR) { this.esGDPR = esGDPR; }
	public String getMailDestino() { return mailDestino; }
	public void setMailDestino(String mailDestino) { this.mailDestino = mailDestino; }
	public String getDBEngine() { return engine; }
	public void setEngine(String engine) { this.engine = engine; }
	public boolean isOnline() { return online; }
	public void setOnline(boolean online) { this.online = online; }
	public boolean getTieneAdjuntos() { return tieneAdjuntos; }
	public void setTieneAdjuntos(boolean tieneAdjuntos) { this.tieneAdjuntos = tieneAdjuntos; }
	public ArrayList<FirmaPendiente> getListaFirmasPendientes() { return listaFirmasPendientes; }
	public void setListaFirmasPendientes(ArrayList<FirmaPendiente> listaFirmasPendientes) { this.listaFirmasPendientes = listaFirmasPendientes; }
	public void setListaFirmasOffline(ArrayList listaFirmasOffline) { this.listaFirmasOffline = listaFirmasOffline; }
	public ArrayList<DraftValue> getValoresAdicionales() { return valoresAdicionales; }
	public void setValoresAdicionales(ArrayList<DraftValue> valoresAdicionales) { this.valoresAdicionales = valoresAdicionales; }

	/** Motor de firma del documento; SPHERESIGN si no consta otro. */
	public String getEngine() {
		return engine == null || engine.isEmpty() ? SPHERESIGN : engine;
	}

	public boolean tieneFirmasOffline() {
		return !listaFirmasOffline.isEmpty();
	}

	public ArrayList<FirmaBiometricaOffline> getListaFirmasOffline(Context context) {
		return FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, idInt);
	}

	public java.util.List<TagFirma> getTagsFirma(Context context) {
		return DocumentTagsBdHelper.getTagsFirmaFromBd(context, idInt);
	}

	public String getValorAdicional(String nombreCampo) {
		for (DraftValue valor : valoresAdicionales) {
			if (valor.getNombreCampo().equals(nombreCampo)) return valor.getValorCampo();
		}
		return null;
	}

	/** Identificador unico del documento; se genera y se guarda la primera vez que se pide. */
	public String getIdUnico(Context context) {
		if (idUnico == null || idUnico.isEmpty()) {
			idUnico = SystemUtils.Companion.generateUuid();
			DocumentsBdHelper.updateDocument(context, this);
		}
		return idUnico;
	}

	public interface HashCallback {
		void onHash(String hash);
	}

	/** Resumen SHA-256 (Base64) del fichero descifrado; se calcula en segundo plano y llega en el hilo de la actividad. */
	public void getHashDocument(Activity activity, HashCallback callback) {
		new Thread(() -> {
			String hash = null;
			try {
				String path = FilesManager.decrypt(getFilePath(activity), SignEnginePreferences.getGeneralData(), idInt);
				hash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(FilesManager.readFile(path)), Base64.NO_WRAP);
			} catch (Exception e) {
				SystemUtils.Companion.logException(e);
			}
			String result = hash;
			activity.runOnUiThread(() -> callback.onHash(result));
		}).start();
	}

	public boolean faltanFirmas() {
		return listaFirmasPendientes != null && !listaFirmasPendientes.isEmpty();
	}

	/** La firma actual pasa a ser la de menor orden entre las pendientes. */
	public void setContadorFirmasNext() {
		int siguiente = Integer.MAX_VALUE;
		for (FirmaPendiente firma : listaFirmasPendientes) siguiente = Math.min(siguiente, firma.getOrden());
		numFirmaActual = siguiente == Integer.MAX_VALUE ? numFirmaActual + 1 : siguiente;
	}

	public boolean checkAdjuntos() {
		for (FirmaPendiente firma : listaFirmasPendientes) {
			if (firma.getAdjuntos() > 0) return true;
		}
		return false;
	}

	public boolean sePuedeOmitir(Context context) {
		return PendingSignaturesBDHelper.docTieneFirmasOmitibles(context, idInt);
	}

	/** Quedan firmas y ninguna necesita el servidor (online o con doble autenticacion). */
	public boolean sePuedeSeguirFirmandoSinSincronizar(Context context, boolean comprobarFirmasPendientes) {
		if (comprobarFirmasPendientes && !faltanFirmas()) return false;
		return !tieneFirmasOnline && !requiereDobleAutenticacion;
	}

	/** Tiene firmas offline que enviar y no se puede seguir firmando sin sincronizar. */
	public boolean isReadyForSyncing(Context context) {
		return !getListaFirmasOffline(context).isEmpty() && !sePuedeSeguirFirmandoSinSincronizar(context, true);
	}

	public boolean isLocal() {
		return generadoOffline && idInt == localIdInt;
	}

	public boolean isNative() {
		return idPlantillaOrigen > 0;
	}

	public boolean isNativeOrLocal() {
		return isNative() || isLocal();
	}

	public String getUri() {
		return fileRealName;
	}

	public String getAccount(SignEngineCredentials credentials, FirmaPendiente firma) {
		return credentials.getCompany() + "/" + credentials.getUser();
	}

	public String getProvider(SignEngineCredentials credentials, FirmaPendiente firma) {
		return idInt + "/" + firma.getOrden() + "/" + firma.getLoginUsuario();
	}

	public boolean getIsFirmado(Context context) {
		return estado == ESTADO_FIRMADO;
	}

	public String getFileOriginalPath() {
		return FilesManager.getPathOriginales() + fileRealName;
	}

	/** Ruta del fichero: pendiente de firma, pendiente de sincronizar o firmado, donde este. */
	public String getFilePath(Context context) {
		for (String carpeta : new String[]{FilesManager.getPathPendientesFirma(), FilesManager.getPathPendientesSincronizacion(), FilesManager.getPathFirmados()}) {
			if (new File(carpeta, fileRealName).exists()) return carpeta + fileRealName;
		}
		return FilesManager.getPathPendientesFirma() + fileRealName;
	}

	public boolean IsDownloaded(Context context) {
		return new File(getFilePath(context)).exists();
	}

	public void moveSignaturePendingToSyncPending(Context context) {
		File origen = new File(FilesManager.getPathPendientesFirma(), fileRealName);
		if (origen.exists()) origen.renameTo(new File(FilesManager.getPathPendientesSincronizacion(), fileRealName));
	}

	public void eliminar(Context context) {
		eliminar(context, true);
	}

	public void eliminar(Context context, boolean borrarFichero) {
		PendingSignaturesBDHelper.deleteDocSignatures(context, idInt);
		FirmaOfflineBdHelper.deleteDocOfflineSignatures(context, idInt);
		DocumentsBdHelper.deleteDocumento(context, idInt);
		if (borrarFichero) FilesManager.delete(getFilePath(context));
	}

	public boolean tieneCambios(Document otro) {
		return estado != otro.estado || numFirmas != otro.numFirmas || numFirmaActual != otro.numFirmaActual
				|| idTipoDocumento != otro.idTipoDocumento || !String.valueOf(titulo1).equals(String.valueOf(otro.titulo1))
				|| !String.valueOf(titulo2).equals(String.valueOf(otro.titulo2))
				|| !String.valueOf(fileRealName).equals(String.valueOf(otro.fileRealName));
	}

	public boolean tieneCambiosMotor(Document otro) {
		return !getEngine().equals(otro.getEngine());
	}

	/** Ordena segun este descargado el fichero, en el orden pedido. */
	public static class DocSorter implements Comparator<Document> {
		private final Context context;
		private final SignEngineService.OrdenActivo orden;

		public DocSorter(Context context, SignEngineService.OrdenActivo orden) {
			this.context = context;
			this.orden = orden;
		}

		@Override
		public int compare(Document a, Document b) {
			int result = Boolean.compare(a.IsDownloaded(context), b.IsDownloaded(context));
			return orden == SignEngineService.OrdenActivo.descendente ? -result : result;
		}
	}
}
