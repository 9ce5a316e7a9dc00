/*
 * Extends a pending signature (FirmaPendiente) with the data of an offline biometric signature:
 * identifiers, a provider parameter, instance data, a biometric state blob, an optional screenshot
 * and an omitted flag. An object can be built in full, built empty, or copied from a
 * FirmaPendiente. Its biometric data can then be filled through setOfflineBiometricSignature or
 * setNewOfflineSignature. The omitted flag is kept apart from the inherited omitible flag.
 */
package com.mobile.signengine.model;

public class FirmaBiometricaOffline extends FirmaPendiente {
	
	private String id;
	private String account;
	private String uri;
	private String providerParameter;
	private String instance;
	private byte[] offlineBiometricState;
	private byte[] screenshot;
	/**
	 * Marks this signature as skipped; it defaults to false and is independent of the inherited
	 * omitible value.
	 */
	private boolean omitted;
	
	public String getInstance() { return instance; }
	public String getAccount() { return account; }
	public String getId() { return id; }
	public String getUri() { return uri; }
	public String getProviderParameter() { return providerParameter; }
	public byte[] getOfflineBiometricState() { return offlineBiometricState; }
	public boolean getOmitida(){ return this.omitted;}
	
	/**
	 * The setters for id, account, instance and state are private, so outside code changes them
	 * only through the constructors and the two fill methods.
	 */
	private void setId(String id) { this.id = id; };
	private void setAccount(String account) { this.account = account; };
	public void setUri(String uri) { this.uri = uri; };
	public void setProviderParameter(String providerParameter) { this.providerParameter = providerParameter; };
	private void setInstance(String instance) { this.instance = instance; };
	private void setOfflineBiometricState(byte[] offlineBiometricState) { this.offlineBiometricState = offlineBiometricState; };
	public void setScreenshot (byte[] bytes) { this.screenshot = bytes; };
	public void setOmitida(boolean ommited){ this.omitted = ommited;}

	/**
	 * Both overrides only delegate to FirmaPendiente.
	 */
	@Override
	public Boolean getOmitible() {
		return super.getOmitible();
	}

	@Override
	public void setOmitible(Boolean omitible) {
		super.setOmitible(omitible);
	}
	
	/**
	 * Devuelve los datos de la firma
	 * @return datos de la firma
	 */
	public String getSignatureData() {
		// Returns the instance field, the same value getInstance gives.
		return instance;
	}
	
	/**
	 * Devuelve la clave de firma
	 * @return clave de firma
	 */
	public String getSignatureKey() {
		// Returns the providerParameter field, the same value getProviderParameter gives.
		return providerParameter;
	}
	
	/**
	 * Devuelve el 'screenshoot' de la firma
	 * @return screenshoot. puede ser 'null'
	 */
	public byte[] getScreenshoot() { return screenshot; }

	public FirmaBiometricaOffline(){};

	public FirmaBiometricaOffline(
			int idDoc,
			int orden,
			int idUsuario,
			Boolean omitible,
			String loginUsuario,
			String nombreCertificado,
			int modoFirma,
			String id,
			String account,
			String uri,
			String providerParameter,
			String instance,
			byte[] offlineBiometricState,
			byte[] screenshot,
			boolean omitted){
		super(idDoc,orden,idUsuario,omitible,loginUsuario,nombreCertificado,modoFirma);
		this.id=id;
		this.account=account;
		this.uri=uri;
		this.providerParameter=providerParameter;
		this.instance=instance;
		// Arrays are stored by reference, so later changes to the caller's array show through
		// here.
		this.offlineBiometricState=offlineBiometricState;
		this.screenshot=screenshot;
		this.omitted=omitted;

	}

	/**
	 * Copies the pending-signature fields, including literalFirma, which the full constructor does
	 * not set, and clears omitted. The biometric fields stay null until one of the fill methods
	 * runs.
	 */
	public FirmaBiometricaOffline(FirmaPendiente offlineInfo) {
		this.setIdDoc(offlineInfo.getIdDoc());
		this.setOrden(offlineInfo.getOrden());
		this.setIdUsuario(offlineInfo.getIdUsuario());
		this.setOmitible(offlineInfo.getOmitible());
		this.setLoginUsuario(offlineInfo.getLoginUsuario());
		this.setNombreCertificado(offlineInfo.getNombreCertificado());
		this.setModoFirma(offlineInfo.getModoFirma());
		this.setLiteralFirma(offlineInfo.getLiteralFirma());
		this.setOmitida(false);
	}

	public void setOfflineBiometricSignature (String id,
											  String account,
											  String uri,
											  String providerParameter,
											  String instance,
											  byte[]offlineBiometricState,
											  byte[]screenshot) {
		this.setId(id);
		this.setAccount(account);
		this.setUri(uri);
		this.setProviderParameter(providerParameter);
		this.setInstance(instance);
		this.setOfflineBiometricState(offlineBiometricState);
		this.setScreenshot(screenshot);
		// Omitted is cleared only when a state is given; with a null state the previous omitted
		// value stays.
		if (offlineBiometricState != null){
			this.setOmitida(false);
		}
	}

	/**
	 * Replaces only the provider parameter and instance and clears omitted; id, account, uri,
	 * state and screenshot keep their earlier values.
	 */
	public void setNewOfflineSignature(String providerParameter,
									   String instance) {
		this.setProviderParameter(providerParameter);
		this.setInstance(instance);
		this.setOmitida(false);
	}
}
