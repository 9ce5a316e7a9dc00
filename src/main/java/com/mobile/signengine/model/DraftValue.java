/*
 * Holds one stored value of a document field: the owning document id, the field name, the field
 * type and the raw value, filled either directly or from a SOAP object. Callers read the raw value
 * with getValorCampo. getValorCampoExt, for certain types, instead treats the raw value as a file
 * name, decrypts that file and returns its text. getTipoCampoExt returns the type with its prefix
 * removed, or maps one specific type to another.
 */
package com.mobile.signengine.model;

import com.mobile.signengine.Application;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.UtilsString;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class DraftValue{
	
	/**
	 * Package-private field; getValorCampoExt passes its intValue to FilesManager.decrypt for
	 * file-backed values.
	 */
	Integer idDocumento;
	String nombreCampo;
	String tipoCampo;
	String valorCampo;

	// Tipos Campos
	public static final String TYPE_IMAGE = Application.GBF("");
	public static final String TYPE_OTHER = Application.GBF("");

	
	public DraftValue(){}
	
	public DraftValue(Integer idDocumento, String tipoCampo, String nombreCampo, String valorCampo){
		this.idDocumento = idDocumento;
		this.tipoCampo = tipoCampo;
		this.nombreCampo = nombreCampo;
		this.valorCampo = valorCampo;
	}

	/**
	 * The type is left as "", so getValorCampoExt reads a file only after setTipoCampo supplies a
	 * matching type. Both values go through soDraft.u and UtilsString.getString, and a failing
	 * lookup propagates as an exception.
	 */
	public DraftValue(Integer idDocumento, SoapObject soDraft) throws Exception{		
		this.idDocumento = idDocumento;	
		this.tipoCampo = "";
		this.nombreCampo = UtilsString.getString(soDraft.u(Application.GBF("")).toString());
		this.valorCampo = UtilsString.getString(soDraft.u(Application.GBF("")).toString());
	}
	
	public Integer getIdDocumento(){
		return this.idDocumento;
	}

	public String getNombreCampo(){
		return this.nombreCampo;
	}
	
	public String getTipoCampo(){
		return this.tipoCampo;
	}

	public String getTipoCampoExt(){
		//Devuelve el Tipo de Campo sin su prefijo
		String tipo = this.tipoCampo;
		
		// One exact type is mapped to another constant before any prefix handling is tried.
		if (tipo.equals(Application.GBF(""))) {
			tipo = Application.GBF("");
		}
		else{
			if (this.tipoCampo.startsWith(Application.GBF(""))){ //Si tiene el Prefijo
				// String.replace removes every occurrence of the prefix, not only the leading one.
				tipo = this.tipoCampo.replace(Application.GBF(""), "");					
			}
		}
		return tipo;
	}

	public String getValorCampo(){
		return this.valorCampo;
	}
	
	public String  getValorCampoExt(){
		//Para ciertos tipos, el valor se lee de un fichero cifrado
		String valor = this.valorCampo;
		
		String pathValores = FilesManager.getPathValores();

		// The value is file-backed when the type carries the prefix or equals the separate
		// constant; for any other type the raw value is returned unchanged.
		if ( this.tipoCampo.startsWith(Application.GBF("")) || this.tipoCampo.equals(Application.GBF("")) ){ //Si tiene el Prefijo

		 	String tempFile = pathValores + this.valorCampo;

			String content;
			try {
				// A null idDocumento throws inside this try, so it also ends in the "" result.
				content = FilesManager.decrypt(tempFile, this.idDocumento.intValue());
				valor = FilesManager.readStringFile(content,false);
 			}
			catch (Exception e) {
				SystemUtils.Companion.logError(this.nombreCampo + Application.GBF(""),e);
				// Any read or decrypt failure is logged under the field name and yields "" instead
				// of an exception.
				valor = "";
			}
		}
		return valor;
	}
	
	public void setIdDocumento(Integer idDocumento){
		this.idDocumento = idDocumento;
	}

	public void setNombreCampo(String nombreCampo){
		this.nombreCampo = nombreCampo;
	}
	
	public void setTipoCampo(String tipoCampo){
		this.tipoCampo = tipoCampo;
	}
	
	public void setValorCampo(String valorCampo){
		this.valorCampo = valorCampo;
	}	
 }
