package com.mobile.signengine.model;

/**
 * Firma pendiente de un documento: el orden de firma, quien firma y como.
 */
public class FirmaPendiente {

	public enum ModoFirma { BIOMETRICA }

	private int idDoc;
	private int orden;
	private int idUsuario;
	private Boolean omitible;
	private String loginUsuario;
	private String nombreCertificado;
	private ModoFirma modoFirma;
	private String literalFirma;
	private String nombreFirmante;
	private String apellido1Firmante;
	private String apellido2Firmante;
	private String dniFirmante;
	private String emailFirmante;
	private String emailDestino;
	private int adjuntos;

	public FirmaPendiente() {}

	public FirmaPendiente(int idDoc, int orden, int idUsuario, Boolean omitible, String loginUsuario, String nombreCertificado, int modoFirma) {
		this.idDoc = idDoc;
		this.orden = orden;
		this.idUsuario = idUsuario;
		this.omitible = omitible;
		this.loginUsuario = loginUsuario;
		this.nombreCertificado = nombreCertificado;
		this.modoFirma = (modoFirma >= 0 && modoFirma < ModoFirma.values().length) ? ModoFirma.values()[modoFirma] : ModoFirma.BIOMETRICA;
	}

	/**
	 * Devuelve el modo de firma con el nombre dado por el servidor
	 * @param escenario nombre del modo de firma
	 * @return modo de firma; BIOMETRICA si el nombre no es conocido
	 */
	public static ModoFirma getModoFirmaEscenario(String escenario) {
		for (ModoFirma modo : ModoFirma.values()) {
			if (modo.name().equalsIgnoreCase(escenario)) return modo;
		}
		return ModoFirma.BIOMETRICA;
	}

	public int getIdDoc() { return idDoc; }
	public void setIdDoc(int idDoc) { this.idDoc = idDoc; }
	public int getOrden() { return orden; }
	public void setOrden(int orden) { this.orden = orden; }
	public int getIdUsuario() { return idUsuario; }
	public void setIdUsuario(int idUsuario) { this.idUsuario = idUsuario; }
	public Boolean getOmitible() { return omitible; }
	public void setOmitible(Boolean omitible) { this.omitible = omitible; }
	public String getLoginUsuario() { return loginUsuario; }
	public void setLoginUsuario(String loginUsuario) { this.loginUsuario = loginUsuario; }
	public String getNombreCertificado() { return nombreCertificado; }
	public void setNombreCertificado(String nombreCertificado) { this.nombreCertificado = nombreCertificado; }
	public ModoFirma getModoFirma() { return modoFirma; }
	public void setModoFirma(ModoFirma modoFirma) { this.modoFirma = modoFirma; }
	public String getLiteralFirma() { return literalFirma; }
	public void setLiteralFirma(String literalFirma) { this.literalFirma = literalFirma; }
	public String getNombreFirmante() { return nombreFirmante; }
	public void setNombreFirmante(String nombreFirmante) { this.nombreFirmante = nombreFirmante; }
	public String getApellido1Firmante() { return apellido1Firmante; }
	public void setApellido1Firmante(String apellido1Firmante) { this.apellido1Firmante = apellido1Firmante; }
	public String getApellido2Firmante() { return apellido2Firmante; }
	public void setApellido2Firmante(String apellido2Firmante) { this.apellido2Firmante = apellido2Firmante; }
	public String getDniFirmante() { return dniFirmante; }
	public void setDniFirmante(String dniFirmante) { this.dniFirmante = dniFirmante; }
	public String getEmailFirmante() { return emailFirmante; }
	public void setEmailFirmante(String emailFirmante) { this.emailFirmante = emailFirmante; }
	public String getEmailDestino() { return emailDestino; }
	public void setEmailDestino(String emailDestino) { this.emailDestino = emailDestino; }
	public int getAdjuntos() { return adjuntos; }
	public void setAdjuntos(int adjuntos) { this.adjuntos = adjuntos; }
}
